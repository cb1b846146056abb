/*
 * Builds the hint shop screen. It shows the stored hint balance, starts loading a rewarded ad and
 * opens a Play Billing connection whose purchase updates go to a PurchaseListener bound to this
 * activity. The public fields hold the views, balance, prices and status flags, so the listeners
 * created here can read and change them. Each listener is given this activity and an integer code.
 * The billing client is connected in onCreate and ended in onDestroy, so its lifetime matches the
 * activity's.
 */
package com.soldemex.loqo.quiz.guess.brand;

import app.listeners.AdLoadListener;
import listeners.HintClickListener;
import app.listeners.InitStatusLogger;
import listeners.PurchaseListener;

import com.android.billingclient.api.BillingClient;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.rewarded.RewardedAd;

public class GetHints extends AppCompatActivity {
    /**
     * Balance used when the preferences hold no "hints" entry yet. PlayFunFacts uses the same
     * default of 20, so both screens agree on a fresh install.
     */
    public final int initialHints = 20;

    public AdRequest adRequest;
    public RewardedAd rewardedAd;

    public SharedPreferences prefs;
    public int hints;
    public BillingClient billingClient;

    /**
     * Stays 0 until the end of onCreate sets it to the wall-clock time in milliseconds.
     */
    public long startTime = 0;
    public String adUnitId = "YOUR_AD_UNIT_ID_1";

    public TextView hintsView;
    public TextView priceView1;
    public TextView priceView2;
    public TextView priceView3;
    public TextView priceView4;
    public TextView priceView5;
    public RelativeLayout hintButton1;
    public RelativeLayout hintButton2;
    public RelativeLayout hintButton3;
    public RelativeLayout hintButton4;
    /**
     * Price labels for the four product tiers start empty, and the Loaded flags below start false.
     * Together they let a reader tell a price that has not arrived from one that has.
     */
    public String price50 = "";
    public String price120 = "";
    public String price300 = "";
    public String price800 = "";
    public boolean price50Loaded;
    public boolean price120Loaded;
    public boolean price300Loaded;
    public boolean price800Loaded;

    /**
     * Status flags shared with the listeners. All start false, and this class never changes them
     * after construction, so any update comes through the public fields.
     */
    public boolean billingReady = false;
    public boolean hintPurchased = false;
    public boolean adLoaded = false;
    public boolean adShown = false;

    public AdLoadListener rewardListener;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Fixed indices for the four purchasable products, numbered from 1. DEFAULT_INDEX 0 lies
     * outside that range.
     */
    public final int productIndex1 = 1;
    public final int productIndex2 = 2;
    public final int productIndex3 = 3;
    public final int productIndex4 = 4;

    public int purchaseQuantity = 1;

    /**
     * Built by the field initialiser, so it exists before onCreate runs and can be handed to the
     * billing builder there.
     */
    public final PurchaseListener purchaseListener = new PurchaseListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_hints);

        // Starts the Mobile Ads SDK before the rewarded ad is requested below. InitStatusLogger
        // receives the completion callback.
        MobileAds.initialize(this, new InitStatusLogger(2));
        ImageView backButton = (ImageView) findViewById(R.id.backIcon);

        backButton.setOnClickListener(new HintClickListener(this, 0));

        AdRequest.Builder builder = new AdRequest.Builder();

        adRequest = builder.build();
        adUnitId = "YOUR_AD_UNIT_ID_1";
        rewardListener = new AdLoadListener(this);
        // The load is asynchronous and its result arrives later in rewardListener, which holds
        // this activity. Nothing about the ad is ready when this call returns.
        RewardedAd.load(this, adUnitId, adRequest, rewardListener);

        RelativeLayout buyHintsButton = (RelativeLayout) findViewById(R.id.buyHintsButton);

        hintButton1 = (RelativeLayout) findViewById(R.id.hintButtonFirst);
        hintButton2 = (RelativeLayout) findViewById(R.id.hintButtonVeryCheap);
        hintButton3 = (RelativeLayout) findViewById(R.id.hintButtonLessCheap);
        hintButton4 = (RelativeLayout) findViewById(R.id.hintButtonCheap);
        hintsView = (TextView) findViewById(R.id.hintCount);
        // Uses the same preferences file name as the other screens, so the hint balance read here
        // is the one they share.
        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        // A missing key yields initialHints, so a first launch shows 20.
        hints = prefs.getInt("hints", initialHints);
        // Concatenating with an empty string turns the int into text. Passing the int directly to
        // setText would be taken as a string resource id.
        hintsView.setText("" + hints);

        priceView1 = (TextView) findViewById(R.id.priceFirst);
        priceView2 = (TextView) findViewById(R.id.priceVeryCheap);
        priceView3 = (TextView) findViewById(R.id.priceLessCheap);
        priceView4 = (TextView) findViewById(R.id.priceCheap);
        priceView5 = (TextView) findViewById(R.id.priceBuyHints);

        Log.e("test", "setUpBilling 1");
        if (purchaseListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // Purchase updates from the client are delivered to purchaseListener.
        // enablePendingPurchases lets the client accept purchases that complete later.
        billingClient = purchaseListener != null
                ? BillingClient.newBuilder(this).setListener(purchaseListener).enablePendingPurchases().build()
                : BillingClient.newBuilder(this).enablePendingPurchases().build();

        Log.e("test", "setUpBilling 2");
        Log.e("test", "getPrice");
        // A second PurchaseListener instance, separate from the one set as the purchase listener,
        // receives the connection setup and disconnect callbacks. The connection is asynchronous,
        // so billing calls have to wait for it.
        billingClient.startConnection(new PurchaseListener(this));

        // Codes 1 to 5 tell the shared listener class which control was tapped: first the buy
        // button, then hintButton1 to hintButton4.
        buyHintsButton.setOnClickListener(new HintClickListener(this, 1));
        hintButton1.setOnClickListener(new HintClickListener(this, 2));
        hintButton2.setOnClickListener(new HintClickListener(this, 3));
        hintButton3.setOnClickListener(new HintClickListener(this, 4));
        hintButton4.setOnClickListener(new HintClickListener(this, 5));

        // Recorded last, after all setup, as the moment the screen became ready.
        startTime = System.currentTimeMillis();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Ends the connection opened in onCreate. The null check covers a destroy that follows an
        // onCreate which failed before the client was built.
        if (billingClient != null) {
            billingClient.endConnection();
        }


    }


}
