package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.soldemex.loqo.quiz.guess.brand.GuessTheBrandCountryWrite;

/**
 * Full-screen ad callbacks of GuessTheBrandCountryWrite and FreePlayWrite. Mode 0 follows the
 * interstitial shown at the end of a round, any other mode the rewarded ad.
 */
public final class GuessBrandAdCallback extends FullScreenContentCallback {
    public final int mode;
    public final GuessTheBrandCountryWrite activity;

    public GuessBrandAdCallback(GuessTheBrandCountryWrite activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0:
                activity.interstitialAd = null;
                activity.startActivity(activity.resultIntent);
                return;
            default:
                Log.d("test", "Ad was dismissed.");
                activity.rewardedAd = null;
                activity.loadRewardedAd();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("test", "Ad failed to show.");
        // An interstitial that cannot show is never dismissed, so the result screen opens here.
        if (mode == 0) {
            activity.interstitialAd = null;
            activity.startActivity(activity.resultIntent);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        if (mode == 0) {
            activity.interstitialAd = null;
        }
    }
}
