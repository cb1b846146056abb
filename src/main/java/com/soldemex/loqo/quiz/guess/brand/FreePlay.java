/*
 * Runs one multiple-choice round. onCreate loads settings and the balance from prefs, draws the
 * brands, shows the first question and wires the buttons. Each tap goes through chooseOption,
 * which locks further taps, marks the buttons and starts QuizFinishTimer kind 0. The hint balance
 * lives in hints: it is stored on pause and reloaded on resume, so changes made by another screen
 * appear on return. The static helpers take all their input as parameters, and several field pairs
 * hold the same object, so either name of a pair reaches the same view or prefs.
 */
package com.soldemex.loqo.quiz.guess.brand;

import app.listeners.AdEventForwarder;
import app.listeners.AdLoadCallback;
import app.listeners.AdLoadListener;
import app.listeners.FreePlayAdCallback;
import app.listeners.FreePlayClickListener;
import app.listeners.FreePlayDialogListener;
import app.listeners.InitStatusLogger;
import app.listeners.QuizFinishTimer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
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
import java.util.Collections;
import java.util.List;
import java.util.Random;

import util.HintTextFormatter;

/**
 * Free play: a round of twenty logos from the brand pool, each with four names to choose from.
 */
public class FreePlay extends AppCompatActivity {

    /**
     * Caps how many brands addBrands takes from the pool of 60.
     */
    public static final int ROUND = 20;
    public static int choiceMode = 0;
    public AlertDialog hintsDialog;
    public int hints;
    public int hintsUsed;
    public TextView hintsView;
    public TextView hintsTextView;
    public SharedPreferences prefs;
    public SharedPreferences preferences;
    /**
     * addBrands fills logos, answerNames and links in step, so one index names the same brand in
     * all three. logos holds Integer drawable ids.
     */
    public ArrayList logos = new ArrayList();
    public ArrayList answerNames = new ArrayList();
    public ArrayList links = new ArrayList();
    /**
     * Set to answerNames in onCreate, so both names refer to one list.
     */
    public ArrayList titles;
    public int currentIndex = 0;
    public int correctCount = 0;
    public long startTime;
    public long startTimeMillis;
    public long previousPlayTime;
    public long totalPlayTime;
    public long bestTime;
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
    /**
     * showQuestion resets this to 0 for every new question.
     */
    public int answerState;
    /**
     * Indices 0 to 3 of the two wrong buttons chosen by showChoices. They never equal correctIndex
     * or each other.
     */
    public int decoyChoiceA;
    public int decoyChoiceB;
    public int correctIndex;
    public TextView progressView;
    /**
     * True while a tap is accepted; chooseOption sets it to false before marking.
     */
    public Boolean answerOpen = Boolean.TRUE;
    public ImageView logoView;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_play);
        MobileAds.initialize(this, new InitStatusLogger(0));
        logoView = (ImageView) findViewById(R.id.logo);
        // The chained assignment makes both fields the same Button, so the two arrays built later
        // list the same views in the same order.
        firstChoice = choiceButtonA = (Button) findViewById(R.id.choiceA);
        secondChoice = choiceButtonB = (Button) findViewById(R.id.choiceB);
        thirdChoice = choiceButtonC = (Button) findViewById(R.id.choiceC);
        fourthChoice = choiceButtonD = (Button) findViewById(R.id.choiceD);
        progressView = (TextView) findViewById(R.id.progress);
        hintsView = hintsTextView = (TextView) findViewById(R.id.hintCount);
        adView = (AdView) findViewById(R.id.adView);

        league = getIntent().getStringExtra("league");
        prefs = preferences = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        // A fresh install starts with 20 hints.
        hints = prefs.getInt("hints", 20);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        // Both fields hold the stored total play time for this mode.
        previousPlayTime = totalPlayTime = prefs.getLong("playFreePlay", 0);
        // 0 (never stored, or reset) means no best time yet, so any finished round beats it.
        bestTime = prefs.getLong("freePlayBestTime", 0);
        if (bestTime == 0) bestTime = Long.MAX_VALUE;
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        // MediaPlayer.create can return null, which is why markAnswer and onDestroy check for
        // null.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.swoosh);

        // Passing null for countries leaves out the country strings.
        addBrands(this, logos, answerNames, links, null, ROUND);
        titles = answerNames;
        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintsView);
        showQuestion();
        StringBuilder sb = new StringBuilder();
        HintTextFormatter.appendCount(currentIndex, 1, " / ", sb);
        // The number after the separator is answerNames.size(), which is 20 for a full round.
        progressView.setText(sb.append(answerNames.size()).toString());

        firstChoice.setOnClickListener(new FreePlayClickListener(this, 0));
        secondChoice.setOnClickListener(new FreePlayClickListener(this, 1));
        thirdChoice.setOnClickListener(new FreePlayClickListener(this, 2));
        fourthChoice.setOnClickListener(new FreePlayClickListener(this, 3));
        findViewById(R.id.exitButton).setOnClickListener(new FreePlayClickListener(this, 4));
        hintsView.setOnClickListener(new FreePlayClickListener(this, 5));
        findViewById(R.id.musicButton).setOnClickListener(new FreePlayClickListener(this, 6));

        // showAds defaults to true, so the banner and interstitial load unless false has been
        // stored.
        if (prefs.getBoolean("showAds", true)) {
            adView.setAdListener(new AdEventForwarder(this, 0));
            adView.loadAd(new AdRequest.Builder().build());
            InterstitialAd.load(this, "YOUR_AD_UNIT_ID_2", new AdRequest.Builder().build(),
                    new AdLoadCallback(this, new FreePlayAdCallback(this, 0), 0));
        }
        // The rewarded ad loads whether or not showAds is set.
        loadRewardedAd();
        // The clock starts after setup, so loading time is not counted.
        startTime = startTimeMillis = System.currentTimeMillis();
    }

    /**
     * Adds the pool's brands in random order: logo, name, article link and (unless countries is
     * null) country, at most max of them.
     */
    public static void addBrands(Context context, List logos, List names, List links, List countries, int max) {
        // Numbers 1 to 60 are shuffled so that no brand is drawn twice. With max 20 the first 20
        // are used; a max above 60 stops at 60.
        ArrayList order = new ArrayList();
        for (int n = 1; n <= 60; n++) order.add(n);
        Collections.shuffle(order);
        for (int i = 0; i < max && i < order.size(); i++) {
            // Resource names are built from the number, such as logo_brand_7.
            logos.add(context.getResources().getIdentifier("logo_brand_" + order.get(i), "drawable", context.getPackageName()));
            names.add(poolString(context, "brand_", order.get(i)));
            links.add(poolString(context, "brand_link_", order.get(i)));
            if (countries != null) countries.add(poolString(context, "brand_country_", order.get(i)));
        }
    }

    public static String poolString(Context context, String prefix, Object n) {
        // getIdentifier returns 0 when no resource has that name, and getString(0) then throws
        // Resources.NotFoundException.
        return context.getString(context.getResources().getIdentifier(prefix + n, "string", context.getPackageName()));
    }

    /**
     * Puts the right answer and three other answers of the list on the buttons in random places,
     * and picks the two wrong buttons the 2-hint option hides. Returns the right button's index.
     */
    public static int showChoices(List answers, int index, Button[] buttons, int[] decoys) {
        Random random = new Random();
        ArrayList choices = new ArrayList();
        choices.add(answers.get(index));
        // Draws at random until it has four distinct entries, so answers must hold at least four
        // distinct values or this loop never ends.
        while (choices.size() < 4) {
            Object other = answers.get(random.nextInt(answers.size()));
            if (!choices.contains(other)) choices.add(other);
        }
        Collections.shuffle(choices);
        for (int i = 0; i < 4; i++) {
            buttons[i].setText((String) choices.get(i));
            buttons[i].setVisibility(View.VISIBLE);
        }
        // The right button is found again after the shuffle, by value.
        int right = choices.indexOf(answers.get(index));
        // An offset of 1 to 3 from right never lands on right. For example, with right 2 and
        // nextInt 1, the first decoy is (2+1+1)%4 = 0.
        decoys[0] = (right + 1 + random.nextInt(3)) % 4;
        // The second decoy is the next index after the first, skipping right. For example, with
        // right 0 and first decoy 3, (3+1)%4 is 0, so it becomes (3+2)%4 = 1.
        decoys[1] = (decoys[0] + 1) % 4 == right ? (decoys[0] + 2) % 4 : (decoys[0] + 1) % 4;
        return right;
    }

    /**
     * Marks the tapped button right or wrong (and the right one), plays the sound, vibrates on a
     * wrong answer, and returns whether it was right.
     */
    public static boolean markAnswer(AppCompatActivity activity, Button[] buttons, int index, int right, MediaPlayer player, boolean sound, boolean vibration) {
        // The right button is always marked, even after a wrong tap, so the player sees the
        // answer.
        buttons[right].setBackgroundResource(R.drawable.answer_right);
        if (index != right) buttons[index].setBackgroundResource(R.drawable.answer_wrong);
        if (sound && player != null) player.start();
        // The vibration lasts 200 ms and happens only on a wrong tap with vibration on.
        if (vibration && index != right) ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
        return index == right;
    }

    public void showQuestion() {
        // The Integer resource id is unboxed for setImageResource.
        logoView.setImageResource((Integer) logos.get(currentIndex));
        int[] decoys = new int[2];
        correctIndex = showChoices(answerNames, currentIndex, new Button[]{choiceButtonA, choiceButtonB, choiceButtonC, choiceButtonD}, decoys);
        decoyChoiceA = decoys[0];
        decoyChoiceB = decoys[1];
        answerState = 0;
    }

    public void chooseOption(int index) {
        // Ignores further taps once an answer is taken, until answerOpen is set back to true.
        if (!answerOpen) return;
        answerOpen = Boolean.FALSE;
        // index comes from the listener (0 to 3) and matches showChoices' order, because
        // firstChoice to fourthChoice are the same buttons as choiceButtonA to D.
        if (markAnswer(this, new Button[]{firstChoice, secondChoice, thirdChoice, fourthChoice}, index, correctIndex, mediaPlayer, soundOn, vibrationOn)) correctCount++;
        // The rest of the answer step is left to QuizFinishTimer kind 0.
        new QuizFinishTimer(this, 0).start();
    }

    /**
     * The exit dialog: "yes" ends the round, "cancel" plays on.
     */
    public static void showExitDialog(FreePlay freePlay) {
        AlertDialog.Builder builder = new AlertDialog.Builder(freePlay, R.style.AlertDialogCustom);
        builder.setTitle(R.string.free_play_exit_title);
        builder.setMessage(R.string.free_play_exit_message);
        // Cancel uses mode 2, the same mode as "no" in showNotEnoughHints.
        builder.setNegativeButton(R.string.cancel, new FreePlayDialogListener(freePlay, 2));
        builder.setPositiveButton(R.string.yes, new FreePlayDialogListener(freePlay, 0));
        builder.show();
    }

    /** The hints menu's give-up row: the exit dialog. */
    public static void applyHintOption(FreePlay freePlay) {
        showExitDialog(freePlay);
    }

    /** Play goes on: the dialog has closed itself and nothing was paused. */
    public static void resumeGame(FreePlay freePlay) {
    }

    /**
     * Too few hints: offers a rewarded video ("yes") or plays on ("no").
     */
    public static void showNotEnoughHints(FreePlay freePlay) {
        // Unlike the exit dialog, this one uses the default theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(freePlay);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.not_enough_hints);
        builder.setMessage(R.string.free_play_video_offer);
        builder.setNegativeButton(R.string.no, new FreePlayDialogListener(freePlay, 2));
        builder.setPositiveButton(R.string.yes, new FreePlayDialogListener(freePlay, 1));
        builder.show();
    }

    public void loadRewardedAd() {
        // Called only from onCreate in this class.
        RewardedAd.load(this, "YOUR_AD_UNIT_ID_1", new AdRequest.Builder().build(),
                new AdLoadListener(this, new FreePlayAdCallback(this, 1), 0));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity is not closed by default and the
        // exit dialog decides.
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
        // onResume also runs right after onCreate. Because onPause always writes "hints", the
        // default of 20 applies only when nothing was ever stored.
        hints = prefs.getInt("hints", 20);
        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintsView);
    }

    @Override
    public void onDestroy() {
        // Released here in case the round never reached its end, and set to null so it is not used
        // after release.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
