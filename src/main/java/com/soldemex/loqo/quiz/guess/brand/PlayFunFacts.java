/*
 * Runs a fun facts screen that shows twenty fact texts paired with twenty images in random order,
 * one pair at a time, indexed by correctCount. onCreate builds and shuffles the two lists in step
 * and shows the first pair. It then wires the next, hints and share controls to
 * FunFactsClickListener instances. Unless the "showAds" preference is false, it also loads a
 * banner and an interstitial ad, and it requests a rewarded ad in every case. The public fields
 * are the state those listeners and ad callbacks work on. A connectivity receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.soldemex.loqo.quiz.guess.brand;

import receivers.ConnectivityReceiver;

import androidx.appcompat.app.AlertDialog;

import app.listeners.AdEventForwarder;
import app.listeners.AdLoadListener;
import app.listeners.FunFactsAdCallback;
import app.listeners.FunFactsClickListener;
import app.listeners.FunFactsDialogListener;
import app.listeners.InitStatusLogger;
import app.listeners.AdLoadCallback;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import util.HintTextFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class PlayFunFacts extends AppCompatActivity {

    /**
     * Default hint balance for an empty preferences file, the same value the hint shop screen
     * uses.
     */
    public final int initialHints = 20;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public int hints;
    public ImageView factImage;
    public TextView factText;
    public Button nextButton;
    public TextView counterView;
    public TextView hintsView;
    public ImageView shareButton;
    /**
     * Raw lists kept parallel: position k of factImages holds the drawable id that belongs to the
     * text at position k of factTexts. Every change must touch both lists at the same index.
     */
    public ArrayList factImages;
    public ArrayList factTexts;
    /**
     * Progress counters start at 0. correctCount is the position of the pair on screen and also
     * feeds the counter label.
     */
    public int currentIndex = 0;
    public int correctCount = 0;
    public int correctAnswersUser = 0;
    public long startTime = 0;
    public String league;
    /**
     * Holds the stored "playFunFactsTime" value, or 0 when none is saved.
     */
    public long savedTime;
    public AdView bannerView;
    public MediaPlayer soundPlayer;
    public ConnectivityReceiver connectivityReceiver;
    public SharedPreferences prefs;
    public static final int DEFAULT_INDEX = 0;
    public String adUnitId = "YOUR_AD_UNIT_ID_2";
    public Intent resultIntent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_fun_facts);
        // Initialization reports its status to InitStatusLogger, and the ad requests below do not
        // wait for it.
        MobileAds.initialize(this, new InitStatusLogger(5));
        // The test device list is copied into a fresh ArrayList and applied through
        // setRequestConfiguration. That setting is global, so it affects every later ad request in
        // the app, not just those on this screen.
        List testDeviceIds = Arrays.asList("TEST_DEVICE_ID_PLACEHOLDER");
        ArrayList deviceIds = new ArrayList();
        deviceIds.clear();
        if (testDeviceIds != null) {
            deviceIds.addAll(testDeviceIds);
        }
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(deviceIds).build());


        bannerView = (AdView) findViewById(R.id.adView);

        nextButton = (Button) findViewById(R.id.nextQuestion);
        factText = (TextView) findViewById(R.id.factText);
        factImage = (ImageView) findViewById(R.id.factImage);
        counterView = (TextView) findViewById(R.id.questionCountFlags);
        shareButton = (ImageView) findViewById(R.id.shareButton);
        hintsView = (TextView) findViewById(R.id.hintCount);

        Intent i = getIntent();

        // league is null when the intent carries no "league" extra.
        league = (String)i.getStringExtra("league");

        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        hints = prefs.getInt("hints", initialHints);
        // Writes the balance into hintsView through the shared helper. onResume repeats the same
        // call.
        HintTextFormatter.formatHints(new StringBuilder(""), hints, "", hintsView);

        savedTime = 0;
        savedTime = prefs.getLong("playFunFactsTime", savedTime);
        // MediaPlayer.create returns null when the sound cannot be prepared, which is why
        // onDestroy checks for null before releasing.
        soundPlayer = MediaPlayer.create(getApplicationContext(), R.raw.swoosh);

        factTexts = new ArrayList();
        factImages = new ArrayList();

        // Texts are added in fact order 1 to 20, and the images below follow the same order.
        // Before shuffling, index k in both lists refers to fact k+1.
        HintTextFormatter.addFact(this, R.string.fact_1, factTexts);
        HintTextFormatter.addFact(this, R.string.fact_2, factTexts);
        HintTextFormatter.addFact(this, R.string.fact_3, factTexts);
        HintTextFormatter.addFact(this, R.string.fact_4, factTexts);
        HintTextFormatter.addFact(this, R.string.fact_5, factTexts);
        HintTextFormatter.addFact(this, R.string.fact_6, factTexts);
        HintTextFormatter.addFact(this, R.string.fact_7, factTexts);
        HintTextFormatter.addFact(this, R.string.fact_8, factTexts);
        HintTextFormatter.addFact(this, R.string.fact_9, factTexts);
        HintTextFormatter.addFact(this, R.string.fact_10, factTexts);
        HintTextFormatter.addFact(this, R.string.fact_11, factTexts);
        HintTextFormatter.addFact(this, R.string.fact_12, factTexts);
        HintTextFormatter.addFact(this, R.string.fact_13, factTexts);
        HintTextFormatter.addFact(this, R.string.fact_14, factTexts);
        HintTextFormatter.addFact(this, R.string.fact_15, factTexts);
        HintTextFormatter.addFact(this, R.string.fact_16, factTexts);
        HintTextFormatter.addFact(this, R.string.fact_17, factTexts);
        HintTextFormatter.addFact(this, R.string.fact_18, factTexts);
        HintTextFormatter.addFact(this, R.string.fact_19, factTexts);
        HintTextFormatter.addFact(this, R.string.fact_20, factTexts);

        factImages.add(R.drawable.fact_1_1);
        factImages.add(R.drawable.fact_2_1);
        factImages.add(R.drawable.fact_3_1);
        factImages.add(R.drawable.fact_4_1);
        factImages.add(R.drawable.fact_5_1);
        factImages.add(R.drawable.fact_6_1);
        factImages.add(R.drawable.fact_7_1);
        factImages.add(R.drawable.fact_8_1);
        factImages.add(R.drawable.fact_9_1);
        factImages.add(R.drawable.fact_10_1);
        factImages.add(R.drawable.fact_11_1);
        factImages.add(R.drawable.fact_12_1);
        factImages.add(R.drawable.fact_13_1);
        factImages.add(R.drawable.fact_14_1);
        factImages.add(R.drawable.fact_15_1);
        factImages.add(R.drawable.fact_16_1);
        factImages.add(R.drawable.fact_17_1);
        factImages.add(R.drawable.fact_18_1);
        factImages.add(R.drawable.fact_19_1);
        factImages.add(R.drawable.fact_20_1);

        // Shuffle images and texts together so each pair stays matched
        Random rnd2 = ThreadLocalRandom.current();
        // Fisher-Yates shuffle: k walks from the last index down to 1 and swaps position k with a
        // random index in 0..k, applying the same swap to both lists. For example, with k = 19 and
        // nextInt(20) returning 4, the pair at 4 moves to 19 and the old pair at 19 moves to 4, so
        // images and texts stay aligned.
        for (int k = factImages.size() - 1; k > 0; k--) {
            int index = rnd2.nextInt(k + 1);
            // Simple swap
            int a = (Integer) factImages.get(index);
            // Both values at index are saved before either list is overwritten. Without these
            // temporaries, the swap would lose one entry.
            String b = (String) factTexts.get(index);
            factImages.set(index, factImages.get(k));
            factTexts.set(index, factTexts.get(k));
            factImages.set(k, a);
            factTexts.set(k, b);
        }
        // The label starts from correctCount, the step 1 and the separator, passed through
        // appendCount. The list size, 20 here, is then appended.
        StringBuilder counterText = new StringBuilder();
        HintTextFormatter.appendCount(correctCount, 1, " / ", counterText);
        counterView.setText(counterText.append(factTexts.size()).toString());

        Random random = new Random();

        // This needs the shuffled lists and correctCount 0 in place. It runs before the listeners
        // are attached, so the first fact is already shown.
        showFact();

        // Codes 0 to 2 select next, hints and share handling within one listener class. They are
        // attached after showFact, so no tap can arrive before the lists are filled.
        nextButton.setOnClickListener(new FunFactsClickListener(this, 0));
        hintsView.setOnClickListener(new FunFactsClickListener(this, 1));
        shareButton.setOnClickListener(new FunFactsClickListener(this, 2));


        // A missing "showAds" key counts as true, so both the banner and the interstitial are
        // requested unless the flag was stored as false.
        boolean showAds = prefs.getBoolean("showAds", true);
        if (showAds) {
            try {
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();

                bannerView.loadAd(adRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Failures inside the try blocks are only printed, so a failed request leaves the
            // screen working without ads.
            bannerView.setAdListener(new AdEventForwarder(this, 4));


            adUnitId = "YOUR_AD_UNIT_ID_2";
            try {
                AdRequest.Builder builder = new AdRequest.Builder();

                AdRequest adRequest = builder.build();
                FunFactsAdCallback callback = new FunFactsAdCallback(this, 0);

                // The interstitial arrives asynchronously through AdLoadCallback, which wraps
                // FunFactsAdCallback with code 0. interstitialAd stays null until something sets
                // it.
                InterstitialAd.load(
                        this,
                        adUnitId,
                        adRequest,
                        new AdLoadCallback(this, callback, 4));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Requested outside the showAds check, so the rewarded ad loads even when the other ads
        // are turned off.
        loadRewardedAd();


        connectivityReceiver = new ConnectivityReceiver(PlayFunFacts.this, 5);
        // CONNECTIVITY_ACTION broadcasts go to a ConnectivityReceiver built with code 5. The
        // registration is undone in onDestroy.
        this.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Taken last, after setup has finished and the ad requests have started.
        startTime = System.currentTimeMillis();
    }

    /**
     * Loads through RewardedAd with its own unit id string, separate from the adUnitId field used
     * in onCreate.
     */
    public final void loadRewardedAd() {
        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = builder.build();
        // FunFactsAdCallback gets code 1 here, against code 0 for the interstitial in onCreate, so
        // the two ad paths reach the callback with different codes.
        AdLoadListener adLoadListener = new AdLoadListener(this,
                new FunFactsAdCallback(this, 1),
                5);

        RewardedAd.load(
                this,
                "YOUR_AD_UNIT_ID_1",
                adRequest,
                adLoadListener);
    }

    /**
     * correctCount must be in 0..size-1. The cast unboxes the Integer drawable id stored in the
     * raw list.
     */
    public final void showFact() {
        // For example, right after the shuffle, correctCount 0 shows whichever pair landed at
        // position 0.
        int image = (int)factImages.get(correctCount);
        String text = (String)factTexts.get(correctCount);

        factImage.setImageResource(image);
        factText.setText(text);
    }

    @Override
    public final void onDestroy() {
        try {
            // Each unregister has its own try, so an IllegalArgumentException for a receiver that
            // is not registered is printed and teardown continues.
            unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Frees the player's native resources and clears the field so the released player cannot
        // be used again.
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
        // The superclass teardown runs last, after this screen's own cleanup.
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // GetHints, opened from here, may have changed the stored balance.
        hints = prefs.getInt("hints", initialHints);
        // Refreshes hintsView the same way onCreate did.
        HintTextFormatter.formatHints(new StringBuilder(""), hints, "", hintsView);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens an exit confirmation with the fun facts message, and returning true keeps the
        // default back handling from closing the screen. Cancel has no listener and only dismisses
        // the dialog, while Yes goes to FunFactsDialogListener with code 0.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(PlayFunFacts.this, R.style.AlertDialogCustom);

            builder.setTitle(R.string.exitTitle);
            builder.setMessage(getString(R.string.exitMsgFunFacts));
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.yes, new FunFactsDialogListener(this, 0));

            builder.show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
