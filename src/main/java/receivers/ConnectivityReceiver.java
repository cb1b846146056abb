/*
 * Broadcast receiver that reacts to connectivity changes by asking its screen for a fresh rewarded
 * ad.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AppCompatActivity;

import com.soldemex.loqo.quiz.guess.brand.PlayFunFacts;

/**
 * Connectivity receiver of a screen (kind 5 PlayFunFacts): when the network is back and the
 * screen holds no rewarded ad, the ad is loaded again.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final AppCompatActivity activity;
    public final int kind;

    public ConnectivityReceiver(AppCompatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // EXTRA_NO_CONNECTIVITY set to true means the device just lost all networks; only other
        // broadcasts go on to reload.
        if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            return;
        }
        // The cast requires the activity to be a PlayFunFacts; any other activity throws
        // ClassCastException here, whatever the kind.
        PlayFunFacts playFunFacts = (PlayFunFacts) activity;
        if (playFunFacts.rewardedAd == null) {
            playFunFacts.loadRewardedAd();
        }
    }
}
