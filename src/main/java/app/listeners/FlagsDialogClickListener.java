package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsAllLogos;
import com.soldemex.loqo.quiz.guess.brand.R;
import com.soldemex.loqo.quiz.guess.brand.Result;

/**
 * Exit and rewarded-ad dialog buttons of PlayQuestionsCountryFlags, PlayQuestionsAllLogos,
 * PlayQuestionsAnimals and PlayQuestionsCarLogos: mode 0 ends the round, 1 shows the rewarded ad
 * (its reward is ObjectAdapter kind 0), any other mode opens the exit dialog again.
 */
public final class FlagsDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PlayQuestionsAllLogos activity;

    public FlagsDialogClickListener(PlayQuestionsAllLogos activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PlayQuestionsAllLogos activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.hints += activity.correctCount / 16;
                activity.prefs.edit().putInt("hints", activity.hints).apply();
                activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
                activity.prefs.edit().putLong(activity.playKey, System.currentTimeMillis() - activity.startTimeMillis + activity.totalPlayTime).apply();
                if (activity.soundPlayer != null) {
                    activity.soundPlayer.release();
                    activity.soundPlayer = null;
                }
                if (activity.prefs.getInt(activity.recordKey, 0) < activity.correctCount) {
                    activity.prefs.edit().putInt(activity.recordKey, activity.correctCount).apply();
                }
                activity.launchIntent = new Intent(activity, Result.class);
                activity.launchIntent.putExtra("corect answers", activity.correctCount);
                activity.launchIntent.putExtra("total answers", activity.answerNames.size());
                activity.launchIntent.putExtra("league", activity.league);
                activity.launchIntent.putExtra("time", System.currentTimeMillis() - activity.startTimeMillis);
                activity.launchIntent.putExtra("hints", activity.correctCount / 16);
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
                activity.finish();
                return;
            case 1:
                if (activity.rewardedAd != null) {
                    activity.rewardedAd.show(activity, new ObjectAdapter(this, 0));
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_video), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                PlayQuestionsAllLogos.giveUp(activity);
                return;
        }
    }
}
