/*
 * Handles the buttons of FreePlay's dialogs. The action is fixed when the listener is built, not
 * taken from the clicked button. Action 0 ends the round, saving progress to preferences and
 * moving on to the Result screen. Action 1 shows a rewarded ad if one is loaded, and any other
 * value resumes the game.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import callbacks.ClickCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.soldemex.loqo.quiz.guess.brand.FreePlay;
import com.soldemex.loqo.quiz.guess.brand.Result;

public final class FreePlayDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final FreePlay game;

    public FreePlayDialogListener(FreePlay freePlay, int i) {
        this.action = i;
        this.game = freePlay;
    }

    /**
     * The button argument i is ignored, so each dialog button needs its own instance carrying its
     * own action.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        final FreePlay freePlay = this.game;
        switch (action) {
            case 0:

                // One hint per 16 correct answers, using integer division, so 35 correct earns 2.
                // Result later receives the same correctCount / 16 under "hints".
                int earnedHints = (freePlay.correctCount / 16);
                freePlay.hints += earnedHints;
                // Each value is written through its own editor and apply. The hints saved here
                // already include this round's earnings, while hintsUsed is saved unchanged.
                freePlay.preferences.edit().putInt("hints", freePlay.hints).apply();
                freePlay.preferences.edit().putInt("hintsUsed", freePlay.hintsUsed).apply();
                // The stored play time is cumulative. With previousPlayTime at 60000 ms and 30000
                // ms elapsed since startTime, 90000 is saved, while the "time" extra below gets
                // only the 30000 of this session.
                freePlay.preferences.edit().putLong("playFreePlay", (System.currentTimeMillis() - freePlay.startTime) + freePlay.previousPlayTime).apply();
                if (freePlay.mediaPlayer != null) {
                    freePlay.mediaPlayer.release();
                    freePlay.mediaPlayer = null;
                }
                // The record changes only when the count is strictly higher, so a tie leaves the
                // stored value as it was.
                if (freePlay.preferences.getInt("freePlayRecordAnswer", 0) < freePlay.correctCount) {
                    freePlay.preferences.edit().putInt("freePlayRecordAnswer", freePlay.correctCount).apply();
                }
                freePlay.resultIntent = new Intent(freePlay, Result.class);
                freePlay.resultIntent.putExtra("corect answers", freePlay.correctCount);
                freePlay.resultIntent.putExtra("total answers", freePlay.answerNames.size());
                freePlay.resultIntent.putExtra("league", freePlay.league);
                freePlay.resultIntent.putExtra("time", System.currentTimeMillis() - freePlay.startTime);
                freePlay.resultIntent.putExtra("hints", (freePlay.correctCount / 16));
                InterstitialAd interstitialAd = freePlay.interstitialAd;
                // When the interstitial is shown, resultIntent is not started here and stays on
                // freePlay.resultIntent. It is started directly only when there is no ad or when
                // show throws.
                if (interstitialAd != null) {
                    try {
                        interstitialAd.show(freePlay);
                    } catch (Exception e) {
                        e.printStackTrace();
                        freePlay.startActivity(freePlay.resultIntent);
                    }
                } else {
                    freePlay.startActivity(freePlay.resultIntent);
                }
                // finish runs on every path of action 0, including right after the ad is shown.
                freePlay.finish();
                return;
            case 1:
                // rewardedAd stays null until AdLoadListener stores a loaded ad, and it is reset
                // to null when a load fails. In that case only a short toast with a string
                // resource appears.
                if (freePlay.rewardedAd == null) {
                    Toast.makeText(freePlay, freePlay.getResources().getString(2131951707), Toast.LENGTH_SHORT).show();
                    return;
                }
                freePlay.rewardedAd.show(freePlay, new ClickCallback(this, 7));
                return;
            default:
                FreePlay.resumeGame(freePlay);
                return;
        }
    }
}
