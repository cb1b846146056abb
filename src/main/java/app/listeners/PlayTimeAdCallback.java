package app.listeners;

import android.util.Log;

import com.soldemex.loqo.quiz.guess.brand.PlayTime;

/**
 * Mode 0 waits for an ad to be dismissed before starting nextIntent; other modes log and keep an
 * interstitial loaded.
 */
public final class PlayTimeAdCallback extends g1.j_2 {
    public final int mode;
    public final PlayTime activity;

    public PlayTimeAdCallback(PlayTime activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // g1.j_2
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0:
                // readyAd is cleared on show and again on dismissal; in mode 0 a failed show
                // starts nothing.
                this.activity.readyAd = null;
                this.activity.startActivity(this.activity.nextIntent);
                return;
            default:
                Log.d("test", "Ad was dismissed.");
                // Cleared before loading so the next ad replaces it.
                this.activity.interstitialAd = null;
                this.activity.loadInterstitial();
                return;
        }
    }

    @Override // g1.j_2
    public final void onAdFailedToShowFullScreenContent(g1.a_2 adError) {
        switch (this.mode) {
            case 0:
                return;
            default:
                Log.d("test", "Ad failed to show.");
                return;
        }
    }

    @Override // g1.j_2
    public final void onAdShowedFullScreenContent() {
        switch (this.mode) {
            case 0:
                this.activity.readyAd = null;
                return;
            default:
                Log.d("test", "Ad was shown.");
                return;
        }
    }
}
