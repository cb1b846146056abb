/*
 * Plays a typed-answer round: the logo is shown, the answer's letters are hidden among random
 * fillers on 21 letter keys, and the player moves letters into answer slots until the spelled text
 * is checked. showQuestion picks the answer and the key letters, and updateLetters and
 * updateAnswerSlots put them on screen. A key tap (onSlotPressed) moves a letter into the selected
 * slot and a slot tap (onKeyPressed) gives it back, each rereading typedAnswer, and once no slot
 * is empty nextSlot calls checkAnswer. The slotState fields record which key fills each slot, and
 * subclasses change the round, listeners, dialogs and timer through addQuestions, keyListener,
 * dialogListener, startTimer and the key fields.
 */
package com.soldemex.loqo.quiz.guess.brand;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import app.listeners.AdEventForwarder;
import app.listeners.AdLoadCallback;
import app.listeners.AdLoadListener;
import app.listeners.GuessBrandAdCallback;
import app.listeners.GuessBrandClickListener;
import app.listeners.GuessBrandCountdownTimer;
import app.listeners.GuessBrandDialogClickListener;
import app.listeners.WriteClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import util.HintTextFormatter;

/**
 * Typed-answer mode: a brand's logo is shown and the player types the brand's country with the 21
 * letter keys into the answer slots. FreePlayWrite plays the same board with the brands' names.
 */
public class GuessTheBrandCountryWrite extends AppCompatActivity {

    /** Listener code of each letter key (1-7 WriteClickListener, 8-21 GuessBrandClickListener). */
    public static final int[] KEY_CODES = {0, 23, 24, 25, 26, 27, 28, 29, 0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 14, 15};
    /** Listener code of each answer slot (2-8 GuessBrandClickListener, the others WriteClickListener). */
    public static final int[] SLOT_CODES = {0, 20, 1, 12, 19, 20, 21, 22, 23, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 21, 22};

