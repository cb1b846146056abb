/*
 * Runs a true/false round over twenty fixed statements. onCreate builds them one at a time with
 * addStatement into five parallel lists (statement text, logo, brand name, link, truth), and
 * currentIndex points into all of them. Taps reach the static checkAnswer through
 * PlayTrueFalseClickListener. answerOpen lets only the first tap per statement count, and a
 * QuizFinishTimer moves on afterwards. useHint spends 2 hints to hide the wrong button. The exit
 * dialog ends the round or offers a video, and the hint balance is saved and reloaded around
 * pauses as in the other rounds.
 */
package com.soldemex.loqo.quiz.guess.brand;

import app.listeners.AdEventForwarder;
import app.listeners.AdLoadCallback;
import app.listeners.AdLoadListener;
import app.listeners.InitStatusLogger;
import app.listeners.PlayTrueFalseAdCallback;
import app.listeners.PlayTrueFalseClickListener;
import app.listeners.PlayTrueFalseDialogListener;
import app.listeners.QuizFinishTimer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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

import util.HintTextFormatter;

/**
 * True / False: twenty statements about where brands come from, each with the brand's logo,
 * answered true or false.
 */
public class PlayTrueFalse extends AppCompatActivity {
    public AlertDialog hintsDialog;
    public int hints;
    public int hintsUsed;
    public TextView hintsView;
    public SharedPreferences prefs;
    /**
     * Holds the statement texts: showQuestion puts entry i on statementView as a String.
     */
    public ArrayList answerNames = new ArrayList();
    /**
     * Set in onCreate to the same list object as answerNames, not to a copy.
     */
    public ArrayList questions;
    /**
     * Boolean truth of each statement, at the same index as its text.
     */
    public ArrayList answers = new ArrayList();
    public ArrayList logos = new ArrayList();
    public ArrayList brandNames = new ArrayList();
    public ArrayList wikiUrls = new ArrayList();
    public int currentIndex = 0;
    public int correctCount = 0;
    public long startTime;
    /**
     * startTime and startTimeMillis get the same instant in onCreate.
     */
    public long startTimeMillis;
    public long savedTime;
    /**
     * savedTime and totalPlayTime both start from the stored "playTrueFalseTime".
     */
    public long totalPlayTime;
    public long bestTime;
    public MediaPlayer soundPlayer;
    /**
     * Sound and vibration are read once in onCreate, so a settings change during the round isn't
     * seen here.
     */
    public boolean soundOn;
    public boolean vibrationOn;
    public Intent resultIntent;
    public String league;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public Button firstChoice;
    public Button secondChoice;
    public TextView progressView;
    public TextView statementView;
    public ImageView logoView;
    public Boolean answerOpen = Boolean.TRUE;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_true_false);
        // Starts the ads library before any ad is loaded below.
        MobileAds.initialize(this, new InitStatusLogger(17));
        logoView = (ImageView) findViewById(R.id.trueFalseLogo);
        statementView = (TextView) findViewById(R.id.trueFalseStatement);
        firstChoice = (Button) findViewById(R.id.trueFalseTrue);
        secondChoice = (Button) findViewById(R.id.trueFalseFalse);
        progressView = (TextView) findViewById(R.id.progress);
        hintsView = (TextView) findViewById(R.id.hintCount);
        adView = (AdView) findViewById(R.id.adView);

        league = getIntent().getStringExtra("league");
        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        hints = prefs.getInt("hints", 20);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        // Both fields get the stored time, or 0 when none is stored.
        savedTime = totalPlayTime = prefs.getLong("playTrueFalseTime", 0);
        // 0 (never stored, or reset) means no best time yet, so any finished round beats it.
        bestTime = prefs.getLong("trueFalseBestTime", 0);
        if (bestTime == 0) bestTime = Long.MAX_VALUE;
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        soundPlayer = MediaPlayer.create(getApplicationContext(), R.raw.swoosh);

        // The call order sets the question order. Each call appends to all five lists at once, so
        // their indexes stay in step. The brand numbers are not in sorted order; the last
        // statement uses brand 55.
        addStatement(R.string.true_false_1, 1, true);
        addStatement(R.string.true_false_2, 6, false);
        addStatement(R.string.true_false_3, 10, true);
        addStatement(R.string.true_false_4, 11, false);
        addStatement(R.string.true_false_5, 12, true);
        addStatement(R.string.true_false_6, 13, false);
        addStatement(R.string.true_false_7, 16, true);
        addStatement(R.string.true_false_8, 18, false);
        addStatement(R.string.true_false_9, 19, true);
        addStatement(R.string.true_false_10, 26, true);
        addStatement(R.string.true_false_11, 28, false);
        addStatement(R.string.true_false_12, 37, true);
        addStatement(R.string.true_false_13, 39, false);
        addStatement(R.string.true_false_14, 43, true);
        addStatement(R.string.true_false_15, 45, false);
        addStatement(R.string.true_false_16, 49, true);
        addStatement(R.string.true_false_17, 51, false);
        addStatement(R.string.true_false_18, 58, true);
        addStatement(R.string.true_false_19, 59, false);
        addStatement(R.string.true_false_20, 55, true);
        // Aliases the statement list rather than copying it.
        questions = answerNames;

        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintsView);
        showQuestion();
        StringBuilder sb = new StringBuilder();
        // The progress text is the count built by appendCount, then " / " and the total, 20 here.
        HintTextFormatter.appendCount(currentIndex, 1, " / ", sb);
        progressView.setText(sb.append(answerNames.size()).toString());

        // Kind 0 is true (firstChoice) and kind 1 is false (secondChoice), matching the answer
        // numbers that checkAnswer expects.
        firstChoice.setOnClickListener(new PlayTrueFalseClickListener(this, 0));
        secondChoice.setOnClickListener(new PlayTrueFalseClickListener(this, 1));
        // Kind 2 is the hint button and kind 3 the hint count; the music button is kind 4.
        findViewById(R.id.trueFalseHint).setOnClickListener(new PlayTrueFalseClickListener(this, 2));
        hintsView.setOnClickListener(new PlayTrueFalseClickListener(this, 3));
        findViewById(R.id.musicButton).setOnClickListener(new PlayTrueFalseClickListener(this, 4));

        // Banner and interstitial load only while showAds is true, which it is by default. The
        // rewarded ad below loads either way.
        if (prefs.getBoolean("showAds", true)) {
            adView.setAdListener(new AdEventForwarder(this, 16));
            adView.loadAd(new AdRequest.Builder().build());
            InterstitialAd.load(this, "YOUR_AD_UNIT_ID_2", new AdRequest.Builder().build(),
                    new AdLoadCallback(this, new PlayTrueFalseAdCallback(this, 1), 16));
        }
        loadRewardedAd();
        startTime = startTimeMillis = System.currentTimeMillis();
    }

    /** One statement: its text, the brand it is about (logo, name, article) and whether it is true. */
    public void addStatement(int textId, int brand, boolean isTrue) {
        HintTextFormatter.addFact(this, textId, answerNames);
        // The brand number picks the drawable by name, for example brand 6 gives "logo_brand_6".
        logos.add(getResources().getIdentifier("logo_brand_" + brand, "drawable", getPackageName()));
        // The same brand number picks the name and link from pool strings with the prefixes
        // "brand_" and "brand_link_".
        brandNames.add(FreePlay.poolString(this, "brand_", brand));
        wikiUrls.add(FreePlay.poolString(this, "brand_link_", brand));
        answers.add(isTrue);
    }

    public void showQuestion() {
        logoView.setImageResource((Integer) logos.get(currentIndex));
        statementView.setText((String) answerNames.get(currentIndex));
        firstChoice.setVisibility(View.VISIBLE);
        secondChoice.setVisibility(View.VISIBLE);
    }

    /** answer 0 is "true", 1 "false"; counted once per statement, then the timer moves on. */
    public static void checkAnswer(PlayTrueFalse activity, int answer) {
        if (!activity.answerOpen) return;
        activity.answerOpen = Boolean.FALSE;
        // The index of the right button: 0 (true) when the statement is true, 1 otherwise. For
        // statement 2, added as false, right is 1, so only a tap on secondChoice counts.
        int right = (Boolean) activity.answers.get(activity.currentIndex) ? 0 : 1;
        if (FreePlay.markAnswer(activity, new Button[]{activity.firstChoice, activity.secondChoice}, answer, right, activity.soundPlayer, activity.soundOn, activity.vibrationOn)) activity.correctCount++;
        // A new timer of kind 11 is started after each answer; no reference is kept.
        new QuizFinishTimer(activity, 11).start();
    }

    /**
     * Spends 2 hints to hide the wrong answer, leaving the right one to tap; with fewer than 2 the
     * warning dialog, whose OK opens the exit dialog with its video offer.
     */
    public static void useHint(PlayTrueFalse activity) {
        // Does nothing once the statement has been answered, so no hints are spent after the tap.
        if (!activity.answerOpen) return;
        // Costs 2 hints; with fewer, the warning dialog is shown and nothing is spent.
        if (activity.hints < 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(R.string.warning);
            builder.setMessage(R.string.not_enough_hints);
            builder.setPositiveButton(R.string.ok, new PlayTrueFalseDialogListener(activity, 2));
            builder.show();
            return;
        }
        // With 3 hints the balance drops to 1 and hintsUsed rises by 2.
        activity.hints -= 2;
        activity.hintsUsed += 2;
        HintTextFormatter.formatHints(new StringBuilder(), activity.hints, "", activity.hintsView);
        // Hides the button for the wrong answer: false when the statement is true, true otherwise.
        // INVISIBLE keeps the other button in place.
        if ((Boolean) activity.answers.get(activity.currentIndex)) {
            activity.secondChoice.setVisibility(View.INVISIBLE);
        } else {
            activity.firstChoice.setVisibility(View.INVISIBLE);
        }
    }

    /** Ends the round ("yes") or offers a rewarded video for hints; cancel plays on. */
    public static void showExitDialog(PlayTrueFalse activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        builder.setTitle(R.string.exitTitle);
        builder.setMessage(R.string.true_false_exit_message);
        builder.setNegativeButton(R.string.cancel, null);
        // The neutral button is the video offer (kind 1), the positive button is Yes (kind 0), and
        // Cancel only dismisses.
        builder.setNeutralButton(R.string.true_false_video, new PlayTrueFalseDialogListener(activity, 1));
        builder.setPositiveButton(R.string.yes, new PlayTrueFalseDialogListener(activity, 0));
        builder.show();
    }

    public void loadRewardedAd() {
        RewardedAd.load(this, "YOUR_AD_UNIT_ID_1", new AdRequest.Builder().build(),
                new AdLoadListener(this, new PlayTrueFalseAdCallback(this, 0), 17));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and leads to the exit dialog instead of closing the screen.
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
        // apply() saves the balance in the background before another screen reads it.
        prefs.edit().putInt("hints", hints).apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the balance so hints earned elsewhere show on return, with 20 when none are
        // stored.
        hints = prefs.getInt("hints", 20);
        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintsView);
    }

    @Override
    public void onDestroy() {
        // Releases the sound player and clears the field; no timer reference is held here to
        // cancel.
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
        super.onDestroy();
    }
}
