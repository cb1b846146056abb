/*
 * Acts on the PlayLevelsWrite dialog buttons by the action code fixed at construction. Ending the
 * round writes the earned hints, the hints used and the total play time to preferences, releases
 * the music player and builds resultIntent. It then shows the result interstitial, whose
 * PlayLevelsWriteAdCallback starts Result after the ad closes, or starts Result at once. Showing
 * the reward ad passes a ClickCallback built around this listener, and any other code hands the
 * activity to giveUp.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.soldemex.loqo.quiz.guess.brand.PlayLevelsWrite;
import com.soldemex.loqo.quiz.guess.brand.Result;
import callbacks.ClickCallback;

/**
 * Dialog buttons for PlayLevelsWrite. 0 ends the round and saves progress, 1 shows a reward ad,
 * and any other code gives up the logo.
 */
public final class PlayLevelsWriteDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PlayLevelsWrite activity;

    public PlayLevelsWriteDialogListener(PlayLevelsWrite playLevelsWrite, int action) {
        this.action = action;
        this.activity = playLevelsWrite;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0: {
                PlayLevelsWrite playLevelsWrite = this.activity;
                // One hint per 4 correct answers, with integer division: 11 correct adds 2.
                int earnedHints = playLevelsWrite.correctAnswers / 4;
                playLevelsWrite.hints += earnedHints;
                // The new balance is saved right away, so the bonus is kept even if Result never
                // opens.
                playLevelsWrite.preferences.edit().putInt("hints", playLevelsWrite.hints).apply();
                playLevelsWrite.preferences.edit().putInt("hintsUsed", playLevelsWrite.hintsUsed).apply();

                SharedPreferences.Editor edit = playLevelsWrite.preferences.edit();
                long totalTime = playLevelsWrite.totalTime;
                // Stores the earlier total plus this session. A total of 60000 ms with 15000 ms
                // since startTime stores 75000.
                edit.putLong("playLevelsTimeWrite", (System.currentTimeMillis() - playLevelsWrite.startTime) + totalTime).apply();
                MediaPlayer mediaPlayer = playLevelsWrite.mediaPlayer;
                // The player is released and set to null before the activity finishes, so the
                // audio resource is not held afterwards.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    playLevelsWrite.mediaPlayer = null;
                }
                // A new intent is built on each round end, so extras from an earlier round never
                // carry over. The ad callback reads this same field.
                playLevelsWrite.resultIntent = new Intent(playLevelsWrite, Result.class);
                // The key is spelled "corect answers", and Result must read it with the same
                // spelling.
                playLevelsWrite.resultIntent.putExtra("corect answers", playLevelsWrite.correctAnswers);
                playLevelsWrite.resultIntent.putExtra("total answers", playLevelsWrite.answers.size());
                playLevelsWrite.resultIntent.putExtra("league", playLevelsWrite.league);
                // The time extra covers this session only, because totalTime is added to the
                // stored value but not to this extra.
                playLevelsWrite.resultIntent.putExtra("time", System.currentTimeMillis() - playLevelsWrite.startTime);
                // This extra is the same correctAnswers / 4 added above: 11 correct sends 2.
                playLevelsWrite.resultIntent.putExtra("hints", playLevelsWrite.correctAnswers / 4);
                InterstitialAd resultAd = playLevelsWrite.interstitialAd;
                // With a result ad loaded, the result screen starts from its dismiss callback. If
                // showing throws, the screen starts here instead, so the player still reaches it.
                if (resultAd != null) {
                    try {
                        resultAd.show(playLevelsWrite);
                    } catch (Exception e) {
                        e.printStackTrace();
                        playLevelsWrite.startActivity(playLevelsWrite.resultIntent);
                    }
                } else {
                    playLevelsWrite.startActivity(playLevelsWrite.resultIntent);
                }
                // Runs on every path, after the ad or the result screen has been launched.
                playLevelsWrite.finish();
                return;
            }
            case 1: {
                PlayLevelsWrite playLevelsWrite = this.activity;
                RewardedAd rewardAd = playLevelsWrite.rewardedAd;
                // Without a loaded reward ad, only a toast is shown.
                if (rewardAd != null) {
                    // The reward is handled by a ClickCallback built from this listener and the
                    // code 24.
                    rewardAd.show(playLevelsWrite, new ClickCallback(this, 24));
                    return;
                } else {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(playLevelsWrite, playLevelsWrite.getResources().getString(2131951707), 0).show();
                    return;
                }
            }
            default:
                // Every action other than 0 and 1, negative values included, reaches giveUp.
                PlayLevelsWrite.giveUp(this.activity);
                return;
        }
    }
}
