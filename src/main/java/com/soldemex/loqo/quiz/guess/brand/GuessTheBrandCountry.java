/*
 * Plays a multiple-choice round in which each logo is shown with four country buttons and one tap
 * per question is scored. onCreate reads the hint balance, times and settings from shared
 * preferences, builds the round through FreePlay.addBrands, shows the first question and wires
 * every button to a GuessCountryClickListener by code. A tap reaches checkAnswer, which locks
 * further taps, lets FreePlay.markAnswer judge the choice and starts a QuizFinishTimer. The
 * dialogs route their yes buttons to GuessCountryDialogListener, and the hint balance is written
 * on pause and reread on resume, so a screen opened over this one can change it.
 */
package com.soldemex.loqo.quiz.guess.brand;

import app.listeners.AdEventForwarder;
import app.listeners.AdLoadCallback;
import app.listeners.AdLoadListener;
import app.listeners.GuessCountryAdCallback;
import app.listeners.GuessCountryClickListener;
import app.listeners.GuessCountryDialogListener;
import app.listeners.InitStatusLogger;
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.List;

import util.HintTextFormatter;

/**
 * Guess the brand's country: a round of twenty logos from the brand pool, each with four countries
 * to choose from.
 */
public class GuessTheBrandCountry extends AppCompatActivity {

