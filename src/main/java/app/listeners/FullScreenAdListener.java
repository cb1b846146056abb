package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.soldemex.loqo.quiz.guess.brand.UnlimitedWrite;

/**
 * Mode 0 follows an interstitial shown before starting adActivity.resultIntent. Every other mode
 * follows a rewarded ad.
 */
public final class FullScreenAdListener extends FullScreenContentCallback {
    public final int mode;
    public final UnlimitedWrite adActivity;

    public FullScreenAdListener(UnlimitedWrite unlimitedWrite, int mode) {
        this.mode = mode;
        this.adActivity = unlimitedWrite;
    }

    private final void logAdError(AdError adError) {
    }


    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0:
                // The interstitial reference is cleared both when shown and when dismissed.
                // resultIntent starts after dismissal or a failed show, so navigation waits for the ad.
                this.adActivity.interstitialAd = null;
                this.adActivity.startActivity(this.adActivity.resultIntent);
                return;
            default:
                Log.d("test", "Ad was dismissed.");
                // The spent rewarded ad is dropped and a new one requested, so another is ready
                // for the next show.
                this.adActivity.rewardedAd = null;
                this.adActivity.loadRewardedAd();
                return;
        }
    }


    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            // In mode 0 a failed show is never dismissed, so resultIntent is started here.
            case 0:
                this.adActivity.interstitialAd = null;
                this.adActivity.startActivity(this.adActivity.resultIntent);
                return;
            default:
                Log.d("test", "Ad failed to show.");
                return;
        }
    }


    @Override
    public final void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0:
                this.adActivity.interstitialAd = null;
                return;
            default:
                Log.d("test", "Ad was shown.");
                return;
        }
    }
}
