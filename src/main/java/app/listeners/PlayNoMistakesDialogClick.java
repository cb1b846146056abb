/*
 * Click handler for PlayNoMistakes dialog buttons, with the action fixed by mode. Mode 0 plays a
 * rewarded ad, or shows a no-video toast when none is loaded, mode 1 resumes the game, and any
 * other value ends the game. Ending saves hints, hints used, play time and the best score, builds
 * launchIntent for the Result screen, then shows the interstitial or opens results directly, and
 * finishes the activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import callbacks.ClickCallback;
import com.soldemex.loqo.quiz.guess.brand.PlayNoMistakes;
import com.soldemex.loqo.quiz.guess.brand.R;
import com.soldemex.loqo.quiz.guess.brand.Result;

public final class PlayNoMistakesDialogClick implements DialogInterface.OnClickListener {
    public final int mode;
    public final PlayNoMistakes mistakes;

    public PlayNoMistakesDialogClick(PlayNoMistakes m, int c) {
        this.mode = c;
        this.mistakes = m;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                if (this.mistakes.rewardedAd != null) {
                    // The reward is reported to a ClickCallback built with this listener and code
                    // 25.
                    this.mistakes.rewardedAd.show(mistakes, new ClickCallback(this, 25));
                } else {
                    Toast.makeText(this.mistakes, mistakes.getResources().getString(R.string.no_video), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1: {
                PlayNoMistakes.resumeGame(this.mistakes);
                return;
            }
            default: {
                // One hint per four correct answers by integer division, so 9 correct adds 2.
                this.mistakes.hints += (this.mistakes.correctCount / 4);
                this.mistakes.prefs.edit().putInt("hints", this.mistakes.hints).apply();
                this.mistakes.prefs.edit().putInt("hintsUsed", this.mistakes.hintsUsed).apply();
                this.mistakes.prefs.edit().putLong("playNoMistakes", this.mistakes.totalPlayTime + (System.currentTimeMillis() - this.mistakes.startTime)).apply();
                if (this.mistakes.soundPlayer != null) {
                    this.mistakes.soundPlayer.release();
                    this.mistakes.soundPlayer = null;
                }
                // The record is rewritten only when it is strictly beaten, so matching it writes
                // nothing.
                if (this.mistakes.prefs.getInt("noMistakesRecordAnswer", 0) < this.mistakes.correctCount)
                    this.mistakes.prefs.edit().putInt("noMistakesRecordAnswer", this.mistakes.correctCount).apply();
                this.mistakes.launchIntent = new Intent(this.mistakes, Result.class);
                this.mistakes.launchIntent.putExtra("corect answers", this.mistakes.correctCount);
                // total answers is the size of answerNames, not the number of questions answered.
                this.mistakes.launchIntent.putExtra("total answers", this.mistakes.answerNames.size());
                this.mistakes.launchIntent.putExtra("league", this.mistakes.league);
                this.mistakes.launchIntent.putExtra("time", System.currentTimeMillis() - this.mistakes.startTime);
                this.mistakes.launchIntent.putExtra("hints", this.mistakes.correctCount / 4);
                // launchIntent is built before the ad is shown, because PlayNoMistakesAdCallback
                // option 0 starts it on dismissal or failure. If show throws, results open here
                // instead.
                if (this.mistakes.interstitialAd != null) {
                    try {
                        this.mistakes.interstitialAd.show(this.mistakes);
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.mistakes.startActivity(this.mistakes.launchIntent);
                    }
                } else {
                    this.mistakes.startActivity(this.mistakes.launchIntent);
                }
                this.mistakes.finish();
            }
        }
    }
}
