/*
 * Handles one button of a dialog shown over UnlimitedWrite, with the button's role fixed by the
 * mode given at construction. The listener keeps no state of its own besides mode and activity;
 * every value it reads or writes is a public field of the activity. Ending the game updates the
 * activity's prefs first, then builds the result intent, then either shows the interstitial or
 * starts the result screen, and finishes the activity last. The rewarded path passes control to
 * the ad, with an ObjectAdapter built around this listener as its callback.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.soldemex.loqo.quiz.guess.brand.Result;
import com.soldemex.loqo.quiz.guess.brand.UnlimitedWrite;

/**
 * Dialog button handler for the UnlimitedWrite screen. Mode 0 ends the game, mode 1 tries the
 * rewarded ad, and any other mode resumes through continueAfterDialog.
 */
public final class UnlimitedWriteDialogListener implements DialogInterface.OnClickListener {
    /**
     * Set once by whoever builds the dialog: 0 and 1 have their own branches, and every other
     * value falls to the default branch.
     */
    public final int mode;
    public final UnlimitedWrite activity;

    public UnlimitedWriteDialogListener(UnlimitedWrite checkboxClickListener, int i) {
        this.mode = i;
        this.activity = checkboxClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                // End the game: award hints, save records and play time, then open the results
                UnlimitedWrite unlimitedWrite = this.activity;
                // One bonus hint for every full 16 correct answers, rounded down. For example, 35
                // correct gives 2 and 15 correct gives 0.
                int i2 = unlimitedWrite.correctAnswers / 16;
                // The balance is raised before it is saved, so "hints" in prefs holds the new
                // total. For example, 12 coins and 35 correct answers store 14.
                unlimitedWrite.coins += i2;
                unlimitedWrite.prefs.edit().putInt("hints", unlimitedWrite.coins).apply();
                // hintsUsed is saved unchanged here; this method never changes usedCoins.
                unlimitedWrite.prefs.edit().putInt("hintsUsed", unlimitedWrite.usedCoins).apply();
                MediaPlayer mediaPlayer = unlimitedWrite.mediaPlayer;
                if (mediaPlayer != null) {
                    // The field is cleared after release so that later null checks on the activity
                    // skip the released player.
                    mediaPlayer.release();
                    unlimitedWrite.mediaPlayer = null;
                }
                // Only a strictly higher score replaces the stored record. A missing record reads
                // as 0, so any positive score sets it.
                if (unlimitedWrite.prefs.getInt("unlimitedRecordAnswerWrite", 0) < unlimitedWrite.correctAnswers) {
                    unlimitedWrite.prefs.edit().putInt("unlimitedRecordAnswerWrite", unlimitedWrite.correctAnswers).apply();
                }
                // Stored play time adds up across sessions: this session's elapsed milliseconds
                // plus previousPlayTime.
                unlimitedWrite.prefs.edit().putLong("playUnlimitedWrite", (System.currentTimeMillis() - unlimitedWrite.startTime) + unlimitedWrite.previousPlayTime).apply();
                unlimitedWrite.resultIntent = new Intent(unlimitedWrite, Result.class);
                unlimitedWrite.resultIntent.putExtra("corect answers", unlimitedWrite.correctAnswers);
                // This is the size of the question list, not the number of questions answered.
                unlimitedWrite.resultIntent.putExtra("total answers", unlimitedWrite.questions.size());
                unlimitedWrite.resultIntent.putExtra("league", unlimitedWrite.league);
                // This is the time of this session only, unlike the stored total. It reads the
                // clock again, so it can differ from the stored figure by a few milliseconds.
                unlimitedWrite.resultIntent.putExtra("time", System.currentTimeMillis() - unlimitedWrite.startTime);
                // This repeats the floor division that gave i2, so the result screen shows the
                // same bonus that was just added.
                unlimitedWrite.resultIntent.putExtra("hints", unlimitedWrite.correctAnswers / 16);
                InterstitialAd interstitialAd = unlimitedWrite.interstitialAd;
                if (interstitialAd != null) {
                    // If this call throws, the result screen is started directly, so the player
                    // still reaches it.
                    try {
                        interstitialAd.show(unlimitedWrite);
                    } catch (Exception e) {
                        e.printStackTrace();
                        unlimitedWrite.startActivity(unlimitedWrite.resultIntent);
                    }
                } else {
                    unlimitedWrite.startActivity(unlimitedWrite.resultIntent);
                }
                // finish runs on every path. When interstitialAd is set and the call returns
                // normally, the result screen is not started here.
                unlimitedWrite.finish();
                return;
            case 1:
                UnlimitedWrite unlimitedWrite2 = this.activity;
                RewardedAd rewardedAd = unlimitedWrite2.rewardedAd;
                if (rewardedAd != null) {
                    // Returning at once leaves any further handling to the ad's callback.
                    rewardedAd.show(unlimitedWrite2, new ObjectAdapter(this, 9));
                    return;
                } else {
                    // Without a loaded rewarded ad, only a toast is shown and nothing else
                    // changes.
                    Toast.makeText(unlimitedWrite2, unlimitedWrite2.getResources().getString(2131951707), 0).show();
                    return;
                }
            default:
                // Any mode other than 0 or 1 hands the activity to UnlimitedWrite's static
                // continueAfterDialog.
                UnlimitedWrite.continueAfterDialog(this.activity);
                return;
        }
    }
}
