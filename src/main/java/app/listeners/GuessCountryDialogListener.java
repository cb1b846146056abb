/*
 * Handles the two GuessTheBrandCountry dialog choices and the reward callback of the rewarded ad
 * that one of them shows. Ending the round folds the earned hints and play time into
 * SharedPreferences, records a new best score, releases the sound player and fills launchIntent
 * for Result. Result is then started either directly or, when an interstitial is loaded, by
 * GuessCountryAdCallback after that ad closes. The activity finishes on both paths.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.soldemex.loqo.quiz.guess.brand.GuessTheBrandCountry;
import com.soldemex.loqo.quiz.guess.brand.R;
import com.soldemex.loqo.quiz.guess.brand.Result;

import util.HintTextFormatter;

/**
 * GuessTheBrandCountry's dialog buttons: action 0 ends the round, 1 shows the rewarded ad, whose
 * reward (10 hints) this listener also receives.
 */
public final class GuessCountryDialogListener implements DialogInterface.OnClickListener, OnUserEarnedRewardListener {
    public final int action;
    public final GuessTheBrandCountry activity;

    public GuessCountryDialogListener(GuessTheBrandCountry activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (action == 1) {
            // Without a loaded ad only a toast appears. A new ad comes from loadRewardedAd, which
            // GuessCountryAdCallback calls after the previous ad is dismissed.
            if (activity.rewardedAd == null) {
                Toast.makeText(activity, activity.getString(R.string.no_video), Toast.LENGTH_SHORT).show();
                return;
            }
            // Passing this listener as the reward listener sends the reward to onUserEarnedReward
            // below.
            activity.rewardedAd.show(activity, this);
            return;
        }
        // This session's length only; totalPlayTime holds earlier sessions and is added when the
        // total is saved.
        long time = System.currentTimeMillis() - activity.startTimeMillis;
        // One bonus hint per four correct answers, with integer division: 9 correct adds 2.
        activity.hints += activity.correctCount / 4;
        activity.prefs.edit().putInt("hints", activity.hints).apply();
        activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
        activity.prefs.edit().putLong("playCountryBrandTime", time + activity.totalPlayTime).apply();
        if (activity.soundPlayer != null) {
            activity.soundPlayer.release();
            activity.soundPlayer = null;
        }
        // The stored best is replaced only on a strict improvement, so a tie leaves it as it is.
        if (activity.prefs.getInt("countryBrandRecordAnswer", 0) < activity.correctCount) {
            activity.prefs.edit().putInt("countryBrandRecordAnswer", activity.correctCount).apply();
        }
        activity.launchIntent = new Intent(activity, Result.class);
        activity.launchIntent.putExtra("corect answers", activity.correctCount);
        activity.launchIntent.putExtra("total answers", activity.answerNames.size());
        activity.launchIntent.putExtra("league", activity.league);
        activity.launchIntent.putExtra("time", time);
        // Result receives the same correctCount / 4 bonus that was added to hints above.
        activity.launchIntent.putExtra("hints", activity.correctCount / 4);
        // launchIntent has to be filled before show, because the interstitial's dismiss and
        // failure callbacks start it.
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        } else {
            activity.startActivity(activity.launchIntent);
        }
        activity.finish();
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The reward adds 10 to the balance and redraws the hints label from the new total.
        activity.hints += 10;
        HintTextFormatter.formatHints(new StringBuilder(), activity.hints, "", activity.hintsView);
    }
}
