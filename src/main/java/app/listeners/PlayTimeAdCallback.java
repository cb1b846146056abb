package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.soldemex.loqo.quiz.guess.brand.PlayTime;

/**
 * Mode 0 waits for the interstitial to be dismissed before starting nextIntent; other modes log
 * and load the next rewarded ad.
 */
public final class PlayTimeAdCallback extends FullScreenContentCallback {
    public final int mode;
    public final PlayTime activity;

    public PlayTimeAdCallback(PlayTime activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0:
                // interstitialAd is cleared on show and again on dismissal; in mode 0 a failed show
                // starts nextIntent instead.
                this.activity.interstitialAd = null;
                this.activity.startActivity(this.activity.nextIntent);
                return;
            default:
                Log.d("test", "Ad was dismissed.");
                // Cleared before loading so the next ad replaces it.
                this.activity.rewardedAd = null;
                this.activity.loadRewardedAd();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.mode) {
            case 0:
                // An ad that cannot show is never dismissed, so nextIntent is started here.
                this.activity.interstitialAd = null;
                this.activity.startActivity(this.activity.nextIntent);
                return;
            default:
                Log.d("test", "Ad failed to show.");
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.mode) {
            case 0:
                this.activity.interstitialAd = null;
                return;
            default:
                Log.d("test", "Ad was shown.");
                return;
        }
    }
}
