/*
 * Full-screen ad callback for PlayLevels: type 0 serves the end-of-round interstitial, and any
 * other type the rewarded hint ad. For the interstitial, the reference is cleared once shown, and
 * launchIntent is started when the ad closes or fails to show. For the rewarded ad, dismissal
 * clears the reference and loads a new one.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.soldemex.loqo.quiz.guess.brand.PlayLevels;

public final class PlayLevelsAdCallback extends FullScreenContentCallback {

    public final int type;
    public final PlayLevels activity;

    public PlayLevelsAdCallback(PlayLevels activity, int type) {
        this.type = type;
        this.activity = activity;

    }

    // Intentionally empty.
    private void onAdLoaded(AdError adError) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (this.type) {
            case 0:
                 this.activity.interstitialAd = null;
                 // launchIntent must be set before the interstitial is shown, since this starts
                 // whatever it holds at dismissal.
                 this.activity.startActivity(this.activity.launchIntent);
                 break;

            default:
                 android.util.Log.d("test", "Ad was dismissed.");
                 this.activity.rewardedAd = null;
                 // Loading right after dismissal readies a rewarded ad for the next hint request.
                 this.activity.loadRewardedAd();
                 break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.type) {
            case 0:
                 // An ad that cannot show is never dismissed, so launchIntent is started here.
                 this.activity.interstitialAd = null;
                 this.activity.startActivity(this.activity.launchIntent);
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
                // Cleared on show, so later null checks treat the ad as used.
                this.activity.interstitialAd = null;
                break;

            default:
                android.util.Log.d("test", "Ad was shown.");
                break;
        }
    }
}
