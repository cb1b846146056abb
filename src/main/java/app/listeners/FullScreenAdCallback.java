/*
 * Reacts to full-screen ad events on the PlayQuestionsAllLogos screen: kind 0 serves its
 * interstitial and any other kind its rewarded ad. For the interstitial, the stored reference is
 * cleared on show, dismissal or failure, and dismissal or failure starts the screen's
 * launchIntent. For the rewarded ad, dismissal clears the reference and loads a new one, while
 * show and failure are only logged under the tag "test".
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsAllLogos;

public final class FullScreenAdCallback extends FullScreenContentCallback {

    public final int kind;

    public final PlayQuestionsAllLogos activity;

    public FullScreenAdCallback(PlayQuestionsAllLogos activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                PlayQuestionsAllLogos activity = this.activity;
                activity.interstitialAd = null;
                activity.startActivity(activity.launchIntent);
                return;
            }
            default: {
                String adDismissed = "Ad was dismissed.";
                Log.d("test", adDismissed);
                PlayQuestionsAllLogos activity = this.activity;
                // The consumed rewarded ad is dropped before loadRewardedAd runs, so the screen
                // holds no reference to it while a replacement loads.
                activity.rewardedAd = null;
                activity.loadRewardedAd();
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch (kind) {
            case 0:
                // An ad that cannot show is never dismissed, so the result screen opens here.
                activity.interstitialAd = null;
                activity.startActivity(activity.launchIntent);
                return;
            default: {
                String adFailed = "Ad failed to show.";
                Log.d("test", adFailed);
                return;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0: {
                // The reference is cleared as soon as the interstitial appears. By the time it is
                // dismissed the field is already null, and dismissal only needs to start the
                // intent.
                activity.interstitialAd = null;
                return;
            }
            default: {
                String adShown = "Ad was shown.";
                Log.d("test", adShown);
                return;
            }
        }
    }
}
