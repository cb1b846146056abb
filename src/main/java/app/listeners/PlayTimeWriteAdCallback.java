package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.soldemex.loqo.quiz.guess.brand.PlayTimeWrite;

/**
 * Full-screen ad callback for PlayTimeWrite. Type 0 handles the interstitial shown when the game
 * ends. Any other type handles the rewarded ad whose dismissal applies a hint.
 */
public final class PlayTimeWriteAdCallback extends FullScreenContentCallback {

    public final int type;
    public final PlayTimeWrite activity;

    public PlayTimeWriteAdCallback(PlayTimeWrite activity, int type) {
        this.type = type;
        this.activity = activity;

    }

    // Intentionally empty.
    private void onAdLoaded(AdError adError) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The result screen opens from here or on a failed show, so resultIntent must be set
        // before the interstitial is shown.
        switch (this.type) {
            case 0:
                 this.activity.interstitialAd = null;
                 this.activity.startActivity(this.activity.resultIntent);
                 break;

            default:
                 android.util.Log.d("test", "Ad was dismissed.");
                 this.activity.rewardedAd = null;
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
                // Nulling the reference once shown makes later null checks treat this interstitial
                // as used.
                this.activity.interstitialAd = null;
                break;

            default:
                android.util.Log.d("test", "Ad was shown.");
                break;
        }
    }
}
