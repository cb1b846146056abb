/*
 * Runs the endless four-choice quiz. onCreate loads the brand pool through FreePlay.addBrands,
 * restores hints, sound and vibration from the shared preferences file, shows the first question
 * and wires the buttons to UnlimitedClickListener codes. showQuestion draws each logo, and
 * selectAnswer scores a chosen index with FreePlay.markAnswer and starts a QuizFinishTimer. The
 * back key opens the exit dialog. Banner and interstitial ads load only while showAds is true,
 * while a rewarded ad always loads.
 */
package com.soldemex.loqo.quiz.guess.brand;

import app.listeners.AdEventForwarder;
import app.listeners.AdLoadCallback;
import app.listeners.AdLoadListener;
import app.listeners.InitStatusLogger;
import app.listeners.QuizFinishTimer;
import app.listeners.UnlimitedAdCallback;
import app.listeners.UnlimitedClickListener;
import app.listeners.UnlimitedDialogClick;

import android.content.Context;
import android.content.Intent;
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.Random;

import util.HintTextFormatter;

/**
 * Unlimited: logos from the whole brand pool, drawn at random without end, each with four names to
 * choose from, until the player leaves.
 */
public class Unlimited extends AppCompatActivity {

    public AlertDialog hintsDialog;
    public int hints;
    public int hintsUsed;
    public TextView hintsText;
    public TextView hintCountView;
    public SharedPreferences prefs;
    /**
     * logos receives the drawable ids and questions the brand names from FreePlay.addBrands, so
     * one currentIndex is used to read both.
     */
    public ArrayList logos = new ArrayList();
    public ArrayList questions = new ArrayList();
    public ArrayList links = new ArrayList();
    /**
     * Set to the same list as questions after loading, not to a copy.
     */
    public ArrayList titles;
    public int currentIndex = 0;
    public int correctAnswers = 0;
    public long startTime;
    public long totalPlayTime;
    public MediaPlayer mediaPlayer;
    public boolean soundOn;
    public boolean vibrationOn;
    public Intent resultIntent;
    public String league;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public Button firstChoice;
    public Button secondChoice;
    public Button thirdChoice;
    public Button fourthChoice;
    public Button choiceButtonA;
    public Button choiceButtonB;
    public Button choiceButtonC;
    public Button choiceButtonD;
    public int clickCount;
    public int decoySlot1;
    public int decoySlot2;
    /**
     * Position returned by FreePlay.showChoices and passed to markAnswer together with the tapped
     * index.
     */
    public int correctIndex;
    /**
     * Guards against a second tap on the same question: selectAnswer returns at once while this is
     * FALSE.
     */
    public Boolean answerOpen = Boolean.TRUE;
    public ImageView logoView;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlimited);
        MobileAds.initialize(this, new InitStatusLogger(18));
        logoView = (ImageView) findViewById(R.id.logo);
        // Each choice button is held in two fields: firstChoice and choiceButtonA are the same
        // view, and likewise for B to D.
        firstChoice = choiceButtonA = (Button) findViewById(R.id.choiceA);
        secondChoice = choiceButtonB = (Button) findViewById(R.id.choiceB);
        thirdChoice = choiceButtonC = (Button) findViewById(R.id.choiceC);
        fourthChoice = choiceButtonD = (Button) findViewById(R.id.choiceD);
        hintsText = hintCountView = (TextView) findViewById(R.id.hintCount);
        adView = (AdView) findViewById(R.id.adView);

        league = getIntent().getStringExtra("league");
        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        hints = prefs.getInt("hints", 20);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        totalPlayTime = prefs.getLong("playUnlimited", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.swoosh);

        // Has to run before showQuestion, which draws from questions; an empty list would make
        // Random.nextInt(0) throw because a zero bound is rejected.
        FreePlay.addBrands(this, logos, questions, links, null, 60);
        titles = questions;
        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintsText);
        showQuestion();

        // Choice codes 0 to 3 follow the same button order as the arrays built in showQuestion and
        // selectAnswer.
        firstChoice.setOnClickListener(new UnlimitedClickListener(this, 0));
        secondChoice.setOnClickListener(new UnlimitedClickListener(this, 1));
        thirdChoice.setOnClickListener(new UnlimitedClickListener(this, 2));
        fourthChoice.setOnClickListener(new UnlimitedClickListener(this, 3));
        hintsText.setOnClickListener(new UnlimitedClickListener(this, 5));
        findViewById(R.id.musicButton).setOnClickListener(new UnlimitedClickListener(this, 6));

        // RemoveAds.onAdsRemoved stores false under this key after a purchase, so neither banner
        // nor interstitial loads then; the rewarded ad below loads either way.
        if (prefs.getBoolean("showAds", true)) {
            adView.setAdListener(new AdEventForwarder(this, 17));
            adView.loadAd(new AdRequest.Builder().build());
            InterstitialAd.load(this, "YOUR_AD_UNIT_ID_2", new AdRequest.Builder().build(),
                    new AdLoadCallback(this, new UnlimitedAdCallback(this, 0), 17));
        }
        loadRewardAd();
        startTime = System.currentTimeMillis();
    }

    /**
     * A random logo of the pool, with its name and three other names on the buttons.
     */
    public void showQuestion() {
        // Draws with replacement from a fresh Random. With 100 brands each logo has a 1 in 100
        // chance per question, and the same logo can follow itself.
        currentIndex = new Random().nextInt(questions.size());
        logoView.setImageResource((Integer) logos.get(currentIndex));
        int[] decoys = new int[2];
        // showChoices puts names on the four buttons, fills decoys with two values and returns the
        // button that got the right name.
        correctIndex = FreePlay.showChoices(questions, currentIndex, new Button[]{choiceButtonA, choiceButtonB, choiceButtonC, choiceButtonD}, decoys);
        decoySlot1 = decoys[0];
        decoySlot2 = decoys[1];
        clickCount = 0;
    }

    public void selectAnswer(int index) {
        if (!answerOpen) return;
        // Closed before scoring, so a quick double tap cannot count twice.
        answerOpen = Boolean.FALSE;
        if (FreePlay.markAnswer(this, new Button[]{firstChoice, secondChoice, thirdChoice, fourthChoice}, index, correctIndex, mediaPlayer, soundOn, vibrationOn)) correctAnswers++;
        new QuizFinishTimer(this, 13).start();
    }

    public void loadRewardAd() {
        RewardedAd.load(this, "YOUR_AD_UNIT_ID_1", new AdRequest.Builder().build(),
                new AdLoadListener(this, new UnlimitedAdCallback(this, 1), 18));
    }

    /** Play goes on: the dialog has closed itself and nothing was paused. */
    public static void resumeGame(Unlimited unlimited) {
    }

    /**
     * Too few hints: offers a rewarded video ("yes") or plays on ("no").
     */
    public static void showNotEnoughHints(Unlimited unlimited) {
        AlertDialog.Builder builder = new AlertDialog.Builder(unlimited);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.not_enough_hints);
        builder.setMessage(R.string.free_play_video_offer);
        // Code 2 is also the exit dialog's cancel, so both refusals get the same
        // UnlimitedDialogClick handling; the two yes buttons differ, code 1 here and code 0 there.
        builder.setNegativeButton(R.string.no, new UnlimitedDialogClick(unlimited, 2));
        builder.setPositiveButton(R.string.yes, new UnlimitedDialogClick(unlimited, 1));
        builder.show();
    }

    /**
     * The hints menu's give-up row and the back key: the exit dialog, whose "yes" ends the round.
     */
    public static void showExitDialog(Unlimited unlimited) {
        AlertDialog.Builder builder = new AlertDialog.Builder(unlimited, R.style.AlertDialogCustom);
        builder.setTitle(R.string.free_play_exit_title);
        builder.setMessage(R.string.unlimited_exit_message);
        builder.setNegativeButton(R.string.cancel, new UnlimitedDialogClick(unlimited, 2));
        builder.setPositiveButton(R.string.yes, new UnlimitedDialogClick(unlimited, 0));
        builder.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity is not finished here and leaving goes
        // through the dialog.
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
        prefs.edit().putInt("hints", hints).apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onCreate; it re-reads the balance another screen may have changed,
        // using the same default of 20.
        hints = prefs.getInt("hints", 20);
        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintsText);
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy and then nulled, so the player is not used after its
        // resources are freed.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
