/*
 * Handles full-screen ad events for a PlayNoMistakes screen, with behavior fixed by option. Option
 * 0 serves the end-of-game interstitial: it clears game.interstitialAd and, on dismissal or
 * failure to show, starts game.launchIntent, which PlayNoMistakesDialogClick builds before it
 * shows the ad. Any other option serves the rewarded ad: it logs events and, on dismissal, clears
 * the ad and calls loadRewardedAd.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.soldemex.loqo.quiz.guess.brand.PlayNoMistakes;

public final class PlayNoMistakesAdCallback extends FullScreenContentCallback {
    public final int option;
    public final PlayNoMistakes game;

    public PlayNoMistakesAdCallback(PlayNoMistakes m, int c) {
        super();
        this.option = c;
        this.game = m;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.option) {
            case 0: {
                // An ad that cannot show is never dismissed, so the result screen opens here.
                this.game.interstitialAd = null;
                this.game.startActivity(this.game.launchIntent);
                return;
            }
            default: {
                Log.d("test", "Ad failed to show.");
                return;
            }
        }
    }

    @Override

    public void onAdDismissedFullScreenContent() {
        switch (this.option) {
            case 0: {
                // The spent interstitial is dropped, and the result screen opens once the ad
                // has been dismissed or has failed to show.
                this.game.interstitialAd = null;
                this.game.startActivity(this.game.launchIntent);
                return;
            }
            default: {
                Log.d("test", "Ad was dismissed.");
                // The used rewarded ad is dropped before the reload call, so the field stops
                // referring to an ad that has already been shown.
                this.game.rewardedAd = null;
                this.game.loadRewardedAd();
                return;
            }
        }
    }

    @Override

    public void onAdShowedFullScreenContent() {
        switch (this.option) {
            case 0: {
                // The interstitial reference is cleared as soon as the ad appears, before it is
                // dismissed.
                this.game.interstitialAd = null;
                return;
            }
            default: {
                Log.d("test", "Ad was shown.");
                return;
            }
        }
    }
}
