/*
 * Handles the buttons of the no-mistakes writing game's dialogs, choosing what to do from the mode
 * given at construction. Mode 0 ends the run. It adds the earned hints to coins and saves the
 * balances, the total play time and the best score. It then releases the music player and fills
 * resultIntent. Last, it shows the interstitial if one is loaded, or opens the results directly.
 * Mode 1 shows a rewarded ad when one is loaded, and any other mode hands control back to the
 * activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Toast;

import callbacks.ClickCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.soldemex.loqo.quiz.guess.brand.PlayNoMistakesWrite;
import com.soldemex.loqo.quiz.guess.brand.Result;

public final class NoMistakesWriteClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PlayNoMistakesWrite activity;

    public NoMistakesWriteClickListener(PlayNoMistakesWrite playNoMistakesWrite, int i) {
        this.mode = i;
        this.activity = playNoMistakesWrite;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                // End the game: award hints, save play time and records, then open the results
                PlayNoMistakesWrite playNoMistakesWrite = this.activity;
                // One bonus hint for every full 16 correct answers, rounded down, as at the end of
                // the run. For example, 35 correct gives 2 and 15 correct gives 0.
                int earnedHints = playNoMistakesWrite.correctAnswers / 16;
                playNoMistakesWrite.coins += earnedHints;
                // coins is saved under "hints" and coinsSpent under "hintsUsed", so in this game
                // coins is the hint balance.
                playNoMistakesWrite.prefs.edit().putInt("hints", playNoMistakesWrite.coins).apply();
                playNoMistakesWrite.prefs.edit().putInt("hintsUsed", playNoMistakesWrite.coinsSpent).apply();
                // Play time adds up across sessions: this session's elapsed milliseconds plus
                // totalPlayTime.
                playNoMistakesWrite.prefs.edit().putLong("playNoMistakesWrite", (System.currentTimeMillis() - playNoMistakesWrite.startTime) + playNoMistakesWrite.totalPlayTime).apply();
                // The player is released before leaving and set to null, so later code that checks
                // for null never touches a released player.
                MediaPlayer mediaPlayer = playNoMistakesWrite.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    playNoMistakesWrite.mediaPlayer = null;
                }
                // The record is only ever raised: an equal score leaves it as it is, and a missing
                // key reads as 0, so the first run with any correct answer sets it.
                if (playNoMistakesWrite.prefs.getInt("noMistakesRecordAnswerWrite", 0) < playNoMistakesWrite.correctAnswers) {
                    playNoMistakesWrite.prefs.edit().putInt("noMistakesRecordAnswerWrite", playNoMistakesWrite.correctAnswers).apply();
                }
                playNoMistakesWrite.resultIntent = new Intent(playNoMistakesWrite, Result.class);
                playNoMistakesWrite.resultIntent.putExtra("corect answers", playNoMistakesWrite.correctAnswers);
                playNoMistakesWrite.resultIntent.putExtra("total answers", playNoMistakesWrite.questions.size());
                playNoMistakesWrite.resultIntent.putExtra("league", playNoMistakesWrite.league);
                // This extra is only this session's elapsed milliseconds, without the
                // totalPlayTime that was added to the saved value.
                playNoMistakesWrite.resultIntent.putExtra("time", System.currentTimeMillis() - playNoMistakesWrite.startTime);
                // Uses the same integer division as earnedHints, so the number shown matches the
                // number added: 35 correct gives 2.
                playNoMistakesWrite.resultIntent.putExtra("hints", playNoMistakesWrite.correctAnswers / 16);
                InterstitialAd interstitialAd = playNoMistakesWrite.interstitialAd;
                if (interstitialAd != null) {
                    try {
                        // If show throws, the result screen starts from the catch block; if show
                        // returns normally, Result is not started here.
                        interstitialAd.show(playNoMistakesWrite);
                    } catch (Exception e) {
                        e.printStackTrace();
                        playNoMistakesWrite.startActivity(playNoMistakesWrite.resultIntent);
                    }
                } else {
                    playNoMistakesWrite.startActivity(playNoMistakesWrite.resultIntent);
                }
                // finish runs in all three paths of mode 0, including while the interstitial is
                // being shown.
                playNoMistakesWrite.finish();
                return;
            case 1:
                PlayNoMistakesWrite playNoMistakesWrite2 = this.activity;
                RewardedAd rewardedAd = playNoMistakesWrite2.rewardedAd;
                if (rewardedAd != null) {
                    rewardedAd.show(playNoMistakesWrite2, new ClickCallback(this, 26));
                    return;
                } else {
                    // With no rewarded ad loaded, only a short toast appears and the dialog choice
                    // has no other effect.
                    Toast.makeText(playNoMistakesWrite2, playNoMistakesWrite2.getResources().getString(2131951707), 0).show();
                    return;
                }
            default:
                // Any mode other than 0 or 1 lets the activity resume the game.
                PlayNoMistakesWrite.continueAfterDialog(this.activity);
                return;
        }
    }
}
