/*
 * Full-screen ad callback for PlayTrueFalse, where type 0 handles the rewarded ad and any other
 * type the interstitial, the reverse of the PlayLevels and fun facts callbacks. Dismissing the
 * rewarded ad clears it and loads another. The interstitial is cleared as soon as it shows, and
 * its dismissal or failed show starts resultIntent.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.soldemex.loqo.quiz.guess.brand.PlayTrueFalse;

public final class PlayTrueFalseAdCallback extends FullScreenContentCallback {

    public final int type;
    public final PlayTrueFalse activity;

    public PlayTrueFalseAdCallback(PlayTrueFalse activity, int type) {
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
                 android.util.Log.d("test", "Ad was dismissed.");
                 this.activity.rewardedAd = null;
                 // The replacement load readies a rewarded ad for the next hint request.
                 this.activity.loadRewardedAd();
                 break;

            default:
                 // The result screen opens on interstitial dismissal or failure, so resultIntent
                 // must already be set.
                 this.activity.interstitialAd = null;
                 this.activity.startActivity(this.activity.resultIntent);
                 break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.type) {
            case 0:
                 // A rewarded ad that fails to show is only logged, and rewardedAd keeps its
                 // reference.
                 android.util.Log.d("test", "Ad failed to show.");
                 break;

            default:
                 // An ad that cannot show is never dismissed, so the result screen opens here.
                 this.activity.interstitialAd = null;
                 this.activity.startActivity(this.activity.resultIntent);
                 break;
        }
    }
    @Override
    public void onAdShowedFullScreenContent() {
        switch(this.type) {
            case 0:
                android.util.Log.d("test", "Ad was shown.");
                break;

            default:
                // With the reference cleared on show, any later end-of-round code finds no ad and
                // goes straight to the result screen.
                this.activity.interstitialAd = null;
                break;
        }
    }
}
