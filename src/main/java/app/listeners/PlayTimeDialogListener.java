package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.loqo.quiz.guess.brand.PlayTime;
import com.soldemex.loqo.quiz.guess.brand.R;
import com.soldemex.loqo.quiz.guess.brand.Result;

/**
 * Dialog button handler for PlayTime. Type 0 ends the round (also when the time is up) and shows
 * the result. Any other type shows a rewarded ad.
 */
public final class PlayTimeDialogListener implements DialogInterface.OnClickListener {

    public final int type;
    public final PlayTime activity;

    public PlayTimeDialogListener(PlayTime activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        switch (this.type) {
            case 0:
                try {
                    activity.firstTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    activity.secondTimer.cancel();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                activity.hints = activity.hints + (activity.correctCount / 4);
                activity.prefs.edit().putInt("hints", activity.hints).apply();
                activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
                activity.prefs.edit().putLong("playTime", activity.savedTime + (System.currentTimeMillis() - activity.startTime)).apply();
                if (activity.prefs.getInt("playTimeRecordAnswer", 0) < activity.correctCount) {
                    activity.prefs.edit().putInt("playTimeRecordAnswer", activity.correctCount).apply();
                }
                if (activity.soundPlayer != null) {
                    activity.soundPlayer.release();
                    activity.soundPlayer = null;
                }
                activity.nextIntent = new Intent(activity, Result.class);
                activity.nextIntent.putExtra("corect answers", activity.correctCount);
                activity.nextIntent.putExtra("total answers", activity.answerNames.size());
                activity.nextIntent.putExtra("league", activity.league);
                activity.nextIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                activity.nextIntent.putExtra("hints", activity.correctCount / 4);
                if (activity.interstitialAd != null) {
                    try {
                        activity.interstitialAd.show(activity);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        activity.startActivity(activity.nextIntent);
                    }
                } else {
                    activity.startActivity(activity.nextIntent);
                }
                activity.finish();
                return;
            default:
                if (activity.rewardedAd != null) {
                    activity.rewardedAd.show(activity, new ObjectAdapter(this, 2));
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_video), Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
