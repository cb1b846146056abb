/*
 * Runs the purchase screen for removing ads. onCreate wires the back, watch-video and buy buttons,
 * builds a BillingClient, starts its connection and loads a rewarded ad in the background. One
 * RemoveAdsBillingListener receives purchase updates, connection state and acknowledgement
 * results. It reports back through the public fields and onAdsRemoved, which stores false under
 * showAds, the flag Unlimited and UnlimitedWrite check before loading their banner and
 * interstitial ads. onDestroy ends the billing connection.
 */
package com.soldemex.loqo.quiz.guess.brand;

import app.listeners.BillingConnectionListener;
import app.listeners.RemoveAdsBillingListener;
import app.listeners.RemoveAdsClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Offers the "remove_ads_1" purchase: shows its price, buys it and reports the store's answer.
 */
public class RemoveAds extends AppCompatActivity {
    public SharedPreferences prefs;
    public BillingClient billingClient;
    /**
     * Holds the same object the BillingClient gets as its purchases listener, so acknowledgement
     * results reach that listener too.
     */
    public AcknowledgePurchaseResponseListener acknowledgeListener;
    public TextView statusText;
    public TextView infoText;
    public TextView priceView;
    public boolean billingAvailable = true;
    public String productText = "";
    public String price = "";
    public boolean priceLoaded = false;
    /**
     * Set only by the load callback below; it stays false if the ad never loads, since no failure
     * handler is given.
     */
    public boolean adLoaded = false;
    public RewardedAd rewardedAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_ads);
        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);

        statusText = (TextView) findViewById(R.id.removeAdsStatus);
        infoText = (TextView) findViewById(R.id.removeAdsInfo);
        priceView = (TextView) findViewById(R.id.removeAdsPrice);
        ((ImageView) findViewById(R.id.backIcon)).setOnClickListener(new RemoveAdsClickListener(this, 0));
        ((Button) findViewById(R.id.removeAdsWatch)).setOnClickListener(new RemoveAdsClickListener(this, 1));
        ((Button) findViewById(R.id.removeAdsBuy)).setOnClickListener(new BillingConnectionListener(this));

        RemoveAdsBillingListener billingListener = new RemoveAdsBillingListener(this);
        acknowledgeListener = billingListener;
        // The listener has to exist before build because setListener takes it, and startConnection
        // then reuses the same object as the connection-state listener.
        billingClient = BillingClient.newBuilder(this).setListener(billingListener).enablePendingPurchases().build();
        billingClient.startConnection(billingListener);

        RewardedAd.load(this, "YOUR_AD_UNIT_ID_1", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                adLoaded = true;
            }
        });
    }

    /** Called once the store confirms the purchase: ads stay off from now on. */
    public void onAdsRemoved() {
        prefs.edit().putBoolean("showAds", false).apply();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }
}
