/*
 * Runs a timed four-choice quiz. onCreate reads settings and counters from preferences, fills the
 * parallel name and picture lists through addQuestions, shuffles them, shows the first question
 * and attaches the click listeners, then requests ads and starts the clock. showQuestion lays out
 * one question and checkAnswer scores a single tap on it, then starts a QuizFinishTimer that
 * carries the round on. Subclasses change only the constructor values, the pool in addQuestions,
 * hintRow or attachListeners. Every listener and dialog receives this activity and works on its
 * public fields, so those fields are the state that all of them share.
 */
package com.soldemex.loqo.quiz.guess.brand;

import app.listeners.AdEventForwarder;
import app.listeners.AdLoadCallback;
import app.listeners.AdLoadListener;
import app.listeners.AllLogosClickListener;
import app.listeners.AllLogosOwner;
import app.listeners.FlagsDialogClickListener;
import app.listeners.FullScreenAdCallback;
import app.listeners.InitStatusLogger;
import app.listeners.QuizFinishTimer;

import android.content.Context;
import android.content.DialogInterface;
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
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.Random;

import util.HintTextFormatter;

/**
 * Four-choice round over every logo of the brand pool. The category screens (Animals, CarLogos,
 * CountryFlags, FootballLogos) extend it with their own pool, keys, dispatcher kind and listeners.
 */
public class PlayQuestionsAllLogos extends AppCompatActivity {

    /**
     * QuizFinishTimer kind, 6 to 10 alphabetically by screen; the banner and interstitial kinds
     * are 3 higher, the rewarded-ad and init-logger kinds 4 higher.
     */
    public final int kind;
    /**
     * Preference keys chosen by each screen, so every category keeps its own totals; onCreate
     * reads playKey and bestTimeKey.
     */
    public final String playKey;
    public final String recordKey;
    public final String bestTimeKey;
    public Button firstChoice;
    public Button secondChoice;
    public Button thirdChoice;
    public Button fourthChoice;
    public Button giveUpButton;
    public Button musicButton;
    public Button hintsButton;
    public ImageView logoView;
    public TextView progressView;
    public TextView hintCountView;
    public AdView adView;
    /**
     * Parallel lists: entry i of answerNames and entry i of logos describe the same question, and
     * the shuffle in onCreate swaps both at the same index so the pairs stay together.
     */
    public ArrayList answerNames = new ArrayList();
    public ArrayList logos = new ArrayList();
    /**
     * Position of the shown question in the shuffled lists; it must be below answerNames.size()
     * whenever showQuestion runs.
     */
    public int currentIndex = 0;
    public int correctCount = 0;
    /**
     * Slot from 0 to 3 that holds the right name, picked again by each showQuestion call.
     */
    public int correctIndex;
    /**
     * Two different slots, both unlike correctIndex, chosen together with it in showQuestion.
     */
    public int decoySlot1;
    public int decoySlot2;
    public int clickCount;
    /**
     * Hint balance, 20 when nothing is stored; onPause writes it back and onResume reads it again.
     */
    public int hints;
    public int hintsUsed;
    /**
     * Gate for checkAnswer: while it is FALSE, taps on the choices are ignored.
     */
    public Boolean answerOpen = Boolean.TRUE;
    public SharedPreferences prefs;
    public MediaPlayer soundPlayer;
    public boolean soundOn;
    public boolean vibrationOn;
    public long startTimeMillis;
    public long totalPlayTime;
    /**
     * Long.MAX_VALUE stands in for "no best time yet".
     */
    public long bestTime;
    public String league;
    public Intent launchIntent;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public AlertDialog dialog;
    public final Random random = new Random();

    /**
     * Android creates activities through a public no-argument constructor; this one binds the
     * brand pool's kind 6 and its keys.
     */
    public PlayQuestionsAllLogos() {
        this(6, "playAllLogosQuestions", "allLogosRecordAnswerQuestions", "allLogosBestTimeQuestions");
    }

    /**
     * Subclasses pass their own dispatcher kind and preference keys here, and every kind-derived
     * value in onCreate follows from it.
     */
    protected PlayQuestionsAllLogos(int kind, String playKey, String recordKey, String bestTimeKey) {
        this.kind = kind;
        this.playKey = playKey;
        this.recordKey = recordKey;
        this.bestTimeKey = bestTimeKey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_questions_all_logos);
        // For this screen kind is 6, so the init logger gets 10.
        MobileAds.initialize(this, new InitStatusLogger(kind + 4));
        firstChoice = findViewById(R.id.firstChoice);
        secondChoice = findViewById(R.id.secondChoice);
        thirdChoice = findViewById(R.id.thirdChoice);
        fourthChoice = findViewById(R.id.fourthChoice);
        giveUpButton = findViewById(R.id.giveUpButton);
        musicButton = findViewById(R.id.musicButton);
        hintsButton = findViewById(R.id.hintsButton);
        logoView = findViewById(R.id.questionLogo);
        progressView = findViewById(R.id.questionCount);
        hintCountView = findViewById(R.id.hintCount);
        adView = findViewById(R.id.adView);

