package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.soldemex.loqo.quiz.guess.brand.PlayFunFacts;

/**
 * Full-screen ad callback for PlayFunFacts. Type 0 covers the interstitial shown at the end of the
 * round. Any other type covers the rewarded ad.
 */
public final class FunFactsAdCallback extends FullScreenContentCallback {

    public final int type;
    public final PlayFunFacts activity;

    public FunFactsAdCallback(PlayFunFacts activity, int type) {
        this.type = type;
        this.activity = activity;

    }

    // Intentionally empty.
    private void onAdLoaded(AdError adError) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dismissing the interstitial, or a failed show, opens the result screen, so resultIntent
        // must be set before it is shown.
        switch (this.type) {
            case 0:
                 this.activity.interstitialAd = null;
                 this.activity.startActivity(this.activity.resultIntent);
                 break;

            default:
                 android.util.Log.d("test", "Ad was dismissed.");
                 this.activity.rewardedAd = null;
                 // After the rewarded ad closes, a new rewarded ad is loaded.
                 this.activity.loadRewardedAd();
                 break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.type) {
            case 0:
                 // An ad that cannot show is never dismissed, so the result screen opens here.
                 this.activity.interstitialAd = null;
                 this.activity.startActivity(this.activity.resultIntent);
                 break;

            default:
                 android.util.Log.d("test", "Ad failed to show.");
                 break;
        }
    }
    @Override
    public void onAdShowedFullScreenContent() {
        switch(this.type) {
            case 0:
                this.activity.interstitialAd = null;
                break;

            default:
                android.util.Log.d("test", "Ad was shown.");
                break;
        }
    }
}
