/*
 * Reacts to full-screen ad events for the Unlimited screen, with a fixed code choosing between two
 * ad slots. Code 0 serves the interstitial: its reference is cleared on show, on dismissal and on
 * failure, and dismissal or failure then starts the screen's resultIntent. Any other code serves
 * the rewarded ad: events are logged, and dismissal clears rewardedAd and calls loadRewardAd.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.soldemex.loqo.quiz.guess.brand.Unlimited;

public final class UnlimitedAdCallback extends FullScreenContentCallback {
    /**
     * 0 selects interstitial handling; any other value selects rewarded-ad handling.
     */
    public final int action;
    public final Unlimited activity;

    public UnlimitedAdCallback(Unlimited unlimited, int action) {
        this.action = action;
        this.activity = unlimited;
    }

    private final void ignoreAdError(AdError adError) {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int action = this.action;
        Unlimited unlimited = this.activity;
        switch (action) {
            case 0:
                // The result screen starts after dismissal or a failed show. Clearing
                // interstitialAd keeps the used ad from being shown again.
                unlimited.interstitialAd = null;
                unlimited.startActivity(unlimited.resultIntent);
                return;
            default:
                Log.d("test", "Ad was dismissed.");
                // Cleared before loadRewardAd is called, so the dismissed ad object is dropped
                // before a new load starts.
                unlimited.rewardedAd = null;
                unlimited.loadRewardAd();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.action) {
            case 0:
                // An ad that cannot show is never dismissed, so the result screen starts here.
                this.activity.interstitialAd = null;
                this.activity.startActivity(this.activity.resultIntent);
                return;
            default:
                // For the rewarded slot a failed show only logs: rewardedAd keeps its value and no
                // reload starts.
                Log.d("test", "Ad failed to show.");
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        int action = this.action;
        Unlimited unlimited = this.activity;
        switch (action) {
            case 0:
                // Cleared as soon as the ad appears; the dismissal callback sets it to null again
                // before starting the result screen.
                unlimited.interstitialAd = null;
                return;
            default:
                Log.d("test", "Ad was shown.");
                return;
        }
    }
}
