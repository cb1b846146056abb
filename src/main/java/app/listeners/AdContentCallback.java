package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.soldemex.loqo.quiz.guess.brand.GetHints;

/**
 * Full-screen callback of the rewarded ad that AdLoadListener loads for GetHints (kind 0): once the
 * ad is closed it is dropped and a new one is loaded.
 */
public final class AdContentCallback extends FullScreenContentCallback {
    public final AdLoadListener loadListener;
    public final int kind;

    public AdContentCallback(AdLoadListener loadListener, int kind) {
        this.loadListener = loadListener;
        this.kind = kind;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("test", "Ad was shown.");
        ((GetHints) loadListener.activity).adShown = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("test", "Ad was dismissed.");
        GetHints getHints = (GetHints) loadListener.activity;
        getHints.rewardedAd = null;
        RewardedAd.load(getHints, getHints.adUnitId, getHints.adRequest, loadListener);
    }
}
