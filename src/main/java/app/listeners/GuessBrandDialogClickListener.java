/*
 * Dialog button handler for the write-the-brand country quiz. Its end-game branch repeats the
 * round-end bookkeeping of GuessBrandCountdownTimer. Hints are credited at one per 16 correct, and
 * hints used, cumulative play time and the answer record go to preferences. The media player is
 * released, and the activity finishes after the results screen or an interstitial is started.
 * Unlike the timer, it leaves the best-time key untouched.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import callbacks.ClickCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.soldemex.loqo.quiz.guess.brand.GuessTheBrandCountryWrite;
import com.soldemex.loqo.quiz.guess.brand.R;
import com.soldemex.loqo.quiz.guess.brand.Result;

public final class GuessBrandDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final GuessTheBrandCountryWrite activity;

    // Mode 0 ends the game and shows the results, mode 1 shows an ad, any other mode gives up
    public GuessBrandDialogClickListener(GuessTheBrandCountryWrite activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                final GuessTheBrandCountryWrite activity = this.activity;
                // Same result as integer division for non-negative counts: 20 correct gives 1.25,
                // truncated to 1 hint, the rate the round's end uses.
                int num_of_hints = (int) ((double) activity.correctAnswers / (double) 16);
                activity.hints += num_of_hints;
                activity.prefs.edit().putInt("hints", activity.hints).apply();
                activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
                SharedPreferences.Editor ed = activity.prefs.edit();
                // Play time adds this session's elapsed milliseconds to savedPlayTime, so 30000 ms
                // on top of 120000 stores 150000.
                ed.putLong("playCountryBrandTimeWrite", System.currentTimeMillis() - activity.startTime + activity.savedPlayTime).apply();

                if (activity.mediaPlayer != null)
                {
                    activity.mediaPlayer.release();
                    activity.mediaPlayer = null;
                }
                // The record is only raised: a stored 12 stays when 9 were correct and becomes 14
                // when 14 were.
                if (activity.prefs.getInt("countryBrandRecordAnswerWrite", 0) < activity.correctAnswers)
                    activity.prefs.edit().putInt("countryBrandRecordAnswerWrite", activity.correctAnswers).apply();

                activity.resultIntent = new Intent(activity, Result.class);
                activity.resultIntent.putExtra("corect answers", activity.correctAnswers);
                activity.resultIntent.putExtra("total answers", activity.questions.size());
                activity.resultIntent.putExtra("league", activity.league);
                // The time extra covers only this session, unlike the cumulative value saved
                // above.
                activity.resultIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                // The results screen gets the same divisor of 16 as the hints added above.
                activity.resultIntent.putExtra("hints", activity.correctAnswers / 16);

                final InterstitialAd handler = activity.interstitialAd;

                // With a loaded interstitial, only show is called here; resultIntent is started
                // directly when no ad is loaded or show throws.
                if (handler != null)
                {
                    try
                    {
                        handler.show(activity);
                    } catch (Exception e) {
                        e.printStackTrace();

                        activity.startActivity(activity.resultIntent);
                    }
                }
                else
                    activity.startActivity(activity.resultIntent);


                // finish follows on every path of this mode.
                activity.finish();

                return;

            case 1:

                final GuessTheBrandCountryWrite activity2 = this.activity;

                RewardedAd ad = activity2.rewardedAd;

                // Without a loaded rewarded ad the player only sees a short toast.
                if (ad != null) {
                    // The reward callback is a ClickCallback holding this listener with code 20.
                    ad.show(activity2, new ClickCallback(this, 20));
                } else {
                    Toast.makeText(activity2, activity2.getResources().getString(R.string.atm), 0).show();
                }

                return;
            default:
                // Any mode besides 0 and 1 hands off to the activity's static giveUp.
                GuessTheBrandCountryWrite.giveUp(this.activity);
                return;
        }
    }
}
