/*
 * Runs a no-mistakes logo quiz with four choices. onCreate loads the brand pool into the parallel
 * lists logos and answerNames, shows question currentIndex through showQuestion, and wires every
 * control to PlayNoMistakesClickListener with a numeric code. A tap on a choice reaches
 * selectAnswer, which marks it through FreePlay.markAnswer, counts correct answers and starts a
 * QuizFinishTimer that takes the run on from there. The hint balance lives in the shared
 * preferences, written on pause and read on resume, so screens opened on top see the same count.
 * The hint, not-enough-hints and exit dialogs hand their buttons to PlayNoMistakesDialogClick with
 * a code.
 */
package com.soldemex.loqo.quiz.guess.brand;

import app.listeners.AdEventForwarder;
import app.listeners.AdLoadCallback;
import app.listeners.AdLoadListener;
import app.listeners.PlayNoMistakesAdCallback;
import app.listeners.PlayNoMistakesClickListener;
import app.listeners.PlayNoMistakesDialogClick;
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
 * Four-choice logo quiz over the whole brand pool in random order; the first wrong answer ends
 * the run.
 */
public class PlayNoMistakes extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public AlertDialog helpsDialog;
    public int hints;
    public int hintsUsed;
    public TextView hintsView;
    public TextView progressView;
    public ImageView logoView;
    /**
     * Index into logos and answerNames of the question on screen; showQuestion reads both lists
     * with it, so it must stay below their size whenever that runs.
     */
    public int currentIndex = 0;
    /**
     * Raised only in selectAnswer, and only when markAnswer reports the tapped button as right.
     */
    public int correctCount = 0;
    public List<String> answerNames = new ArrayList<>();
    public List<String> links = new ArrayList<>();
    public List<Integer> logos = new ArrayList<>();
    public SharedPreferences prefs;
    public long totalPlayTime;
    public long bestTime;
    /**
     * startTime and startTimeMillis are set to the same instant at the end of onCreate.
     */
    public long startTime;
    public long startTimeMillis;
    public MediaPlayer soundPlayer;
    public Intent launchIntent;
    public String league;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public AdView adView;
    public Button firstChoice;
    public Button secondChoice;
    public Button thirdChoice;
    public Button fourthChoice;
    /**
     * choiceButtonA to choiceButtonD refer to the same four buttons as firstChoice to
     * fourthChoice; onCreate assigns both names in one statement each.
     */
    public Button choiceButtonA;
    public Button choiceButtonB;
    public Button choiceButtonC;
    public Button choiceButtonD;
    /**
     * Gate for selectAnswer: it starts TRUE, and selectAnswer sets it FALSE before marking, so
     * further taps return at once until it is set back to TRUE.
     */
    public Boolean answerOpen = Boolean.TRUE;
    public boolean lastAnswerCorrect;
    /**
     * Reset to 0 by showQuestion for every question put on screen.
     */
    public int answerState;
    /**
     * decoyChoiceA and decoyChoiceB are copied from the two-element array that
     * FreePlay.showChoices writes into.
     */
    public int decoyChoiceA;
    public int decoyChoiceB;
    /**
     * Button position 0 to 3 holding the right name, as returned by showChoices; selectAnswer
     * passes it to markAnswer with the tapped slot.
     */
    public int correctIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_no_mistakes);

        adView = (AdView) findViewById(R.id.adView);
        logoView = (ImageView) findViewById(R.id.logo);
        progressView = (TextView) findViewById(R.id.progress);
        hintsView = (TextView) findViewById(R.id.hintCount);
        firstChoice = choiceButtonA = (Button) findViewById(R.id.choice1);
        secondChoice = choiceButtonB = (Button) findViewById(R.id.choice2);
        thirdChoice = choiceButtonC = (Button) findViewById(R.id.choice3);
        fourthChoice = choiceButtonD = (Button) findViewById(R.id.choice4);

        // getStringExtra gives null when the launching intent carries no league.
        league = getIntent().getStringExtra("league");

        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        // A first run with nothing stored starts with 20 hints and none used.
        hints = prefs.getInt("hints", 20);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintsView);
        totalPlayTime = prefs.getLong("playNoMistakes", 0);
        // No best time yet is stored as 0; any finished run beats it.
        bestTime = prefs.getLong("noMistakesBestTime", 0);
        if (bestTime == 0) {
            bestTime = Long.MAX_VALUE;
        }
        soundPlayer = MediaPlayer.create(getApplicationContext(), R.raw.swoosh);

        // showQuestion relies on this call leaving logos and answerNames in step, so one index
        // picks both a logo and its name.
        FreePlay.addBrands(this, logos, answerNames, links, null, 60);

        // The first question is drawn with currentIndex still 0, before the progress text is built
        // from it.
        showQuestion();
        StringBuilder sb = new StringBuilder();
        HintTextFormatter.appendCount(currentIndex, 1, " / ", sb);
        // The progress text ends with the pool size, the most answers a run can reach.
        progressView.setText(sb.append(answerNames.size()).toString());

        // Codes 0 to 3 follow the same button order as the arrays built in showQuestion and
        // selectAnswer; codes 4 to 6 tag the more-hints control, the hint counter and the music
        // button.
        firstChoice.setOnClickListener(new PlayNoMistakesClickListener(this, 0));
        secondChoice.setOnClickListener(new PlayNoMistakesClickListener(this, 1));
        thirdChoice.setOnClickListener(new PlayNoMistakesClickListener(this, 2));
        fourthChoice.setOnClickListener(new PlayNoMistakesClickListener(this, 3));
        findViewById(R.id.moreHints).setOnClickListener(new PlayNoMistakesClickListener(this, 4));
        hintsView.setOnClickListener(new PlayNoMistakesClickListener(this, 5));
        findViewById(R.id.musicButton).setOnClickListener(new PlayNoMistakesClickListener(this, 6));

        // Banner and interstitial load only while showAds is unset or true; each load is wrapped
        // so an exception from the ad library is printed and the screen still starts.
        if (prefs.getBoolean("showAds", true)) {
            try {
                adView.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                e.printStackTrace();
            }
            adView.setAdListener(new AdEventForwarder(this, 7));
            try {
                InterstitialAd.load(this, "YOUR_AD_UNIT_ID_2", new AdRequest.Builder().build(), new AdLoadCallback(this, new PlayNoMistakesAdCallback(this, 0), 7));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The rewarded ad loads even when showAds is false; the hint dialogs offer a video in
        // either case.
        loadRewardedAd();
        // The clock starts last, so view setup and ad requests are not counted in the run's time.
        startTime = startTimeMillis = System.currentTimeMillis();
    }

    public void loadRewardedAd() {
        RewardedAd.load(this, "YOUR_AD_UNIT_ID_1", new AdRequest.Builder().build(), new AdLoadListener(this, new PlayNoMistakesAdCallback(this, 1), 8));
    }

    /**
     * Puts the logo of question currentIndex up with its name and three other names of the pool
     * on the four buttons, in random places, and shows every button again.
     */
    public void showQuestion() {
        logoView.setImageResource(logos.get(currentIndex));
        int[] decoys = new int[2];
        // showChoices fills decoys as an out-parameter and returns the position of the correct
        // name.
        correctIndex = FreePlay.showChoices(answerNames, currentIndex, new Button[]{firstChoice, secondChoice, thirdChoice, fourthChoice}, decoys);
        decoyChoiceA = decoys[0];
        decoyChoiceB = decoys[1];
        answerState = 0;
    }

    /**
     * Takes the first answer to the question shown and marks it; the timer then moves on or ends
     * the run.
     */
    public void selectAnswer(int slot) {
        if (!answerOpen) {
            return;
        }
        // Closed before markAnswer runs, so a quick second tap on the same question stops at the
        // check above.
        answerOpen = Boolean.FALSE;
        // Sound and vibration settings are read anew on each answer, so a change made on another
        // screen applies to the next one.
        lastAnswerCorrect = FreePlay.markAnswer(this, new Button[]{firstChoice, secondChoice, thirdChoice, fourthChoice}, slot, correctIndex, soundPlayer, prefs.getBoolean("isSoundOn", true), prefs.getBoolean("isVibrationOn", true));
        if (lastAnswerCorrect) {
            correctCount++;
        }
        // The timer is started after every answer, right or wrong.
        new QuizFinishTimer(this, 5).start();
    }

    /**
     * Offers a video that earns hints.
     */
    public static void onHintClick(PlayNoMistakes activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        builder.setTitle(R.string.fun_facts_hints_title);
        builder.setMessage(activity.getString(R.string.fun_facts_hints_message));
        builder.setNegativeButton(R.string.no, null);
        // The video button goes to PlayNoMistakesDialogClick code 0, as in showNotEnoughHints; the
        // negative button has no listener and only closes the dialog.
        builder.setPositiveButton(R.string.play_no_mistakes_watch_video, new PlayNoMistakesDialogClick(activity, 0));
        builder.show();
    }

    /**
     * Too few hints for the option chosen: offers a video that earns hints.
     */
    public static void showNotEnoughHints(PlayNoMistakes activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        builder.setTitle(R.string.warning);
        builder.setMessage(activity.getString(R.string.not_enough_hints));
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.play_no_mistakes_watch_video, new PlayNoMistakesDialogClick(activity, 0));
        builder.show();
    }

    /**
     * The give-up (exit) dialog: yes ends the run, cancel goes on playing.
     */
    public static void showExitDialog(PlayNoMistakes activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        builder.setTitle(R.string.play_no_mistakes_exit_title);
        builder.setMessage(activity.getString(R.string.play_no_mistakes_exit_message));
        // Cancel maps to PlayNoMistakesDialogClick code 1 and yes to code 2.
        builder.setNegativeButton(R.string.cancel, new PlayNoMistakesDialogClick(activity, 1));
        builder.setPositiveButton(R.string.yes, new PlayNoMistakesDialogClick(activity, 2));
        builder.show();
    }

    /**
     * Nothing stops while the give-up dialog is open, so play simply goes on.
     */
    public static void resumeGame(PlayNoMistakes activity) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never closes the screen directly: it opens the exit dialog and returns true, so the
        // system does not handle the key.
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
        // apply stores the balance in the background without blocking the UI thread.
        prefs.edit().putInt("hints", hints).apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        hints = prefs.getInt("hints", 20);
        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintsView);
    }

    @Override
    public void onDestroy() {
        // The player is released once the screen is gone and the field is nulled, so it is never
        // released twice.
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
        super.onDestroy();
    }
}
