/*
 * Click handler for Unlimited dialog buttons, with the action fixed by mode. Mode 0 ends the game,
 * mode 1 plays a rewarded ad or shows a no-video toast, and any other value resumes. Ending grants
 * hints, saves hints used, the best score and cumulative play time, builds resultIntent for the
 * Result screen, then shows the interstitial or opens results, and finishes the activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.loqo.quiz.guess.brand.R;
import com.soldemex.loqo.quiz.guess.brand.Result;
import com.soldemex.loqo.quiz.guess.brand.Unlimited;

public final class UnlimitedDialogClick implements DialogInterface.OnClickListener {
    public final int mode;
    public final Unlimited unlimited;

    public UnlimitedDialogClick(Unlimited u, int c) {
        this.mode = c;
        this.unlimited = u;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                // Unlimited grants one hint per sixteen correct answers: 35 correct adds 2 and 15
                // adds none. The same quotient is passed as the hints extra.
                this.unlimited.hints += (this.unlimited.correctAnswers / 16);
                this.unlimited.prefs.edit().putInt("hints", this.unlimited.hints).apply();
                this.unlimited.prefs.edit().putInt("hintsUsed", this.unlimited.hintsUsed).apply();
                if (this.unlimited.mediaPlayer != null) {
                    this.unlimited.mediaPlayer.release();
                    this.unlimited.mediaPlayer = null;
                }
                // The record is written only when it is strictly beaten.
                if (this.unlimited.prefs.getInt("unlimitedRecordAnswer", 0) < this.unlimited.correctAnswers)
                    this.unlimited.prefs.edit().putInt("unlimitedRecordAnswer", this.unlimited.correctAnswers).apply();
                this.unlimited.prefs.edit().putLong("playUnlimited", this.unlimited.totalPlayTime + (System.currentTimeMillis() - this.unlimited.startTime)).apply();
                this.unlimited.resultIntent = new Intent(this.unlimited, Result.class);
                this.unlimited.resultIntent.putExtra("corect answers", this.unlimited.correctAnswers);
                // total answers is the size of the question list, not the number of questions
                // answered.
                this.unlimited.resultIntent.putExtra("total answers", this.unlimited.questions.size());
                this.unlimited.resultIntent.putExtra("league", this.unlimited.league);
                this.unlimited.resultIntent.putExtra("time", System.currentTimeMillis() - this.unlimited.startTime);
                this.unlimited.resultIntent.putExtra("hints", this.unlimited.correctAnswers / 16);
                // resultIntent is set before the ad is shown, so whatever handles the ad's
                // dismissal can open it. If show throws, results open here.
                if (this.unlimited.interstitialAd != null) {
                    try {
                        this.unlimited.interstitialAd.show(this.unlimited);
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.unlimited.startActivity(this.unlimited.resultIntent);
                    }
                } else {
                    this.unlimited.startActivity(this.unlimited.resultIntent);
                }
                this.unlimited.finish();

                return;
            }
            case 1: {
                if (this.unlimited.rewardedAd != null) {
                    // The reward goes to an ObjectAdapter built with this listener and code 8.
                    this.unlimited.rewardedAd.show(unlimited, new ObjectAdapter(this, 8));
                } else {
                    Toast.makeText(this.unlimited, unlimited.getResources().getString(R.string.no_video), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                Unlimited.resumeGame(this.unlimited);
            }
        }
    }
}
