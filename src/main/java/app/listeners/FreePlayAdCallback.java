/*
 * Handles full-screen ad events for a FreePlay screen, with the behavior fixed by variant. Variant
 * 0 serves the end-of-round interstitial: it clears play.interstitialAd and, when the ad is
 * dismissed or fails to show, starts play.resultIntent, which must therefore be built before the
 * ad is shown. Any other variant serves the rewarded ad: it only logs most events and, on
 * dismissal, drops the used ad and asks for a new one.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.soldemex.loqo.quiz.guess.brand.FreePlay;

public final class FreePlayAdCallback extends FullScreenContentCallback {
    public final int variant;
    public final FreePlay play;

    public FreePlayAdCallback(FreePlay p, int v) {
        super();
        this.variant = v;
        this.play = p;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.variant) {
            case 0: {
                // An ad that cannot show is never dismissed, so the result screen opens here.
                this.play.interstitialAd = null;
                this.play.startActivity(this.play.resultIntent);
                return;
            }
            default: {
                Log.d("test", "Ad failed to show.");
                return;
            }
        }
    }

    @Override

    public void onAdDismissedFullScreenContent() {
        switch (this.variant) {
            case 0: {
                // The result screen opens once the interstitial is dismissed or fails to show, and
                // the spent ad is dropped first.
                this.play.interstitialAd = null;
                this.play.startActivity(this.play.resultIntent);
                return;
            }
            default: {
                Log.d("test", "Ad was dismissed.");
                // The spent rewarded ad is cleared before loadRewardedAd is called, so the field
                // stops pointing at an ad that was already shown.
                this.play.rewardedAd = null;
                this.play.loadRewardedAd();
                return;
            }
        }
    }

    @Override

    public void onAdShowedFullScreenContent() {
        switch (this.variant) {
            case 0: {
                play.interstitialAd = null;
                return;
            }
            default: {
                Log.d("test", "Ad was shown.");
                return;
            }
        }
    }
}