    public Button letterButton1;
    public Button letterButton2;
    public Button letterButton3;
    public Button letterButton4;
    public Button letterButton5;
    public Button letterButton6;
    public Button letterButton7;
    public Button letterButton8;
    public Button letterButton9;
    public Button letterButton10;
    public Button letterButton11;
    public Button letterButton12;
    public Button letterButton13;
    public Button letterButton14;
    public Button letterButton15;
    public Button letterButton16;
    public Button letterButton17;
    public Button letterButton18;
    public Button letterButton19;
    public Button letterButton20;
    public Button letterButton21;
    public TextView answerSlot1;
    public TextView answerSlot2;
    public TextView answerSlot3;
    public TextView answerSlot4;
    public TextView answerSlot5;
    public TextView answerSlot6;
    public TextView answerSlot7;
    public TextView answerSlot8;
    public TextView answerSlot9;
    public TextView answerSlot10;
    public TextView answerSlot11;
    public TextView answerSlot12;
    public TextView answerSlot13;
    public TextView answerSlot14;
    public TextView answerSlot15;
    public TextView answerSlot16;
    public TextView answerSlot17;
    public TextView answerSlot18;
    public TextView answerSlot19;
    public TextView answerSlot20;
    public TextView answerSlot21;
    public TextView answerSlot22;
    public TextView answerSlot23;
    public TextView answerSlot24;
    public TextView answerSlot25;
    public TextView answerSlot26;
    public TextView answerSlot27;
    public TextView answerSlot28;
    public TextView answerSlot29;
    public TextView answerSlot30;
    /**
     * slotStateN is the number (1-21) of the key whose letter fills slot N, or 0 when the slot is
     * empty; it is read and written through slotState and setSlotState.
     */
    public int slotState1;
    public int slotState2;
    public int slotState3;
    public int slotState4;
    public int slotState5;
    public int slotState6;
    public int slotState7;
    public int slotState8;
    public int slotState9;
    public int slotState10;
    public int slotState11;
    public int slotState12;
    public int slotState13;
    public int slotState14;
    public int slotState15;
    public int slotState16;
    public int slotState17;
    public int slotState18;
    public int slotState19;
    public int slotState20;
    public int slotState21;
    public int slotState22;
    public int slotState23;
    public int slotState24;
    public int slotState25;
    public int slotState26;
    public int slotState27;
    public int slotState28;
    public int slotState29;
    public int slotState30;
    /**
     * Index 0 of both arrays is null, so key numbers 1-21 and slot numbers 1-30 index them
     * directly.
     */
    public Button[] keyViews;
    public TextView[] slotViews;
    /**
     * keyLetters[k] is the letter on key k; the array has 22 entries so k can run from 1 to 21,
     * leaving index 0 unused.
     */
    public String[] keyLetters = new String[22];
    public View answerLayout;
    public View lettersLayout;
    public TextView progressText;
    public TextView hintsView;
    public ImageView logoView;
    /**
     * Parallel lists filled by addQuestions and read at questionIndex: questions holds the text to
     * type and logos the drawable ids.
     */
    public List<String> questions = new ArrayList<>();
    public List<Integer> logos = new ArrayList<>();
    public List<String> links = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    /**
     * keys is refilled with 1-21 for each question, and answerKeys.get(i) is the key that holds
     * the answer's i-th letter.
     */
    public List<Integer> keys = new ArrayList<>();
    public List<Integer> answerKeys = new ArrayList<>();
    public int questionIndex = 0;
    /**
     * typedAnswer is the slot texts joined by readAnswer; answer is the current question without
     * spaces, in upper case.
     */
    public String typedAnswer = "";
    public String answer = "";
    /**
     * The answer occupies slots firstSlot to firstSlot + answer.length() - 1, and currentSlot is
     * the selected slot that the next key tap writes into.
     */
    public int firstSlot = 1;
    public int currentSlot = 1;
    /**
     * False once the answer is right or given up; taps on keys and slots are ignored until
     * updateAnswerSlots sets it back.
     */
    public boolean answerOpen = true;
    public int correctAnswers = 0;
    public int hints;
    public int hintsUsed;
    public SharedPreferences prefs;
    public MediaPlayer mediaPlayer;
    public long startTime;
    public long savedPlayTime;
    public long bestTime;
    public Intent resultIntent;
    public String league;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public AdView adView;
    public AlertDialog helpsDialog;
    /**
     * Preference keys for play time and best time; FreePlayWrite's instance initializer replaces
     * them before onCreate reads them.
     */
    public String playTimeKey = "playCountryBrandTimeWrite";
    public String bestTimeKey = "countryBrandBestTimeWrite";
    /** Banner and interstitial kind, and rewarded-ad index, of AdEventForwarder, AdLoadCallback and AdLoadListener. */
    public int adKind = 3;
    public int rewardKind = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guess_the_brand_country_write);
        letterButton1 = (Button) findViewById(R.id.letterButton1);
        letterButton2 = (Button) findViewById(R.id.letterButton2);
        letterButton3 = (Button) findViewById(R.id.letterButton3);
        letterButton4 = (Button) findViewById(R.id.letterButton4);
        letterButton5 = (Button) findViewById(R.id.letterButton5);
        letterButton6 = (Button) findViewById(R.id.letterButton6);
        letterButton7 = (Button) findViewById(R.id.letterButton7);
        letterButton8 = (Button) findViewById(R.id.letterButton8);
        letterButton9 = (Button) findViewById(R.id.letterButton9);
        letterButton10 = (Button) findViewById(R.id.letterButton10);
        letterButton11 = (Button) findViewById(R.id.letterButton11);
        letterButton12 = (Button) findViewById(R.id.letterButton12);
        letterButton13 = (Button) findViewById(R.id.letterButton13);
        letterButton14 = (Button) findViewById(R.id.letterButton14);
        letterButton15 = (Button) findViewById(R.id.letterButton15);
        letterButton16 = (Button) findViewById(R.id.letterButton16);
        letterButton17 = (Button) findViewById(R.id.letterButton17);
        letterButton18 = (Button) findViewById(R.id.letterButton18);
        letterButton19 = (Button) findViewById(R.id.letterButton19);
        letterButton20 = (Button) findViewById(R.id.letterButton20);
        letterButton21 = (Button) findViewById(R.id.letterButton21);
        answerSlot1 = (TextView) findViewById(R.id.answerSlot1);
        answerSlot2 = (TextView) findViewById(R.id.answerSlot2);
        answerSlot3 = (TextView) findViewById(R.id.answerSlot3);
        answerSlot4 = (TextView) findViewById(R.id.answerSlot4);
        answerSlot5 = (TextView) findViewById(R.id.answerSlot5);
        answerSlot6 = (TextView) findViewById(R.id.answerSlot6);
        answerSlot7 = (TextView) findViewById(R.id.answerSlot7);
        answerSlot8 = (TextView) findViewById(R.id.answerSlot8);
        answerSlot9 = (TextView) findViewById(R.id.answerSlot9);
        answerSlot10 = (TextView) findViewById(R.id.answerSlot10);
        answerSlot11 = (TextView) findViewById(R.id.answerSlot11);
        answerSlot12 = (TextView) findViewById(R.id.answerSlot12);
        answerSlot13 = (TextView) findViewById(R.id.answerSlot13);
        answerSlot14 = (TextView) findViewById(R.id.answerSlot14);
        answerSlot15 = (TextView) findViewById(R.id.answerSlot15);
        answerSlot16 = (TextView) findViewById(R.id.answerSlot16);
        answerSlot17 = (TextView) findViewById(R.id.answerSlot17);
        answerSlot18 = (TextView) findViewById(R.id.answerSlot18);
        answerSlot19 = (TextView) findViewById(R.id.answerSlot19);
        answerSlot20 = (TextView) findViewById(R.id.answerSlot20);
        answerSlot21 = (TextView) findViewById(R.id.answerSlot21);
        answerSlot22 = (TextView) findViewById(R.id.answerSlot22);
        answerSlot23 = (TextView) findViewById(R.id.answerSlot23);
        answerSlot24 = (TextView) findViewById(R.id.answerSlot24);
        answerSlot25 = (TextView) findViewById(R.id.answerSlot25);
        answerSlot26 = (TextView) findViewById(R.id.answerSlot26);
        answerSlot27 = (TextView) findViewById(R.id.answerSlot27);
        answerSlot28 = (TextView) findViewById(R.id.answerSlot28);
        answerSlot29 = (TextView) findViewById(R.id.answerSlot29);
        answerSlot30 = (TextView) findViewById(R.id.answerSlot30);
        keyViews = new Button[]{null, letterButton1, letterButton2, letterButton3, letterButton4, letterButton5, letterButton6, letterButton7, letterButton8, letterButton9, letterButton10, letterButton11, letterButton12, letterButton13, letterButton14, letterButton15, letterButton16, letterButton17, letterButton18, letterButton19, letterButton20, letterButton21};
        slotViews = new TextView[]{null, answerSlot1, answerSlot2, answerSlot3, answerSlot4, answerSlot5, answerSlot6, answerSlot7, answerSlot8, answerSlot9, answerSlot10, answerSlot11, answerSlot12, answerSlot13, answerSlot14, answerSlot15, answerSlot16, answerSlot17, answerSlot18, answerSlot19, answerSlot20, answerSlot21, answerSlot22, answerSlot23, answerSlot24, answerSlot25, answerSlot26, answerSlot27, answerSlot28, answerSlot29, answerSlot30};
        answerLayout = findViewById(R.id.answerLayout);
        lettersLayout = findViewById(R.id.lettersLayout);
        progressText = (TextView) findViewById(R.id.progressText);
        hintsView = (TextView) findViewById(R.id.hintsText);
        logoView = (ImageView) findViewById(R.id.logoView);
        adView = (AdView) findViewById(R.id.adView);
        // Keys 1-7 use keyListener, which a subclass may replace, and keys 8-21 always use
        // GuessBrandClickListener; each key gets its code from KEY_CODES.
        for (int k = 1; k <= 21; k++) {
            keyViews[k].setOnClickListener(k <= 7 ? keyListener(KEY_CODES[k]) : new GuessBrandClickListener(this, KEY_CODES[k]));
        }
        // Slots 2-8 use GuessBrandClickListener and slots 1 and 9-30 use keyListener, with codes
        // from SLOT_CODES; for example, slot 3 gets GuessBrandClickListener code 12.
        for (int s = 1; s <= 30; s++) {
            slotViews[s].setOnClickListener(s >= 2 && s <= 8 ? new GuessBrandClickListener(this, SLOT_CODES[s]) : keyListener(SLOT_CODES[s]));
        }
        // GuessBrandClickListener codes 16, 17 and 18 go to give up, the hint count and music, and
        // no key or slot receives these codes from that class.
        findViewById(R.id.giveUpButton).setOnClickListener(new GuessBrandClickListener(this, 16));
        hintsView.setOnClickListener(new GuessBrandClickListener(this, 17));
        findViewById(R.id.musicButton).setOnClickListener(new GuessBrandClickListener(this, 18));

        league = getIntent().getStringExtra("league");
        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        hints = prefs.getInt("hints", 20);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        // Each mode keeps its own times under its keys; a stored best of 0 means none yet and
        // becomes Long.MAX_VALUE, so the first finished round beats it.
        savedPlayTime = prefs.getLong(playTimeKey, 0);
        bestTime = prefs.getLong(bestTimeKey, 0);
        if (bestTime == 0) {
            bestTime = Long.MAX_VALUE;
        }
        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintsView);
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.swoosh);

        // The order matters: showQuestion needs the filled lists, and updateLetters and
        // updateAnswerSlots read the keyLetters and answer that showQuestion sets.
        addQuestions();
        showQuestion();
        updateLetters();
        updateAnswerSlots();
        StringBuilder builder = new StringBuilder();
        HintTextFormatter.appendCount(questionIndex, 1, " / ", builder);
        progressText.setText(builder.append(questions.size()).toString());

        // The banner and interstitial load only with ads enabled (default true), and adKind tells
        // the forwarder and load callback which mode they serve; the rewarded ad loads regardless.
        if (prefs.getBoolean("showAds", true)) {
            adView.setAdListener(new AdEventForwarder(this, adKind));
            adView.loadAd(new AdRequest.Builder().build());
            InterstitialAd.load(this, "YOUR_AD_UNIT_ID_1", new AdRequest.Builder().build(), new AdLoadCallback(this, new GuessBrandAdCallback(this, 0), adKind));
        }
        loadRewardedAd();
        // Taken after all setup, so only playing time is measured.
        startTime = System.currentTimeMillis();
    }

    /** The round: the questions of GuessTheBrandCountry, asking each logo's country. */
    public void addQuestions() {
        // Countries land in questions, so the typed answer here is the brand's country, while
        // titles get the brand names.
        GuessTheBrandCountry.addQuestions(this, logos, questions, links, titles, FreePlay.ROUND);
    }

    /**
     * Hook for keys 1-7 and for slots outside 2-8; FreePlayWrite returns a ButtonClickListener
     * instead.
     */
    public View.OnClickListener keyListener(int code) {
        return new WriteClickListener(this, code);
    }

    /**
     * Modes used in this class: 0 for the back-key exit dialog, 1 for the watch-video offer and 2
     * for the give-up confirmation.
     */
    public DialogInterface.OnClickListener dialogListener(int mode) {
        return new GuessBrandDialogClickListener(this, mode);
    }

    /**
     * Called with mode 0 after a right answer or a give-up, and with mode 1 after a full but wrong
     * answer.
     */
    public void startTimer(int mode) {
        new GuessBrandCountdownTimer(this, mode).start();
    }

    public void loadRewardedAd() {
        RewardedAd.load(this, "YOUR_AD_UNIT_ID_2", new AdRequest.Builder().build(), new AdLoadListener(this, new GuessBrandAdCallback(this, 1), rewardKind));
    }

    /** Shows the logo and spreads the answer's letters and random fillers over the 21 keys. */
    public void showQuestion() {
        logoView.setImageResource(logos.get(questionIndex));
        // For example, "South Korea" becomes "SOUTHKOREA", which needs 10 keys and 10 slots; an
        // answer can have at most 21 letters, one key each.
        answer = questions.get(questionIndex).replace(" ", "").toUpperCase();
        Random random = new Random();
        List<Integer> order = new ArrayList<>();
        keys.clear();
        answerKeys.clear();
        for (int k = 1; k <= 21; k++) {
            order.add(k);
            keys.add(k);
            // Every key first gets a random A-Z filler, and the answer's letters then overwrite
            // some of them, so a filler may repeat an answer letter.
            keyLetters[k] = String.valueOf((char) ('A' + random.nextInt(26)));
        }
        // The first answer.length() entries of the shuffled order pick distinct keys for the
        // answer's letters, in order; for "SONY" with an order starting 7, 2, 15, 4, key 7 shows
        // S, key 2 O, key 15 N, key 4 Y, and answerKeys becomes [7, 2, 15, 4].
        Collections.shuffle(order, random);
        for (int i = 0; i < answer.length(); i++) {
            answerKeys.add(order.get(i));
            keyLetters[order.get(i)] = answer.substring(i, i + 1);
        }
    }

    public void updateLetters() {
        for (int k = 1; k <= 21; k++) {
            keyViews[k].setText(keyLetters[k]);
        }
    }

    /** Shows one empty slot per letter of the answer (spaces take none). */
    public void updateAnswerSlots() {
        // With firstSlot 1 and a 4-letter answer, slots 1-4 are visible and slots 5-30 are GONE,
        // and every slot's text is cleared.
        for (int s = 1; s <= 30; s++) {
            slotViews[s].setText("");
            slotViews[s].setVisibility(s < firstSlot + answer.length() ? View.VISIBLE : View.GONE);
        }
        // Puts the selection back on the first slot, clears the read answer and reopens the board
        // for taps.
        currentSlot = firstSlot;
        typedAnswer = "";
        answerOpen = true;
    }

    public void setAnswerBackground(int drawableId) {
        for (int s = 1; s <= 30; s++) {
            slotViews[s].setBackgroundResource(drawableId);
            // Dark text on the neutral answer_box and white text on any other background, such as
            // answer_right or answer_wrong; hidden slots are set too.
            slotViews[s].setTextColor(drawableId == R.drawable.answer_box ? 0xFF212121 : Color.WHITE);
        }
    }

    /**
     * Returns the key number in the slot, or 0 for an empty slot or any slot outside 1-30.
     */
    public int slotState(int slot) {
        switch (slot) {
            case 1: return slotState1;
            case 2: return slotState2;
            case 3: return slotState3;
            case 4: return slotState4;
            case 5: return slotState5;
            case 6: return slotState6;
            case 7: return slotState7;
            case 8: return slotState8;
            case 9: return slotState9;
            case 10: return slotState10;
            case 11: return slotState11;
            case 12: return slotState12;
            case 13: return slotState13;
            case 14: return slotState14;
            case 15: return slotState15;
            case 16: return slotState16;
            case 17: return slotState17;
            case 18: return slotState18;
            case 19: return slotState19;
            case 20: return slotState20;
            case 21: return slotState21;
            case 22: return slotState22;
            case 23: return slotState23;
            case 24: return slotState24;
            case 25: return slotState25;
            case 26: return slotState26;
            case 27: return slotState27;
            case 28: return slotState28;
            case 29: return slotState29;
            case 30: return slotState30;
            default: return 0;
        }
    }

    /**
     * Slots outside 1-30 are ignored, so only the thirty fields ever change.
     */
    public void setSlotState(int slot, int key) {
        switch (slot) {
            case 1: slotState1 = key; return;
            case 2: slotState2 = key; return;
            case 3: slotState3 = key; return;
            case 4: slotState4 = key; return;
            case 5: slotState5 = key; return;
            case 6: slotState6 = key; return;
            case 7: slotState7 = key; return;
            case 8: slotState8 = key; return;
            case 9: slotState9 = key; return;
            case 10: slotState10 = key; return;
            case 11: slotState11 = key; return;
            case 12: slotState12 = key; return;
            case 13: slotState13 = key; return;
            case 14: slotState14 = key; return;
            case 15: slotState15 = key; return;
            case 16: slotState16 = key; return;
            case 17: slotState17 = key; return;
            case 18: slotState18 = key; return;
            case 19: slotState19 = key; return;
            case 20: slotState20 = key; return;
            case 21: slotState21 = key; return;
            case 22: slotState22 = key; return;
            case 23: slotState23 = key; return;
            case 24: slotState24 = key; return;
            case 25: slotState25 = key; return;
            case 26: slotState26 = key; return;
            case 27: slotState27 = key; return;
            case 28: slotState28 = key; return;
            case 29: slotState29 = key; return;
            case 30: slotState30 = key; return;
            default: return;
        }
    }

    /** A tap on answer slot n: gives its letter back to its key and selects the slot. */
    public static void onKeyPressed(GuessTheBrandCountryWrite screen, int n) {
        if (!screen.answerOpen) {
            return;
        }
        int key = screen.slotState(n);
        // Emptying a slot makes its key visible again; the letter is still in keyLetters, so the
        // key can be tapped again.
        if (key != 0) {
            screen.keyViews[key].setVisibility(View.VISIBLE);
            screen.slotViews[n].setText("");
            screen.setSlotState(n, 0);
        }
        // The tapped slot is selected even if it was already empty, so the next key tap fills it.
        screen.currentSlot = n;
        // Rereads the slots so that typedAnswer drops the removed letter.
        screen.readAnswer();
    }

    /** A tap on letter key n: writes its letter into the selected slot and hides the key. */
    public static void onSlotPressed(GuessTheBrandCountryWrite screen, int n) {
        // A key tap only fills an empty selected slot; after a full but wrong answer, currentSlot
        // stays on a filled slot, so keys do nothing until a slot is tapped to empty it.
        if (!screen.answerOpen || screen.slotState(screen.currentSlot) != 0) {
            return;
        }
        // A hint may press a key whose letter already sits in another slot: it moves from there.
        for (int s = screen.firstSlot; s < screen.firstSlot + screen.answer.length(); s++) {
            if (screen.slotState(s) == n) {
                screen.slotViews[s].setText("");
                screen.setSlotState(s, 0);
            }
        }
        // The slot shows the key's letter, and readAnswer later joins these letters rather than
        // key numbers.
        screen.slotViews[screen.currentSlot].setText(screen.keyLetters[n]);
        screen.setSlotState(screen.currentSlot, n);
        // INVISIBLE keeps the key's place in the layout, so the other keys do not shift.
        screen.keyViews[n].setVisibility(View.INVISIBLE);
        // readAnswer must run before nextSlot, which may call checkAnswer on typedAnswer.
        screen.readAnswer();
        screen.nextSlot();
    }

    /** Gives every typed letter back to its key and selects the first slot. */
    public void clearAnswer() {
        // Each slot goes through onKeyPressed, which moves currentSlot as it goes, so the
        // selection is set back to the first slot afterwards; with answerOpen false nothing is
        // given back.
        for (int s = firstSlot; s < firstSlot + answer.length(); s++) {
            onKeyPressed(this, s);
        }
        currentSlot = firstSlot;
    }

    public void readAnswer() {
        StringBuilder sb = new StringBuilder();
        for (int s = firstSlot; s < firstSlot + answer.length(); s++) {
            // Empty slots add nothing, so a partly filled board gives a shorter string: slots
            // holding S, O, nothing and Y read "SOY".
            sb.append(slotViews[s].getText());
        }
        typedAnswer = sb.toString();
    }

    /** Selects the next empty slot; with every slot filled the answer is checked. */
    public void nextSlot() {
        int count = answer.length();
        for (int i = 1; i <= count; i++) {
            // Walks the slots after currentSlot and wraps to firstSlot: with firstSlot 1, 5 slots
            // and currentSlot 3, it tries 4, 5, 1, 2 and then 3 itself.
            int slot = firstSlot + (currentSlot - firstSlot + i) % count;
            if (slotState(slot) == 0) {
                currentSlot = slot;
                return;
            }
        }
        // No slot is empty, so typedAnswer holds every letter and is checked.
        checkAnswer();
    }

    public void checkAnswer() {
        // Key letters come from the uppercased answer or from 'A' to 'Z', so case already matches;
        // equal letters on different keys count the same, because only text is compared.
        if (typedAnswer.equalsIgnoreCase(answer)) {
            // Only a right answer closes the board and scores; a wrong one leaves answerOpen true,
            // so letters can still be moved.
            answerOpen = false;
            correctAnswers++;
            setAnswerBackground(R.drawable.answer_right);
            // The sound and vibration settings are read from preferences at each answer, so
            // changes made elsewhere apply at once.
            if (mediaPlayer != null && prefs.getBoolean("isSoundOn", true)) {
                mediaPlayer.start();
            }
            startTimer(0);
        } else {
            setAnswerBackground(R.drawable.answer_wrong);
            // Vibrates for 300 ms on a wrong answer when vibration is on (default true).
            if (prefs.getBoolean("isVibrationOn", true)) {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
            }
            startTimer(1);
        }
    }

    /** Skips the question unanswered. */
    public static void giveUp(GuessTheBrandCountryWrite screen) {
        // Ignored once the board is closed, so a second give-up cannot start the timer again.
        if (!screen.answerOpen) {
            return;
        }
        screen.answerOpen = false;
        screen.setAnswerBackground(R.drawable.answer_wrong);
        // Uses the same timer mode as a right answer, but correctAnswers is not raised.
        screen.startTimer(0);
    }

    public static void confirmGiveUp(GuessTheBrandCountryWrite screen) {
        AlertDialog.Builder builder = new AlertDialog.Builder(screen, R.style.AlertDialogCustom);
        builder.setTitle(R.string.hint_give_up);
        builder.setMessage(R.string.write_give_up_message);
        builder.setNegativeButton(R.string.cancel, null);
        // Yes goes to dialogListener mode 2, which a subclass may supply.
        builder.setPositiveButton(R.string.yes, screen.dialogListener(2));
        builder.show();
    }

    public static void showNotEnoughHints(GuessTheBrandCountryWrite screen) {
        AlertDialog.Builder builder = new AlertDialog.Builder(screen, R.style.AlertDialogCustom);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.warning);
        builder.setMessage(R.string.write_watch_video_message);
        builder.setNegativeButton(R.string.cancel, null);
        // Yes goes to dialogListener mode 1; cancel only closes the dialog.
        builder.setPositiveButton(R.string.write_watch_video, screen.dialogListener(1));
        builder.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never leaves directly: it asks through dialogListener mode 0 and consumes the
        // event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
            builder.setTitle(R.string.write_exit_title);
            builder.setMessage(R.string.write_exit_message);
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.yes, dialogListener(0));
            builder.show();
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
        // This also runs right after onCreate, rereading the balance with the same default of 20.
        hints = prefs.getInt("hints", 20);
        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintsView);
    }

    @Override
    public void onDestroy() {
        // Nulled after release, so the null check in checkAnswer skips playback instead of
        // touching a released player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
