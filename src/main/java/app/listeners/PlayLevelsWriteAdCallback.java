/*
 * Receives the full-screen ad events for PlayLevelsWrite and updates that activity's ad fields.
 * For the result interstitial it clears interstitialAd when the ad shows and starts resultIntent
 * when the ad is dismissed or fails to show. PlayLevelsWriteDialogListener must therefore build
 * resultIntent before it calls show. For the reward ad it only logs, except on dismiss, where it
 * replaces the ad with a newly loaded one.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.soldemex.loqo.quiz.guess.brand.PlayLevelsWrite;

/**
 * Full-screen ad callbacks for PlayLevelsWrite. Action 0 handles the result ad; any other code
 * handles the reward ad.
 */
public final class PlayLevelsWriteAdCallback extends FullScreenContentCallback {
    public final int action;
    public final PlayLevelsWrite activity;

    public PlayLevelsWriteAdCallback(PlayLevelsWrite playLevelsWrite, int action) {
        this.action = action;
        this.activity = playLevelsWrite;
    }

    private final void ignoreAdError(AdError adError) {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int action = this.action;
        PlayLevelsWrite playLevelsWrite = this.activity;
        switch (action) {
            case 0:
                // The result screen starts once the ad is dismissed or fails to show. Clearing
                // interstitialAd first keeps the spent ad from being shown again.
                playLevelsWrite.interstitialAd = null;
                playLevelsWrite.startActivity(playLevelsWrite.resultIntent);
                return;
            default:
                Log.d("test", "Ad was dismissed.");
                // A shown reward ad cannot be reused, so the reference is dropped and a fresh one
                // is loaded for the next offer.
                playLevelsWrite.rewardedAd = null;
                playLevelsWrite.loadRewardAd();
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
                // rewardedAd is not cleared and no reload starts on this path, so the next reward
                // offer reads the same rewardedAd reference.
                Log.d("test", "Ad failed to show.");
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        int action = this.action;
        PlayLevelsWrite playLevelsWrite = this.activity;
        switch (action) {
            case 0:
                // interstitialAd is cleared as soon as the ad appears, so any later show attempt sees
                // null.
                playLevelsWrite.interstitialAd = null;
                return;
            default:
                // Nothing is cleared when the reward ad shows; its reference is dropped only on
                // dismiss.
                Log.d("test", "Ad was shown.");
                return;
        }
    }
}
