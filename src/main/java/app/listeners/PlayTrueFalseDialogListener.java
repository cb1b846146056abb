/*
 * Handles the confirm buttons of PlayTrueFalse dialogs: type 0 ends the round, type 1 shows a
 * rewarded ad for a hint, and other types reopen the exit dialog. Ending the round writes hints,
 * hints used, total time and a best-answer record to prefs, then builds resultIntent. It then
 * either shows the interstitial, whose callback opens the result screen, or opens that screen
 * directly.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.loqo.quiz.guess.brand.PlayTrueFalse;
import com.soldemex.loqo.quiz.guess.brand.Result;

public final class PlayTrueFalseDialogListener implements DialogInterface.OnClickListener {

    public final int type;
    public final PlayTrueFalse activity;

    public PlayTrueFalseDialogListener(PlayTrueFalse activity, int type) {
        this.type = type;
        this.activity = activity;

    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int id) {
        switch (this.type) {
            case 0:
                // Awards one hint per 16 correct answers by integer division, as at the end of the
                // round. For example, 35 correct adds 2.
                activity.hints = activity.hints + (activity.correctCount / 16);
                activity.prefs.edit().putInt("hints", activity.hints).apply();
                activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
                // Total time is savedTime plus this session's elapsed milliseconds, kept under its
                // own key.
                activity.prefs.edit().putLong("playTrueFalseTime", activity.savedTime + (System.currentTimeMillis() - activity.startTime)).apply();
                if (activity.soundPlayer != null) {
                    activity.soundPlayer.release();
                    activity.soundPlayer = null;
                }
                // Only a strictly greater count replaces the record; with 20 stored, a round of 20
                // correct leaves it.
                if (activity.prefs.getInt("trueFalseRecordAnswer", 0) < activity.correctCount) {
                    activity.prefs.edit().putInt("trueFalseRecordAnswer", activity.correctCount).apply();
                }
                activity.resultIntent = new Intent(activity, Result.class);
                activity.resultIntent.putExtra("corect answers", activity.correctCount);
                activity.resultIntent.putExtra("total answers", activity.questions.size());
                activity.resultIntent.putExtra("league", activity.league);
                activity.resultIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                // The same one-per-16 value saved above is passed on for display.
                activity.resultIntent.putExtra("hints", activity.correctCount / 16);
                // With an ad loaded, PlayTrueFalseAdCallback starts the result screen; if show
                // throws, the catch starts it here.
                if (activity.interstitialAd != null) {
                    try {
                        activity.interstitialAd.show(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.startActivity(activity.resultIntent);
                    }
                } else {
                    activity.startActivity(activity.resultIntent);
                }
                // Finishes whether or not an ad is showing; the result screen then comes from the
                // ad callback.
                activity.finish();
                return;
            case 1:
                if (activity.rewardedAd != null) {
                    // The listener passed to show is notified when the user earns the reward.
                    activity.rewardedAd.show(activity, new ObjectAdapter(this, 4));
                    return;
                } else {
                    // With no rewarded ad loaded, only a short toast appears.
                    Toast.makeText(activity, activity.getResources().getString(2131951707), 0).show();
                    return;
                }
            default:
                // As the last case, default needs no return and simply leaves the switch.
                PlayTrueFalse.showExitDialog(this.activity);
        }
    }
}
