/*
 * Runs one level of the multiple-choice logo quiz. onCreate reads the level number from the intent
 * and builds the 60-name pool plus the level's answers, links and logos as parallel lists. It then
 * shows the first question and hands every button to a PlayLevelsClickListener that receives this
 * activity. A tap reaches checkAnswer, which takes only the first answer per question, lets
 * FreePlay.markAnswer judge it, counts right answers and starts QuizFinishTimer. The hint balance
 * lives in the "gfrghtd" preferences, written on pause and read again on resume.
 */
package com.soldemex.loqo.quiz.guess.brand;

import app.listeners.AdEventForwarder;
import app.listeners.AdLoadCallback;
import app.listeners.AdLoadListener;
import app.listeners.PlayLevelsAdCallback;
import app.listeners.PlayLevelsClickListener;
import app.listeners.PlayLevelsDialogListener;
import app.listeners.QuizFinishTimer;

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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import util.HintTextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of the four-choice logo quiz. Level N ("LevelN" in the "Levels" extra) asks the
 * brands 4N-3 to 4N of the brand pool; answering every logo of it right solves it.
 */
public class PlayLevels extends AppCompatActivity {

    /**
     * A level's pool positions start at QUESTIONS_PER_LEVEL * (level - 1), both when onCreate
     * picks the answers and when showQuestion asks for choices.
     */
    public static final int QUESTIONS_PER_LEVEL = 4;
    public AlertDialog hintsDialog;
    /**
     * Hint balance, read from "hints" with 20 when nothing is stored yet, and written back in
     * onPause.
     */
    public int hints;
    public int hintsUsed;
    public TextView hintsView;
    public TextView progressView;
    public ImageView logoView;
    /**
     * Index of the shown question into answerNames, wikiUrls and logos; showQuestion reads logos
     * at it, so it must stay below their size of 4.
     */
    public int currentIndex = 0;
    /**
     * Number of first taps that markAnswer judged right.
     */
    public int correctCount = 0;
    /**
     * Names brand_1 to brand_60 in resource order; the answer loop reads brand_n at position n -
     * 1, so the pool must keep that order.
     */
    public List<String> poolNames = new ArrayList<>();
    /**
     * answerNames, wikiUrls and logos are parallel: entry i of each belongs to question i of the
     * level.
     */
    public List<String> answerNames = new ArrayList<>();
    public List<String> wikiUrls = new ArrayList<>();
    public List<Integer> logos = new ArrayList<>();
    public SharedPreferences prefs;
    /**
     * playTime and totalPlayTime both start from the stored "playLevelsTime"; startTime and
     * startTimeMillis both get the clock time at the end of onCreate.
     */
    public long playTime;
    public long totalPlayTime;
    public long startTime;
    public long startTimeMillis;
    public MediaPlayer soundPlayer;
    public Intent launchIntent;
    public String levelName;
    public String league;
    public int level;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public AdView adView;
    public Button firstChoice;
    public Button secondChoice;
    public Button thirdChoice;
    public Button fourthChoice;
    /**
     * choiceButtonA to D are the same four buttons as firstChoice to fourthChoice, assigned
     * together in onCreate.
     */
    public Button choiceButtonA;
    public Button choiceButtonB;
    public Button choiceButtonC;
    public Button choiceButtonD;
    /**
     * True while the shown question waits for an answer; checkAnswer sets it false on the first
     * tap so later taps are ignored until it is opened again.
     */
    public Boolean answerOpen = Boolean.TRUE;
    /**
     * Reset to 0 by showQuestion for every new question.
     */
    public int answerState;
    /**
     * The two values FreePlay.showChoices left in its decoys array for the shown question.
     */
    public int decoyChoiceA;
    public int decoyChoiceB;
    /**
     * Value showChoices returned for the shown question; checkAnswer hands it to markAnswer
     * together with the tapped slot.
     */
    public int correctIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_levels);

        adView = (AdView) findViewById(R.id.adView);
        logoView = (ImageView) findViewById(R.id.logo);
        progressView = (TextView) findViewById(R.id.progress);
        hintsView = (TextView) findViewById(R.id.hintCount);
        // Each chained assignment gives both field names the same button.
        firstChoice = choiceButtonA = (Button) findViewById(R.id.choice1);
        secondChoice = choiceButtonB = (Button) findViewById(R.id.choice2);
        thirdChoice = choiceButtonC = (Button) findViewById(R.id.choice3);
        fourthChoice = choiceButtonD = (Button) findViewById(R.id.choice4);

        // The extra must be "Level" followed by digits: substring(5) drops the five letters of
        // "Level", so "Level3" gives 3. A missing extra or any other text makes this line or
        // parseInt throw.
        levelName = league = getIntent().getStringExtra("Levels");
        level = Integer.parseInt(levelName.substring(5));

        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        hints = prefs.getInt("hints", 20);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintsView);
        playTime = totalPlayTime = prefs.getLong("playLevelsTime", 0);
        soundPlayer = MediaPlayer.create(getApplicationContext(), R.raw.swoosh);

        // The whole pool is loaded before the level's slice, because the answers are taken out of
        // it by position and showChoices receives all of it.
        for (int n = 1; n <= 60; n++) {
            HintTextFormatter.addFact(this, getResources().getIdentifier("brand_" + n, "string", getPackageName()), poolNames);
        }
        // For level 3 the loop runs n = 9 to 12. The answers are pool positions 8 to 11, the links
        // brand_link_9 to 12 and the logos logo_brand_9 to 12.
        for (int n = QUESTIONS_PER_LEVEL * (level - 1) + 1; n <= QUESTIONS_PER_LEVEL * level; n++) {
            answerNames.add(poolNames.get(n - 1));
            HintTextFormatter.addFact(this, getResources().getIdentifier("brand_link_" + n, "string", getPackageName()), wikiUrls);
            logos.add(getResources().getIdentifier("logo_brand_" + n, "drawable", getPackageName()));
        }

        // The lists must be filled before this call, since showQuestion reads logos and poolNames
        // at currentIndex.
        showQuestion();
        StringBuilder sb = new StringBuilder();
        HintTextFormatter.appendCount(currentIndex, 1, " / ", sb);
        // The progress text ends with answerNames.size(), the level length of 4.
        progressView.setText(sb.append(answerNames.size()).toString());

        // Listener codes 0 to 3 go to the four choice buttons in order, 4 to the exit button, 5 to
        // the hint counter and 6 to the music button.
        firstChoice.setOnClickListener(new PlayLevelsClickListener(this, 0));
        secondChoice.setOnClickListener(new PlayLevelsClickListener(this, 1));
        thirdChoice.setOnClickListener(new PlayLevelsClickListener(this, 2));
        fourthChoice.setOnClickListener(new PlayLevelsClickListener(this, 3));
        findViewById(R.id.exitButton).setOnClickListener(new PlayLevelsClickListener(this, 4));
        hintsView.setOnClickListener(new PlayLevelsClickListener(this, 5));
        findViewById(R.id.musicButton).setOnClickListener(new PlayLevelsClickListener(this, 6));

        // Banner and interstitial load only when "showAds" is true or unset. The rewarded ad below
        // is loaded either way.
        if (prefs.getBoolean("showAds", true)) {
            try {
                adView.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                e.printStackTrace();
            }
            adView.setAdListener(new AdEventForwarder(this, 5));
            try {
                // A load call that throws is caught and printed, so the screen still opens.
                InterstitialAd.load(this, "YOUR_AD_UNIT_ID_2", new AdRequest.Builder().build(), new AdLoadCallback(this, new PlayLevelsAdCallback(this, 0), 5));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        loadRewardedAd();
        startTime = startTimeMillis = System.currentTimeMillis();
    }

    public void loadRewardedAd() {
        // The load result goes through AdLoadListener to PlayLevelsAdCallback with code 1, while
        // the interstitial uses code 0.
        RewardedAd.load(this, "YOUR_AD_UNIT_ID_1", new AdRequest.Builder().build(), new AdLoadListener(this, new PlayLevelsAdCallback(this, 1), 6));
    }

    /**
     * Puts the logo of question currentIndex up with its name and three other names of the pool
     * on the four buttons, in random places, and shows every button again.
     */
    public void showQuestion() {
        logoView.setImageResource(logos.get(currentIndex));
        int[] decoys = new int[2];
        // Pool position of the shown question: level 3 with currentIndex 1 gives 4 * 2 + 1 = 9,
        // which is brand_10, matching logos.get(1) = logo_brand_10.
        correctIndex = FreePlay.showChoices(poolNames, QUESTIONS_PER_LEVEL * (level - 1) + currentIndex, new Button[]{firstChoice, secondChoice, thirdChoice, fourthChoice}, decoys);
        decoyChoiceA = decoys[0];
        decoyChoiceB = decoys[1];
        answerState = 0;
    }

    /**
     * Takes the first answer to the question shown and marks it; the timer then moves on.
     */
    public void checkAnswer(int slot) {
        if (!answerOpen) {
            return;
        }
        answerOpen = Boolean.FALSE;
        // markAnswer gets the sound and vibration settings, both on when unset, and a true result
        // counts as a right answer.
        if (FreePlay.markAnswer(this, new Button[]{firstChoice, secondChoice, thirdChoice, fourthChoice}, slot, correctIndex, soundPlayer, prefs.getBoolean("isSoundOn", true), prefs.getBoolean("isVibrationOn", true))) {
            correctCount++;
        }
        // Started whether or not the answer was right.
        new QuizFinishTimer(this, 4).start();
    }

    public static void showExitDialog(PlayLevels activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        builder.setTitle(R.string.play_levels_exit_title);
        builder.setMessage(activity.getString(R.string.play_levels_exit_message));
        // A null listener means Cancel only closes the dialog.
        builder.setNegativeButton(R.string.cancel, null);
        // Yes is handled by PlayLevelsDialogListener with code 0.
        builder.setPositiveButton(R.string.yes, new PlayLevelsDialogListener(activity, 0));
        builder.show();
    }

    /**
     * Too few hints for the option chosen: offers a video that earns hints.
     */
    public static void showNotEnoughHints(PlayLevels activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        builder.setTitle(R.string.warning);
        builder.setMessage(activity.getString(R.string.not_enough_hints));
        builder.setNegativeButton(R.string.cancel, null);
        // Accepting the video offer goes to PlayLevelsDialogListener with code 1.
        builder.setPositiveButton(R.string.play_levels_watch_video, new PlayLevelsDialogListener(activity, 1));
        builder.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the default action never closes the screen and leaving
        // goes through the exit dialog.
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
        // Only the hint balance is written here. hintsUsed and the play times are not.
        prefs.edit().putInt("hints", hints).apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the balance is read and shown a second time
        // at start. On return from another screen it picks up whatever balance that screen stored.
        hints = prefs.getInt("hints", 20);
        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintsView);
    }

    @Override
    public void onDestroy() {
        // MediaPlayer.create returns null when it cannot build a player, hence the check before
        // release.
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
        super.onDestroy();
    }
}
