/*
 * Handles clicks on the football-logos quiz dialogs, with the action picked by the mode given at
 * construction. Mode 0 ends the round. It credits earned hints, saves hints, hints used, total
 * play time and the correct-answer record to the activity's preferences, releases the sound player
 * and fills launchIntent for the results screen. Mode 1 offers a rewarded video, and any other
 * mode gives up through the activity's giveUp.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsFootballLogos;
import com.soldemex.loqo.quiz.guess.brand.R;
import com.soldemex.loqo.quiz.guess.brand.Result;

public final class FootballLogosDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PlayQuestionsFootballLogos activity;

    public FootballLogosDialogClickListener(PlayQuestionsFootballLogos activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0: {
                PlayQuestionsFootballLogos activity = this.activity;
                // Integer division gives one hint per 16 correct answers, as at the end of the
                // round: 35 correct adds 2, 15 correct adds none.
                int earnedHints = activity.correctCount / 16;
                activity.hints += earnedHints;
                activity.prefs.edit().putInt("hints", activity.hints).apply();
                activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
                SharedPreferences.Editor ed = activity.prefs.edit();
                // Stored play time is cumulative: this session's elapsed milliseconds plus
                // totalPlayTime, so 60000 ms now on top of 240000 saved stores 300000.
                ed.putLong("playFootballLogosQuestions", System.currentTimeMillis() - activity.startTimeMillis + activity.totalPlayTime).apply();

                // The sound player is released and nulled before the activity finishes.
                if (activity.soundPlayer != null)
                {
                    activity.soundPlayer.release();
                    activity.soundPlayer = null;
                }
                // The record only grows: it is overwritten only when this round's correct count
                // beats the stored value, which defaults to 0.
                if (activity.prefs.getInt("footballLogosRecordAnswerQuestions", 0) < activity.correctCount)
                    activity.prefs.edit().putInt("footballLogosRecordAnswerQuestions", activity.correctCount).apply();

                activity.launchIntent = new Intent(activity, Result.class);
                activity.launchIntent.putExtra("corect answers", activity.correctCount);
                activity.launchIntent.putExtra("total answers", activity.answerNames.size());
                activity.launchIntent.putExtra("league", activity.league);
                activity.launchIntent.putExtra("time", System.currentTimeMillis() - activity.startTimeMillis);
                // The hints extra repeats the correct/16 value credited above.
                activity.launchIntent.putExtra("hints", activity.correctCount / 16);

                final InterstitialAd handler = activity.interstitialAd;

                // A loaded interstitial is shown instead of a direct start; the results screen is
                // started here only when no ad is loaded or show throws.
                if (handler != null)
                {
                    try
                    {
                        handler.show(activity);
                    } catch (Exception e) {
                        e.printStackTrace();

                        activity.startActivity(activity.launchIntent);
                    }
                }
                else
                    activity.startActivity(activity.launchIntent);

                // finish runs on every path of this mode, whether the ad was shown or the results
                // screen was started.
                activity.finish();
                return;
            }
            case 1: {
                PlayQuestionsFootballLogos activity = this.activity;
                RewardedAd adPresenter = activity.rewardedAd;
                // The reward callback is an ObjectAdapter holding this listener with code 1;
                // without a loaded ad only a short toast appears.
                if (adPresenter != null) {
                    adPresenter.show(activity, new ObjectAdapter(this, 1));
                    return;
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_video), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            default:
                PlayQuestionsFootballLogos.giveUp(this.activity);
                return;
        }
    }
}
