/*
 * Runs a timed four-choice logo round. onCreate reads the hint balance, saved time and best time
 * from shared preferences. It then has FreePlay.addBrands fill three parallel lists (logos,
 * answerNames, wikiUrls) with QUESTIONS brands, shows the first one and starts firstTimer. Each
 * tap on a choice goes through PlayTimeClickListener to checkAnswer, and the answerOpen gate lets
 * only the first tap count. checkAnswer scores the tap with FreePlay.markAnswer and starts
 * secondTimer. The hint balance is written in onPause and read back in onResume, and onDestroy
 * cancels both timers and releases the sound player.
 */
package com.soldemex.loqo.quiz.guess.brand;

import app.listeners.AdEventForwarder;
import app.listeners.AdLoadCallback;
import app.listeners.AdLoadListener;
import app.listeners.PlayTimeAdCallback;
import app.listeners.PlayTimeClickListener;
import app.listeners.PlayTimeCountdown;
import app.listeners.PlayTimeDialogListener;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import util.HintTextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Timed four-choice logo quiz: as many of QUESTIONS random brands of the pool as the player
 * answers before ROUND_MILLIS run out. The record is the most right answers in a round; the best
 * time is the quickest round in which every question was answered.
 */
public class PlayTime extends AppCompatActivity {

    /**
     * Number of brands drawn per round; PlayTimeWrite draws the same number.
     */
    public static final int QUESTIONS = 20;
    /**
     * Round length in milliseconds: 60000 ms is one minute. PlayTimeWrite uses it for its clock
     * too.
     */
    public static final long ROUND_MILLIS = 60000L;
    public AlertDialog helpsDialog;
    public int hints;
    public int hintsUsed;
    public TextView hintsView;
    public TextView progressView;
    public TextView timeView;
    public ImageView logoView;
    /**
     * Index shared by logos, answerNames and wikiUrls; entry i of each list is the same brand.
     */
    public int currentIndex = 0;
    public int correctCount = 0;
    public List<String> answerNames = new ArrayList<>();
    public List<String> wikiUrls = new ArrayList<>();
    public List<Integer> logos = new ArrayList<>();
    public SharedPreferences prefs;
    public long savedTime;
    public long bestTime;
    public long startTime;
    public MediaPlayer soundPlayer;
    public Intent nextIntent;
    public String league;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public AdView adView;
    public Button choiceButtonA;
    public Button choiceButtonB;
    public Button choiceButtonC;
    public Button choiceButtonD;
    /**
     * Gate for checkAnswer: it starts TRUE and checkAnswer closes it on the first tap. checkAnswer
     * itself never reopens it.
     */
    public Boolean answerOpen = Boolean.TRUE;
    /**
     * Set to 0 each time showQuestion puts up a new question.
     */
    public int answerState;
    /**
     * decoyChoiceA, decoyChoiceB and correctIndex are copied from what FreePlay.showChoices
     * returns for the question shown.
     */
    public int decoyChoiceA;
    public int decoyChoiceB;
    public int correctIndex;
    /**
     * Both timers are kept so that onDestroy can cancel them. secondTimer holds only the latest
     * one started.
     */
    public CountDownTimer firstTimer;
    public CountDownTimer secondTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_time);

        adView = (AdView) findViewById(R.id.adView);
        logoView = (ImageView) findViewById(R.id.logo);
        progressView = (TextView) findViewById(R.id.progress);
        hintsView = (TextView) findViewById(R.id.hintCount);
        timeView = (TextView) findViewById(R.id.clock);
        choiceButtonA = (Button) findViewById(R.id.choice1);
        choiceButtonB = (Button) findViewById(R.id.choice2);
        choiceButtonC = (Button) findViewById(R.id.choice3);
        choiceButtonD = (Button) findViewById(R.id.choice4);

        // getStringExtra returns null when the starting intent has no "league" extra.
        league = getIntent().getStringExtra("league");

        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        // A hint balance that was never stored starts at 20, and hints used starts at 0.
        hints = prefs.getInt("hints", 20);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintsView);
        savedTime = prefs.getLong("playTime", 0);
        // No best time yet is stored as 0; any round with every question answered beats it.
        bestTime = prefs.getLong("playTimeBestTime", 0);
        if (bestTime == 0) {
            bestTime = Long.MAX_VALUE;
        }
        // MediaPlayer.create returns null when the sound can't be prepared, which is why onDestroy
        // checks for null.
        soundPlayer = MediaPlayer.create(getApplicationContext(), R.raw.swoosh);

        // Fills the three lists with QUESTIONS entries; the fourth list argument is null. This
        // must run before showQuestion, which reads logos.get(currentIndex).
        FreePlay.addBrands(this, logos, answerNames, wikiUrls, null, QUESTIONS);

        showQuestion();
        // Progress text is the count built by appendCount, followed by the total
        // answerNames.size() (20 when addBrands filled QUESTIONS entries).
        StringBuilder sb = new StringBuilder();
        HintTextFormatter.appendCount(currentIndex, 1, " / ", sb);
        progressView.setText(sb.append(answerNames.size()).toString());

        // Kinds 0 to 3 are buttons A to D, the same slot order that checkAnswer compares with
        // correctIndex.
        choiceButtonA.setOnClickListener(new PlayTimeClickListener(this, 0));
        choiceButtonB.setOnClickListener(new PlayTimeClickListener(this, 1));
        choiceButtonC.setOnClickListener(new PlayTimeClickListener(this, 2));
        choiceButtonD.setOnClickListener(new PlayTimeClickListener(this, 3));
        // Kinds 4 to 6 are exit, hints and music.
        findViewById(R.id.exitButton).setOnClickListener(new PlayTimeClickListener(this, 4));
        hintsView.setOnClickListener(new PlayTimeClickListener(this, 5));
        findViewById(R.id.musicButton).setOnClickListener(new PlayTimeClickListener(this, 6));

        // Ads load only while the showAds preference is true, which it is by default. A banner or
        // interstitial that fails to load is printed and the round goes on without it.
        if (prefs.getBoolean("showAds", true)) {
            try {
                adView.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                e.printStackTrace();
            }
            adView.setAdListener(new AdEventForwarder(this, 14));
            try {
                InterstitialAd.load(this, "YOUR_AD_UNIT_ID_2", new AdRequest.Builder().build(), new AdLoadCallback(this, new PlayTimeAdCallback(this, 0), 14));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The rewarded ad loads whatever showAds says.
        loadRewardedAd();
        // The start time is taken after all setup, just before the countdown starts, so setup
        // isn't counted in the round time.
        startTime = System.currentTimeMillis();
        firstTimer = new PlayTimeCountdown(this, 0);
        firstTimer.start();
    }

    public void loadRewardedAd() {
        // Load callback kind 1, so the rewarded ad's events come back to this activity apart from
        // the interstitial's (kind 0).
        RewardedAd.load(this, "YOUR_AD_UNIT_ID_1", new AdRequest.Builder().build(), new AdLoadListener(this, new PlayTimeAdCallback(this, 1), 15));
    }

    /**
     * Puts the logo of question currentIndex up with its name and three other names of the pool
     * on the four buttons, in random places, and shows every button again.
     */
    public void showQuestion() {
        logoView.setImageResource(logos.get(currentIndex));
        // A two-slot buffer that showChoices fills with the two decoys, which are then copied into
        // fields.
        int[] decoys = new int[2];
        correctIndex = FreePlay.showChoices(answerNames, currentIndex, new Button[]{choiceButtonA, choiceButtonB, choiceButtonC, choiceButtonD}, decoys);
        decoyChoiceA = decoys[0];
        decoyChoiceB = decoys[1];
        answerState = 0;
    }

    /**
     * Takes the first answer to the question shown and marks it; after a second the next question
     * follows.
     */
    public void checkAnswer(int slot) {
        if (!answerOpen) {
            return;
        }
        answerOpen = Boolean.FALSE;
        // Sound and vibration settings are read on every tap, so a change takes effect at once.
        // markAnswer returns true only when slot matches correctIndex, and only then is the point
        // counted.
        if (FreePlay.markAnswer(this, new Button[]{choiceButtonA, choiceButtonB, choiceButtonC, choiceButtonD}, slot, correctIndex, soundPlayer, prefs.getBoolean("isSoundOn", true), prefs.getBoolean("isVibrationOn", true))) {
            correctCount++;
        }
        // A new timer is made for each answer, and the field keeps the newest one so onDestroy can
        // cancel it.
        secondTimer = new PlayTimeCountdown(this, 1);
        secondTimer.start();
    }

    public static void showExitDialog(PlayTime activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        builder.setTitle(R.string.play_time_exit_title);
        builder.setMessage(activity.getString(R.string.play_time_exit_message));
        // Cancel has no listener, so it only closes the dialog and the round goes on; Yes is
        // handled by dialog listener kind 0.
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.yes, new PlayTimeDialogListener(activity, 0));
        builder.show();
    }

    /**
     * Too few hints for the option chosen: offers a video that earns hints.
     */
    public static void showNotEnoughHints(PlayTime activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        builder.setTitle(R.string.warning);
        builder.setMessage(activity.getString(R.string.not_enough_hints));
        builder.setNegativeButton(R.string.cancel, null);
        // The video offer is dialog listener kind 1.
        builder.setPositiveButton(R.string.play_time_watch_video, new PlayTimeDialogListener(activity, 1));
        builder.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the activity isn't finished directly; the player
        // confirms through the exit dialog instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The balance is stored when another screen (GetHints) opens over this one, and read back on return. */
    @Override
    public void onPause() {
        super.onPause();
        // apply() writes in the background, so the balance is saved before the next screen reads
        // it.
        prefs.edit().putInt("hints", hints).apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the balance again, so hints earned on the other screen are shown on return.
        hints = prefs.getInt("hints", 20);
        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintsView);
    }

    @Override
    public void onDestroy() {
        // Cancels both countdowns so neither fires into a destroyed activity.
        if (firstTimer != null) {
            firstTimer.cancel();
        }
        if (secondTimer != null) {
            secondTimer.cancel();
        }
        if (soundPlayer != null) {
            // Releases the sound player's resources and clears the field so the null check holds.
            soundPlayer.release();
            soundPlayer = null;
        }
        super.onDestroy();
    }
}
