/*
 * Handles the confirm buttons of PlayLevels dialogs: type 0 ends the round and goes to the result
 * screen, type 1 shows a rewarded ad for a hint, and other types reopen the exit dialog. Ending
 * the round saves hints, hints used and total play time to prefs, then builds launchIntent. When
 * an interstitial is loaded, PlayLevelsAdCallback starts the result screen once the ad closes or
 * fails.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import callbacks.ClickCallback;

import com.soldemex.loqo.quiz.guess.brand.PlayLevels;
import com.soldemex.loqo.quiz.guess.brand.Result;

public final class PlayLevelsDialogListener implements DialogInterface.OnClickListener {

    public final int type;
    public final PlayLevels activity;

    public PlayLevelsDialogListener(PlayLevels activity, int type) {
        this.type = type;
        this.activity = activity;

    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int id) {

        switch (this.type) {
            case 0:
                // One hint is earned per 4 correct answers by integer division, added to the
                // current total before it is saved.
                activity.hints = activity.hints + (activity.correctCount / 4);
                activity.prefs.edit().putInt("hints", activity.hints).apply();
                activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
                // Play time builds up over sessions: the stored playTime plus this session's
                // elapsed milliseconds.
                activity.prefs.edit().putLong("playLevelsTime", activity.playTime + (System.currentTimeMillis() - activity.startTime)).apply();
                if (activity.soundPlayer != null) {
                    activity.soundPlayer.release();
                    activity.soundPlayer = null;
                }
                activity.launchIntent = new Intent(activity, Result.class);
                activity.launchIntent.putExtra("corect answers", activity.correctCount);
                activity.launchIntent.putExtra("total answers", activity.answerNames.size());
                activity.launchIntent.putExtra("league", activity.levelName);
                activity.launchIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                // The result screen counts the same one hint per 4 answers, so 7 gives 1.
                activity.launchIntent.putExtra("hints", activity.correctCount / 4);
                // With an ad loaded, the result screen starts from the ad callback; the catch
                // starts it directly if show throws.
                if (activity.interstitialAd != null) {
                    try {
                        activity.interstitialAd.show(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.startActivity(activity.launchIntent);
                    }
                } else {
                    activity.startActivity(activity.launchIntent);
                }
                // Finishes right away, so the round screen is gone whether or not an ad is still
                // showing.
                activity.finish();
                return;
            case 1:
                if (activity.rewardedAd != null) {
                    // The listener passed to show is notified when the user earns the reward.
                    activity.rewardedAd.show(activity, new ClickCallback(this, 23));
                    return;
                } else {
                    // With no rewarded ad loaded, only a short toast appears.
                    Toast.makeText(activity, activity.getResources().getString(2131951707), 0).show();
                    return;
                }
            default:
                PlayLevels.showExitDialog(this.activity);

        }

    }
}
