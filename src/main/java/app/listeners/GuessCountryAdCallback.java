/*
 * Receives the full-screen ad events of one GuessTheBrandCountry ad and writes back into that
 * activity's public fields. For the interstitial it clears interstitialAd and, once the ad is
 * dismissed or fails to show, starts launchIntent, so the round-ending code must set launchIntent
 * before it calls show. For the rewarded ad it drops rewardedAd on dismiss and calls
 * loadRewardedAd so a fresh ad is ready for the next offer.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.soldemex.loqo.quiz.guess.brand.GuessTheBrandCountry;

/**
 * GuessTheBrandCountry's full-screen ads: variant 0 the end-of-round interstitial (Result opens when
 * it is dismissed or fails to show), any other the rewarded ad (a new one is loaded when it is
 * dismissed).
 */
public final class GuessCountryAdCallback extends FullScreenContentCallback {
    public final int variant;
    public final GuessTheBrandCountry activity;

    public GuessCountryAdCallback(GuessTheBrandCountry activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing on show means that any show attempt made while the ad is on screen finds null
        // rather than the spent ad.
        if (variant == 0) activity.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (variant == 0) {
            activity.interstitialAd = null;
            activity.startActivity(activity.launchIntent);
            return;
        }
        activity.rewardedAd = null;
        activity.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // An interstitial that cannot show is never dismissed, so Result opens here.
        if (variant == 0) {
            activity.interstitialAd = null;
            activity.startActivity(activity.launchIntent);
        }
    }
}