    public AlertDialog hintsDialog;
    public int hints;
    public int hintsUsed;
    public TextView hintsView;
    public SharedPreferences prefs;
    public ArrayList logos = new ArrayList();
    public ArrayList answerNames = new ArrayList();
    public ArrayList links = new ArrayList();
    public ArrayList titles = new ArrayList();
    /**
     * Index into the four parallel lists (logos, answerNames, links, titles) of the question on
     * screen.
     */
    public int currentIndex = 0;
    public int correctCount = 0;
    /**
     * startTimeMillis is taken at the end of onCreate; totalPlayTime and bestTime come from
     * preferences, where a bestTime of Long.MAX_VALUE means no best yet.
     */
    public long startTimeMillis;
    public long totalPlayTime;
    public long bestTime;
    public MediaPlayer soundPlayer;
    public boolean soundOn;
    public boolean vibrationOn;
    public Intent launchIntent;
    public String league;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    /**
     * firstChoice to fourthChoice and choiceButtonA to D hold the same four buttons, assigned
     * together in onCreate; showQuestion labels one set and checkAnswer marks the other.
     */
    public Button firstChoice;
    public Button secondChoice;
    public Button thirdChoice;
    public Button fourthChoice;
    public Button choiceButtonA;
    public Button choiceButtonB;
    public Button choiceButtonC;
    public Button choiceButtonD;
    /**
     * Set by showQuestion: answerState is reset to 0, decoyChoiceA and decoyChoiceB get the two
     * values FreePlay.showChoices writes into its decoys array, and correctIndex is the button
     * index (0-3) it returns as right.
     */
    public int answerState;
    public int decoyChoiceA;
    public int decoyChoiceB;
    public int correctIndex;
    public TextView progressView;
    /**
     * Latch for one answer per question: checkAnswer accepts a tap only while this is TRUE and
     * sets it FALSE at once, so a second tap on another button is ignored.
     */
    public Boolean answerOpen = Boolean.TRUE;
    public ImageView logoView;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guess_the_brand_country);
        MobileAds.initialize(this, new InitStatusLogger(3));
        logoView = (ImageView) findViewById(R.id.logo);
        // Chained assignment, so both field sets point at the same button.
        firstChoice = choiceButtonA = (Button) findViewById(R.id.choiceA);
        secondChoice = choiceButtonB = (Button) findViewById(R.id.choiceB);
        thirdChoice = choiceButtonC = (Button) findViewById(R.id.choiceC);
        fourthChoice = choiceButtonD = (Button) findViewById(R.id.choiceD);
        progressView = (TextView) findViewById(R.id.progress);
        hintsView = (TextView) findViewById(R.id.hintCount);
        adView = (AdView) findViewById(R.id.adView);

        league = getIntent().getStringExtra("league");
        // Every mode uses this preferences file; the hint balance under "hints" defaults to 20
        // when nothing is stored.
        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        hints = prefs.getInt("hints", 20);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        totalPlayTime = prefs.getLong("playCountryBrandTime", 0);
        // 0 (never stored, or reset) means no best time yet, so any finished round beats it.
        bestTime = prefs.getLong("countryBrandBestTime", 0);
        if (bestTime == 0) bestTime = Long.MAX_VALUE;
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        // Created once and handed to markAnswer on every answer; released in onDestroy.
        soundPlayer = MediaPlayer.create(getApplicationContext(), R.raw.swoosh);

        // This must run before showQuestion, which reads logos and answerNames at currentIndex;
        // answerNames receives each brand's country.
        addQuestions(this, logos, answerNames, links, titles, FreePlay.ROUND);
        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintsView);
        showQuestion();
        StringBuilder sb = new StringBuilder();
        // The progress text is what HintTextFormatter.appendCount writes for currentIndex,
        // followed by the round's total from answerNames.size().
        HintTextFormatter.appendCount(currentIndex, 1, " / ", sb);
        progressView.setText(sb.append(answerNames.size()).toString());

        // The listener tells these views apart by code: 0-3 are the four choices in button order,
        // 4 the exit button, 5 the hint count and 6 the music button.
        firstChoice.setOnClickListener(new GuessCountryClickListener(this, 0));
        secondChoice.setOnClickListener(new GuessCountryClickListener(this, 1));
        thirdChoice.setOnClickListener(new GuessCountryClickListener(this, 2));
        fourthChoice.setOnClickListener(new GuessCountryClickListener(this, 3));
        findViewById(R.id.exitButton).setOnClickListener(new GuessCountryClickListener(this, 4));
        hintsView.setOnClickListener(new GuessCountryClickListener(this, 5));
        findViewById(R.id.musicButton).setOnClickListener(new GuessCountryClickListener(this, 6));

        // The banner and interstitial load only when ads are enabled (default true); the rewarded
        // ad loads either way, as the not-enough-hints dialog offers a video.
        if (prefs.getBoolean("showAds", true)) {
            adView.setAdListener(new AdEventForwarder(this, 2));
            adView.loadAd(new AdRequest.Builder().build());
            InterstitialAd.load(this, "YOUR_AD_UNIT_ID_2", new AdRequest.Builder().build(),
                    new AdLoadCallback(this, new GuessCountryAdCallback(this, 0), 2));
        }
        loadRewardedAd();
        // Taken last, so layout, data and ad setup are not counted in the round's time.
        startTimeMillis = System.currentTimeMillis();
    }

    /**
     * The questions of this mode (and of GuessTheBrandCountryWrite), in random order, at most max:
     * each brand's logo, its country (the answer), its article link and its name (the article's
     * title), in four parallel lists.
     */
    public static void addQuestions(Context context, List logos, List countries, List links, List titles, int max) {
        // The parameter order differs: addBrands takes the name list third and the country list
        // fifth, so countries receives what callers use as answers and titles receives the names.
        FreePlay.addBrands(context, logos, titles, links, countries, max);
    }

    public void showQuestion() {
        // logos is a raw list holding drawable resource ids as boxed Integers, hence the cast.
        logoView.setImageResource((Integer) logos.get(currentIndex));
        int[] decoys = new int[2];
        // showChoices labels the four buttons from answerNames for currentIndex, returns the right
        // button's index and fills the two-element decoys array.
        correctIndex = FreePlay.showChoices(answerNames, currentIndex, new Button[]{choiceButtonA, choiceButtonB, choiceButtonC, choiceButtonD}, decoys);
        decoyChoiceA = decoys[0];
        decoyChoiceB = decoys[1];
        answerState = 0;
    }

    public void checkAnswer(int index) {
        if (!answerOpen) return;
        answerOpen = Boolean.FALSE;
        // markAnswer shows the result on the buttons, with sound and vibration as set, and returns
        // true only for a right tap; this is the only place correctCount grows.
        if (FreePlay.markAnswer(this, new Button[]{firstChoice, secondChoice, thirdChoice, fourthChoice}, index, correctIndex, soundPlayer, soundOn, vibrationOn)) correctCount++;
        // What follows a tap, scored or not, is driven by QuizFinishTimer with mode 2.
        new QuizFinishTimer(this, 2).start();
    }

    /**
     * The exit dialog (back key, exit button, the hints menu's give-up row): "yes" ends the round.
     */
    public static void showExitDialog(GuessTheBrandCountry activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        builder.setTitle(R.string.free_play_exit_title);
        builder.setMessage(R.string.free_play_exit_message);
        builder.setNegativeButton(R.string.cancel, null);
        // Cancel only closes the dialog; yes acts through GuessCountryDialogListener mode 0.
        builder.setPositiveButton(R.string.yes, new GuessCountryDialogListener(activity, 0));
        builder.show();
    }

    /**
     * Too few hints: offers a rewarded video ("yes").
     */
    public static void showNotEnoughHints(GuessTheBrandCountry activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.not_enough_hints);
        builder.setMessage(R.string.free_play_video_offer);
        builder.setNegativeButton(R.string.no, null);
        // Yes goes to GuessCountryDialogListener mode 1, the same listener class as the exit
        // dialog but a different mode.
        builder.setPositiveButton(R.string.yes, new GuessCountryDialogListener(activity, 1));
        builder.show();
    }

    public void loadRewardedAd() {
        // The load is asynchronous; AdLoadListener receives the result with index 3 and
        // GuessCountryAdCallback mode 1, while the interstitial in onCreate uses mode 0.
        RewardedAd.load(this, "YOUR_AD_UNIT_ID_1", new AdRequest.Builder().build(),
                new AdLoadListener(this, new GuessCountryAdCallback(this, 1), 3));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never leaves directly: it opens the exit dialog and consumes the event, while other
        // keys keep their default handling.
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
        // This also runs right after onCreate, so the balance is read twice on start with the same
        // default of 20.
        hints = prefs.getInt("hints", 20);
        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintsView);
    }

    @Override
    public void onDestroy() {
        // Nulled after release so that no later code in this activity touches a released player.
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
        super.onDestroy();
    }
}
