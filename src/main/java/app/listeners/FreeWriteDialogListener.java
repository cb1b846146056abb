package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import callbacks.ClickCallback;

import com.soldemex.loqo.quiz.guess.brand.FreePlayWrite;
import com.soldemex.loqo.quiz.guess.brand.R;
import com.soldemex.loqo.quiz.guess.brand.Result;

/**
 * FreePlayWrite's dialog buttons, as GuessBrandDialogClickListener's: mode 0 ends the round and
 * shows the results, mode 1 shows the rewarded ad, any other mode gives up the question.
 */
public final class FreeWriteDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final FreePlayWrite activity;

    public FreeWriteDialogListener(FreePlayWrite activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FreePlayWrite activity = this.activity;
        switch (mode) {
            case 0:
                activity.hints += activity.correctAnswers / 16;
                activity.prefs.edit().putInt("hints", activity.hints).apply();
                activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
                activity.prefs.edit().putLong("playFreePlayWrite", System.currentTimeMillis() - activity.startTime + activity.savedPlayTime).apply();
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.release();
                    activity.mediaPlayer = null;
                }
                if (activity.prefs.getInt("freePlayRecordAnswerWrite", 0) < activity.correctAnswers) {
                    activity.prefs.edit().putInt("freePlayRecordAnswerWrite", activity.correctAnswers).apply();
                }
                activity.resultIntent = new Intent(activity, Result.class);
                activity.resultIntent.putExtra("corect answers", activity.correctAnswers);
                activity.resultIntent.putExtra("total answers", activity.questions.size());
                activity.resultIntent.putExtra("league", activity.league);
                activity.resultIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                activity.resultIntent.putExtra("hints", activity.correctAnswers / 16);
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
                activity.finish();
                return;
            case 1:
                if (activity.rewardedAd != null) {
                    activity.rewardedAd.show(activity, new ClickCallback(this, 8));
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_video), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                FreePlayWrite.giveUp(activity);
                return;
        }
    }
}
