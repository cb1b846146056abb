/*
 * Handles the confirm buttons of PlayTimeWrite dialogs. Type 0 ends the timed round: it cancels
 * both timers, saves hints, hints used, total play time and a best-score record to prefs, and
 * releases the sound player. It then builds resultIntent, shows the interstitial if one is loaded
 * and finishes the activity. Type 1 shows the rewarded ad, and any other type reopens the exit
 * dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.loqo.quiz.guess.brand.PlayTimeWrite;
import com.soldemex.loqo.quiz.guess.brand.Result;

public final class PlayTimeWriteDialogListener implements DialogInterface.OnClickListener {

    public final int type;
    public final PlayTimeWrite activity;

    public PlayTimeWriteDialogListener(PlayTimeWrite activity, int type) {
        this.type = type;
        this.activity = activity;

    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int id) {

        switch (this.type) {
            case 0:
                try {
                    // Each timer is cancelled in its own try, so an exception from the first still
                    // lets the second be cancelled.
                    activity.firstTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    activity.secondTimer.cancel();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // One hint per 4 correct answers by integer division, so 9 correct adds 2.
                activity.hints = activity.hints + (activity.correctCount / 4);
                activity.prefs.edit().putInt("hints", activity.hints).apply();
                activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
                activity.prefs.edit().putLong("playTimeWrite", activity.savedTime + (System.currentTimeMillis() - activity.startTime)).apply();
                // Only a strictly higher count replaces the record; with 12 stored, a round of 12
                // leaves it unchanged.
                if (activity.prefs.getInt("playTimeRecordAnswerWrite", 0) < activity.correctCount) {
                    activity.prefs.edit().putInt("playTimeRecordAnswerWrite", activity.correctCount).apply();
                }
                if (activity.soundPlayer != null) {
                    activity.soundPlayer.release();
                    activity.soundPlayer = null;
                }
                // PlayTimeWriteAdCallback starts this intent once the interstitial closes or fails
                // to show, so it must be built first.
                activity.resultIntent = new Intent(activity, Result.class);
                activity.resultIntent.putExtra("corect answers", activity.correctCount);
                activity.resultIntent.putExtra("total answers", activity.questions.size());
                activity.resultIntent.putExtra("league", activity.league);
                activity.resultIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                // The result screen counts the same one-per-4 award saved above.
                activity.resultIntent.putExtra("hints", activity.correctCount / 4);
                // Without a loaded ad, or if show throws, the result screen starts at once.
                if (activity.interstitialAd != null) {
                    try {
                        activity.interstitialAd.show(activity);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        activity.startActivity(activity.resultIntent);
                    }
                } else {
                    activity.startActivity(activity.resultIntent);
                }
                activity.finish();
                return;
            case 1:
                if (activity.rewardedAd != null) {
                    // The listener passed to show is notified when the user earns the reward.
                    activity.rewardedAd.show(activity, new ObjectAdapter(this, 3));
                    return;
                } else {
                    // With no rewarded ad loaded, only a short toast appears.
                    Toast.makeText(activity, activity.getResources().getString(2131951707), 0).show();
                    return;
                }
            default:
                PlayTimeWrite.showExitDialog(this.activity);
                return;
        }

    }
}