        // Null when the launching intent carries no "league" extra.
        league = getIntent().getStringExtra("league");
        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        hints = prefs.getInt("hints", 20);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        totalPlayTime = prefs.getLong(playKey, 0);
        // A stored 0 means no best time yet, so any finished round beats it.
        bestTime = prefs.getLong(bestTimeKey, 0);
        if (bestTime == 0) {
            bestTime = Long.MAX_VALUE;
        }
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        // MediaPlayer.create returns null when the player cannot be built, which is why every use
        // checks for null.
        soundPlayer = MediaPlayer.create(getApplicationContext(), R.raw.swoosh);

        // The pool must be complete before the shuffle and before showQuestion, which reads logos
        // at currentIndex.
        addQuestions();
        // Fisher-Yates shuffle over both lists at once: with 60 entries, k runs from 59 down to 1
        // and index is drawn from 0 to k, so each ordering is equally likely.
        for (int k = answerNames.size() - 1; k > 0; k--) {
            int index = random.nextInt(k + 1);
            Object name = answerNames.get(index);
            Object logo = logos.get(index);
            answerNames.set(index, answerNames.get(k));
            logos.set(index, logos.get(k));
            answerNames.set(k, name);
            logos.set(k, logo);
        }
        StringBuilder counterText = new StringBuilder();
        HintTextFormatter.appendCount(currentIndex, 1, " / ", counterText);
        // The text ends with the total count, for example 60 for this pool.
        progressView.setText(counterText.append(answerNames.size()).toString());
        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintCountView);
        // Needs the views from findViewById and the shuffled lists, so it must come after both.
        showQuestion();
        attachListeners();

        // Banner and interstitial are requested only when "showAds" is true, which is also the
        // default when nothing is stored.
        if (prefs.getBoolean("showAds", true)) {
            // Each request has its own try block, so a failing banner does not stop the
            // interstitial request.
            try {
                adView.setAdListener(new AdEventForwarder(this, kind + 3));
                adView.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // FullScreenAdCallback mode 0 serves the interstitial and mode 1 the rewarded ad;
                // both ads use kind + 3 or kind + 4, for example 9 and 10 here.
                InterstitialAd.load(this, "YOUR_AD_UNIT_ID_2", new AdRequest.Builder().build(),
                        new AdLoadCallback(this, new FullScreenAdCallback(this, 0), kind + 3));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The rewarded ad is requested whatever "showAds" holds.
        loadRewardedAd();
        // Set last, so the time spent on layout and ad requests is not counted toward the round.
        startTimeMillis = System.currentTimeMillis();
    }

    /**
     * Fills answerNames and the parallel logos list with this screen's pool.
     */
    protected void addQuestions() {
        int[] names = {R.string.brand_1, R.string.brand_2, R.string.brand_3, R.string.brand_4, R.string.brand_5,
                R.string.brand_6, R.string.brand_7, R.string.brand_8, R.string.brand_9, R.string.brand_10,
                R.string.brand_11, R.string.brand_12, R.string.brand_13, R.string.brand_14, R.string.brand_15,
                R.string.brand_16, R.string.brand_17, R.string.brand_18, R.string.brand_19, R.string.brand_20,
                R.string.brand_21, R.string.brand_22, R.string.brand_23, R.string.brand_24, R.string.brand_25,
                R.string.brand_26, R.string.brand_27, R.string.brand_28, R.string.brand_29, R.string.brand_30,
                R.string.brand_31, R.string.brand_32, R.string.brand_33, R.string.brand_34, R.string.brand_35,
                R.string.brand_36, R.string.brand_37, R.string.brand_38, R.string.brand_39, R.string.brand_40,
                R.string.brand_41, R.string.brand_42, R.string.brand_43, R.string.brand_44, R.string.brand_45,
                R.string.brand_46, R.string.brand_47, R.string.brand_48, R.string.brand_49, R.string.brand_50,
                R.string.brand_51, R.string.brand_52, R.string.brand_53, R.string.brand_54, R.string.brand_55,
                R.string.brand_56, R.string.brand_57, R.string.brand_58, R.string.brand_59, R.string.brand_60};
        int[] pictures = {R.drawable.logo_brand_1, R.drawable.logo_brand_2, R.drawable.logo_brand_3, R.drawable.logo_brand_4,
                R.drawable.logo_brand_5, R.drawable.logo_brand_6, R.drawable.logo_brand_7, R.drawable.logo_brand_8,
                R.drawable.logo_brand_9, R.drawable.logo_brand_10, R.drawable.logo_brand_11, R.drawable.logo_brand_12,
                R.drawable.logo_brand_13, R.drawable.logo_brand_14, R.drawable.logo_brand_15, R.drawable.logo_brand_16,
                R.drawable.logo_brand_17, R.drawable.logo_brand_18, R.drawable.logo_brand_19, R.drawable.logo_brand_20,
                R.drawable.logo_brand_21, R.drawable.logo_brand_22, R.drawable.logo_brand_23, R.drawable.logo_brand_24,
                R.drawable.logo_brand_25, R.drawable.logo_brand_26, R.drawable.logo_brand_27, R.drawable.logo_brand_28,
                R.drawable.logo_brand_29, R.drawable.logo_brand_30, R.drawable.logo_brand_31, R.drawable.logo_brand_32,
                R.drawable.logo_brand_33, R.drawable.logo_brand_34, R.drawable.logo_brand_35, R.drawable.logo_brand_36,
                R.drawable.logo_brand_37, R.drawable.logo_brand_38, R.drawable.logo_brand_39, R.drawable.logo_brand_40,
                R.drawable.logo_brand_41, R.drawable.logo_brand_42, R.drawable.logo_brand_43, R.drawable.logo_brand_44,
                R.drawable.logo_brand_45, R.drawable.logo_brand_46, R.drawable.logo_brand_47, R.drawable.logo_brand_48,
                R.drawable.logo_brand_49, R.drawable.logo_brand_50, R.drawable.logo_brand_51, R.drawable.logo_brand_52,
                R.drawable.logo_brand_53, R.drawable.logo_brand_54, R.drawable.logo_brand_55, R.drawable.logo_brand_56,
                R.drawable.logo_brand_57, R.drawable.logo_brand_58, R.drawable.logo_brand_59, R.drawable.logo_brand_60};
        // Both arrays hold 60 entries, and entry i of names goes with entry i of pictures.
        addQuestions(names, pictures);
    }

    protected final void addQuestions(int[] names, int[] pictures) {
        // Runs over names.length, so pictures must be at least as long or the loop throws
        // ArrayIndexOutOfBoundsException; extra pictures are ignored.
        for (int i = 0; i < names.length; i++) {
            HintTextFormatter.addFact(this, names[i], answerNames);
            // The resource id is autoboxed to Integer, and showQuestion casts it back.
            logos.add(pictures[i]);
        }
    }

    /**
     * The view listeners of this screen, Animals and CarLogos; Flags and Football attach their own.
     */
    protected void attachListeners() {
        // Modes 0 to 3 follow the same button order as the choices arrays in showQuestion and
        // checkAnswer, and modes 4 to 6 cover give-up, hints and music.
        firstChoice.setOnClickListener(new AllLogosClickListener(this, 0));
        secondChoice.setOnClickListener(new AllLogosClickListener(this, 1));
        thirdChoice.setOnClickListener(new AllLogosClickListener(this, 2));
        fourthChoice.setOnClickListener(new AllLogosClickListener(this, 3));
        giveUpButton.setOnClickListener(new AllLogosClickListener(this, 4));
        hintsButton.setOnClickListener(new AllLogosClickListener(this, 5));
        musicButton.setOnClickListener(new AllLogosClickListener(this, 6));
    }

    /**
     * The listener of one row of the hints menu (AllLogosClickListener mode 5).
     */
    public View.OnClickListener hintRow(AllLogosClickListener holder, int mode) {
        // Animals and CarLogos return their own listener types here.
        return new AllLogosOwner(holder, mode);
    }

    /**
     * The listener of the exit and rewarded-ad dialogs: 0 ends the round, 1 shows the rewarded
     * ad, any other mode opens the exit dialog again.
     */
    public DialogInterface.OnClickListener dialogListener(int mode) {
        return new FlagsDialogClickListener(this, mode);
    }

    public void loadRewardedAd() {
        // Asks for a new rewarded ad; the listener is given kind + 4, which is 10 for this screen.
        RewardedAd.load(this, "YOUR_AD_UNIT_ID_1", new AdRequest.Builder().build(),
                new AdLoadListener(this, new FullScreenAdCallback(this, 1), kind + 4));
    }

    /**
     * Shows the question at currentIndex: its logo, the right name in a random slot and three
     * other names of the pool, all four visible again.
     */
    public void showQuestion() {
        // logos holds boxed Integer resource ids, so the cast matches what addQuestions stored.
        logoView.setImageResource((Integer) logos.get(currentIndex));
        // The copy lets wrong names be drawn without touching the pool, and remove(int) drops the
        // current question's name by position because the copy keeps the same order.
        ArrayList others = new ArrayList(answerNames);
        others.remove(currentIndex);
        correctIndex = random.nextInt(4);
        Button[] choices = {firstChoice, secondChoice, thirdChoice, fourthChoice};
        // Every wrong slot removes the name it draws from others, so the three wrong names are all
        // different; with fewer than four names in the pool, nextInt(0) throws
        // IllegalArgumentException.
        for (int i = 0; i < 4; i++) {
            choices[i].setVisibility(View.VISIBLE);
            choices[i].setText(i == correctIndex ? (String) answerNames.get(currentIndex)
                    : (String) others.remove(random.nextInt(others.size())));
        }
        // offset runs from 1 to 3, and offset % 3 + 1 turns 1, 2, 3 into 2, 3, 1, so the two
        // decoys always differ from each other and from the right slot. Example: correctIndex 2
        // and offset 3 give decoySlot1 = 5 % 4 = 1 and decoySlot2 = (2 + 0 + 1) % 4 = 3.
        int offset = 1 + random.nextInt(3);
        decoySlot1 = (correctIndex + offset) % 4;
        decoySlot2 = (correctIndex + offset % 3 + 1) % 4;
        // The click count starts again at zero for every question.
        clickCount = 0;
    }

    /**
     * Checks the choice in slot once per question, marks it, and starts the timer that moves on.
     */
    public void checkAnswer(int slot) {
        // Later taps return here at once until answerOpen is set back to TRUE, so only the first
        // tap on a question is scored.
        if (!answerOpen) {
            return;
        }
        answerOpen = Boolean.FALSE;
        Button[] choices = {firstChoice, secondChoice, thirdChoice, fourthChoice};
        if (slot == correctIndex) {
            correctCount++;
        } else {
            // Only a wrong pick gets the wrong background and the 300 ms vibration, and only when
            // vibration is on.
            choices[slot].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.answer_wrong, null));
            if (vibrationOn) {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
            }
        }
        // The right slot is always marked, so the player sees the answer after a miss too.
        choices[correctIndex].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.answer_right, null));
        if (soundOn && soundPlayer != null) {
            soundPlayer.start();
        }
        // The timer gets the screen's own kind, for example 6 here and 9 for flags.
        new QuizFinishTimer(this, kind).start();
    }

    /**
     * The exit dialog: its OK ends the round.
     */
    public static void giveUp(PlayQuestionsAllLogos activity) {
        // Static and given the activity, so code holding only an activity reference can open the
        // dialog; Cancel has no listener, so it only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        builder.setTitle(R.string.questions_exit_title);
        builder.setMessage(R.string.questions_exit_message);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.ok, activity.dialogListener(0));
        builder.show();
    }

    /**
     * Offers a rewarded video for more hints, or giving up.
     */
    public static void showNotEnoughHints(PlayQuestionsAllLogos activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        builder.setTitle(R.string.questions_hints);
        builder.setMessage(R.string.questions_video_message);
        // Mode 2 reopens the exit dialog, mode 1 shows the rewarded ad, and the neutral Cancel
        // only closes the dialog.
        builder.setNegativeButton(R.string.questions_give_up, activity.dialogListener(2));
        builder.setNeutralButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.questions_watch_video, activity.dialogListener(1));
        builder.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit dialog, and returning true keeps the activity from closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            giveUp(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The balance is stored when another screen (GetHints) opens over this one, and read back on return. */
    @Override
    public void onPause() {
        super.onPause();
        // apply() writes in the background, so the stored balance is there when the next screen
        // reads it.
        prefs.edit().putInt("hints", hints).apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the value read there is read once more.
        hints = prefs.getInt("hints", 20);
        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintCountView);
    }

    @Override
    protected void onDestroy() {
        // After release the field is set to null, so checkAnswer's null check skips playback on a
        // destroyed activity.
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
        super.onDestroy();
    }
}
