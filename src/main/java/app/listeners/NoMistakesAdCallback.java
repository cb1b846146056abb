/*
 * Reacts to full-screen ad events for the no-mistakes writing game, where mode 0 stands for the
 * interstitial shown before the results and any other mode for the rewarded ad. In mode 0, a
 * dismissal or a failed show clears the activity's interstitialAd and starts resultIntent, so that
 * intent must already be set. Other modes only log, except that a dismissal also clears and
 * reloads the rewarded ad.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.soldemex.loqo.quiz.guess.brand.PlayNoMistakesWrite;

public final class NoMistakesAdCallback extends FullScreenContentCallback {
    /**
     * 0 selects the interstitial handling; any other value selects the rewarded-ad handling.
     */
    public final int mode;
    public final PlayNoMistakesWrite activity;

    public NoMistakesAdCallback(PlayNoMistakesWrite playNoMistakesWrite, int i) {
        super();
        this.mode = i;
        this.activity = playNoMistakesWrite;
    }

    private final void ignoreAdError(AdError error) {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int i = this.mode;
        PlayNoMistakesWrite playNoMistakesWrite = this.activity;
        switch (i) {
            case 0:
                playNoMistakesWrite.interstitialAd = null;
                playNoMistakesWrite.startActivity(playNoMistakesWrite.resultIntent);
                return;
            default:
                Log.d("test", "Ad was dismissed.");
                playNoMistakesWrite.rewardedAd = null;
                // Reloading right after a dismissal lets a later request find a loaded rewardedAd.
                playNoMistakesWrite.loadRewardedAd();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        int i = this.mode;
        switch (i) {
            // A failed show is never dismissed, so in mode 0 the result screen opens from here.
            case 0:
                this.activity.interstitialAd = null;
                this.activity.startActivity(this.activity.resultIntent);
                return;
            default:
                Log.d("test", "Ad failed to show.");
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        int i = this.mode;
        PlayNoMistakesWrite playNoMistakesWrite = this.activity;
        switch (i) {
            case 0:
                // The result screen is not opened here; in mode 0 that happens on dismissal or on
                // a failed show.
                playNoMistakesWrite.interstitialAd = null;
                return;
            default:
                Log.d("test", "Ad was shown.");
                return;
        }
    }
}
