/*
 * Runs one level of the typed-answer quiz. onCreate looks up the 21 letter keys and 30 answer
 * boxes, reads the level from the intent, and loads the level's four names, links and logos as
 * parallel lists shuffled together. showQuestion spreads the answer's letters over random keys,
 * updateAnswerBoxes shows one box per letter and updateKeys labels the keys, in that order. A key
 * tap writes its letter into the box under the cursor, hides the key and records the key's number
 * in that box's boxValue, so tapping the box gives the letter back. When every box is full,
 * checkAnswer compares the text and starts a PlayLevelsCountdown.
 */
package com.soldemex.loqo.quiz.guess.brand;

import android.content.Context;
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
import app.listeners.LevelsClickListener;
import app.listeners.PlayLevelsWriteAdCallback;
import app.listeners.PlayLevelsCountdown;
import app.listeners.PlayLevelsWriteDialogListener;
import app.listeners.PlayLevelsWriteClickListener;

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
 * One level of the typed-answer mode ("Levels" = "Level1Write" ... "Level15Write"): four logos of
 * the brand pool, whose names are typed with the 21 letter keys into the answer boxes. Solving
 * every logo of a level unlocks the next one.
 */
public class PlayLevelsWrite extends AppCompatActivity {

    public static final int QUESTIONS_PER_LEVEL = 4;

    /**
     * letterButtonN and keyViewN name the same key; onCreate assigns both from one lookup.
     */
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
    public View keyView1;
    public View keyView2;
    public View keyView3;
    public View keyView4;
    public View keyView5;
    public View keyView6;
    public View keyView7;
    public View keyView8;
    public View keyView9;
    public View keyView10;
    public View keyView11;
    public View keyView12;
    public View keyView13;
    public View keyView14;
    public View keyView15;
    public View keyView16;
    public View keyView17;
    public View keyView18;
    public View keyView19;
    public View keyView20;
    public View keyView21;
    /**
     * answerLetterN and answerBoxN name the same TextView, answerSlotN.
     */
    public TextView answerLetter1;
    public TextView answerLetter2;
    public TextView answerLetter3;
    public TextView answerLetter4;
    public TextView answerLetter5;
    public TextView answerLetter6;
    public TextView answerLetter7;
    public TextView answerLetter8;
    public TextView answerLetter9;
    public TextView answerLetter10;
    public TextView answerLetter11;
    public TextView answerLetter12;
    public TextView answerLetter13;
    public TextView answerLetter14;
    public TextView answerLetter15;
    public TextView answerLetter16;
    public TextView answerLetter17;
    public TextView answerLetter18;
    public TextView answerLetter19;
    public TextView answerLetter20;
    public TextView answerLetter21;
    public TextView answerLetter22;
    public TextView answerLetter23;
    public TextView answerLetter24;
    public TextView answerLetter25;
    public TextView answerLetter26;
    public TextView answerLetter27;
    public TextView answerLetter28;
    public TextView answerLetter29;
    public TextView answerLetter30;
    public View answerBox1;
    public View answerBox2;
    public View answerBox3;
    public View answerBox4;
    public View answerBox5;
    public View answerBox6;
    public View answerBox7;
    public View answerBox8;
    public View answerBox9;
    public View answerBox10;
    public View answerBox11;
    public View answerBox12;
    public View answerBox13;
    public View answerBox14;
    public View answerBox15;
    public View answerBox16;
    public View answerBox17;
    public View answerBox18;
    public View answerBox19;
    public View answerBox20;
    public View answerBox21;
    public View answerBox22;
    public View answerBox23;
    public View answerBox24;
    public View answerBox25;
    public View answerBox26;
    public View answerBox27;
    public View answerBox28;
    public View answerBox29;
    public View answerBox30;
    /**
     * boxValueN holds the number (1 to 21) of the key whose letter sits in box N, or 0 when no
     * key's letter is there; boxValue and setBoxValue reach these fields by number.
     */
    public int boxValue1;
    public int boxValue2;
    public int boxValue3;
    public int boxValue4;
    public int boxValue5;
    public int boxValue6;
    public int boxValue7;
    public int boxValue8;
    public int boxValue9;
    public int boxValue10;
    public int boxValue11;
    public int boxValue12;
    public int boxValue13;
    public int boxValue14;
    public int boxValue15;
    public int boxValue16;
    public int boxValue17;
    public int boxValue18;
    public int boxValue19;
    public int boxValue20;
    public int boxValue21;
    public int boxValue22;
    public int boxValue23;
    public int boxValue24;
    public int boxValue25;
    public int boxValue26;
    public int boxValue27;
    public int boxValue28;
    public int boxValue29;
    public int boxValue30;
    /**
     * keyViews[1..21] and boxViews[1..30] map numbers to views; entry 0 is null so a number
     * indexes its view directly.
     */
    public Button[] keyViews;
    public TextView[] boxViews;
    /**
     * Letter shown on each key, indexed 1 to 21; entry 0 stays unused.
     */
    public String[] keyLetters = new String[22];
    public View upperPanel;
    public View lowerPanel;
    public TextView progressText;
    public TextView hintsText;
    public ImageView logoView;
    public List<String> answers = new ArrayList<>();
    /**
     * Same list as answers, not a copy, so questions.size() is the level length of 4.
     */
    public List questions = answers;
    public List<String> links = new ArrayList<>();
    public List<Integer> logos = new ArrayList<>();
    /**
     * answerButtons holds the key numbers that carry the answer's letters, in answer order, and
     * letterButtons holds all key numbers 1 to 21. showQuestion rebuilds both.
     */
    public List<Integer> answerButtons = new ArrayList<>();
    public List<Integer> letterButtons = new ArrayList<>();
    public int currentIndex = 0;
    /**
     * typedAnswer is the box text checkAnswer read last; answer is the shown name without spaces,
     * in upper case.
     */
    public String typedAnswer = "";
    public String answer = "";
    /**
     * The answer boxes run from firstLetterPosition to firstLetterPosition + answer.length() - 1;
     * letterPosition is the cursor, the box the next key tap fills.
     */
    public int firstLetterPosition = 1;
    public int letterPosition = 1;
    /**
     * False after a right answer or a give-up; every tap handler returns early while it is false.
     */
    public boolean answerOpen = true;
    /**
     * Right answers in this level; raiseSolvedLevels needs it to equal questions.size().
     */
    public int correctAnswers = 0;
    public int hints;
    public int hintsUsed;
    public SharedPreferences prefs;
    /**
     * preferences and prefs are the same object.
     */
    public SharedPreferences preferences;
    /**
     * totalPlayTime and totalTime both start from the stored "playLevelsTimeWrite".
     */
    public long totalPlayTime;
    public long totalTime;
    public long startTime;
    public MediaPlayer mediaPlayer;
    public Intent resultIntent;
    public String league;
    public int level;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public AdView adView;
    public AlertDialog hintsDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guess_the_brand_country_write);
        keyView1 = letterButton1 = (Button) findViewById(R.id.letterButton1);
        keyView2 = letterButton2 = (Button) findViewById(R.id.letterButton2);
        keyView3 = letterButton3 = (Button) findViewById(R.id.letterButton3);
        keyView4 = letterButton4 = (Button) findViewById(R.id.letterButton4);
        keyView5 = letterButton5 = (Button) findViewById(R.id.letterButton5);
        keyView6 = letterButton6 = (Button) findViewById(R.id.letterButton6);
        keyView7 = letterButton7 = (Button) findViewById(R.id.letterButton7);
        keyView8 = letterButton8 = (Button) findViewById(R.id.letterButton8);
        keyView9 = letterButton9 = (Button) findViewById(R.id.letterButton9);
        keyView10 = letterButton10 = (Button) findViewById(R.id.letterButton10);
        keyView11 = letterButton11 = (Button) findViewById(R.id.letterButton11);
        keyView12 = letterButton12 = (Button) findViewById(R.id.letterButton12);
        keyView13 = letterButton13 = (Button) findViewById(R.id.letterButton13);
        keyView14 = letterButton14 = (Button) findViewById(R.id.letterButton14);
        keyView15 = letterButton15 = (Button) findViewById(R.id.letterButton15);
        keyView16 = letterButton16 = (Button) findViewById(R.id.letterButton16);
        keyView17 = letterButton17 = (Button) findViewById(R.id.letterButton17);
        keyView18 = letterButton18 = (Button) findViewById(R.id.letterButton18);
        keyView19 = letterButton19 = (Button) findViewById(R.id.letterButton19);
        keyView20 = letterButton20 = (Button) findViewById(R.id.letterButton20);
        keyView21 = letterButton21 = (Button) findViewById(R.id.letterButton21);
        answerBox1 = answerLetter1 = (TextView) findViewById(R.id.answerSlot1);
        answerBox2 = answerLetter2 = (TextView) findViewById(R.id.answerSlot2);
        answerBox3 = answerLetter3 = (TextView) findViewById(R.id.answerSlot3);
        answerBox4 = answerLetter4 = (TextView) findViewById(R.id.answerSlot4);
        answerBox5 = answerLetter5 = (TextView) findViewById(R.id.answerSlot5);
        answerBox6 = answerLetter6 = (TextView) findViewById(R.id.answerSlot6);
        answerBox7 = answerLetter7 = (TextView) findViewById(R.id.answerSlot7);
        answerBox8 = answerLetter8 = (TextView) findViewById(R.id.answerSlot8);
        answerBox9 = answerLetter9 = (TextView) findViewById(R.id.answerSlot9);
        answerBox10 = answerLetter10 = (TextView) findViewById(R.id.answerSlot10);
        answerBox11 = answerLetter11 = (TextView) findViewById(R.id.answerSlot11);
        answerBox12 = answerLetter12 = (TextView) findViewById(R.id.answerSlot12);
        answerBox13 = answerLetter13 = (TextView) findViewById(R.id.answerSlot13);
        answerBox14 = answerLetter14 = (TextView) findViewById(R.id.answerSlot14);
        answerBox15 = answerLetter15 = (TextView) findViewById(R.id.answerSlot15);
        answerBox16 = answerLetter16 = (TextView) findViewById(R.id.answerSlot16);
        answerBox17 = answerLetter17 = (TextView) findViewById(R.id.answerSlot17);
        answerBox18 = answerLetter18 = (TextView) findViewById(R.id.answerSlot18);
        answerBox19 = answerLetter19 = (TextView) findViewById(R.id.answerSlot19);
        answerBox20 = answerLetter20 = (TextView) findViewById(R.id.answerSlot20);
        answerBox21 = answerLetter21 = (TextView) findViewById(R.id.answerSlot21);
        answerBox22 = answerLetter22 = (TextView) findViewById(R.id.answerSlot22);
        answerBox23 = answerLetter23 = (TextView) findViewById(R.id.answerSlot23);
        answerBox24 = answerLetter24 = (TextView) findViewById(R.id.answerSlot24);
        answerBox25 = answerLetter25 = (TextView) findViewById(R.id.answerSlot25);
        answerBox26 = answerLetter26 = (TextView) findViewById(R.id.answerSlot26);
        answerBox27 = answerLetter27 = (TextView) findViewById(R.id.answerSlot27);
        answerBox28 = answerLetter28 = (TextView) findViewById(R.id.answerSlot28);
        answerBox29 = answerLetter29 = (TextView) findViewById(R.id.answerSlot29);
        answerBox30 = answerLetter30 = (TextView) findViewById(R.id.answerSlot30);
        // The leading null makes keyViews[k] the key named letterButtonk; boxViews below follows
        // the same rule.
        keyViews = new Button[]{null, letterButton1, letterButton2, letterButton3, letterButton4, letterButton5, letterButton6, letterButton7, letterButton8, letterButton9, letterButton10, letterButton11, letterButton12, letterButton13, letterButton14, letterButton15, letterButton16, letterButton17, letterButton18, letterButton19, letterButton20, letterButton21};
        boxViews = new TextView[]{null, answerLetter1, answerLetter2, answerLetter3, answerLetter4, answerLetter5, answerLetter6, answerLetter7, answerLetter8, answerLetter9, answerLetter10, answerLetter11, answerLetter12, answerLetter13, answerLetter14, answerLetter15, answerLetter16, answerLetter17, answerLetter18, answerLetter19, answerLetter20, answerLetter21, answerLetter22, answerLetter23, answerLetter24, answerLetter25, answerLetter26, answerLetter27, answerLetter28, answerLetter29, answerLetter30};
        upperPanel = findViewById(R.id.answerLayout);
        lowerPanel = findViewById(R.id.lettersLayout);
        progressText = (TextView) findViewById(R.id.progressText);
        hintsText = (TextView) findViewById(R.id.hintsText);
        logoView = (ImageView) findViewById(R.id.logoView);
        adView = (AdView) findViewById(R.id.adView);
        // Keys 1 to 7 go to PlayLevelsWriteClickListener and keys 8 to 21 to LevelsClickListener,
        // each with the code GuessTheBrandCountryWrite.KEY_CODES holds at the key's number.
        for (int k = 1; k <= 21; k++) {
            int code = GuessTheBrandCountryWrite.KEY_CODES[k];
            keyViews[k].setOnClickListener(k <= 7 ? new PlayLevelsWriteClickListener(this, code) : new LevelsClickListener(this, code));
        }
        // Boxes 2 to 8 go to LevelsClickListener and boxes 1 and 9 to 30 to
        // PlayLevelsWriteClickListener, with codes from SLOT_CODES.
        for (int b = 1; b <= 30; b++) {
            int code = GuessTheBrandCountryWrite.SLOT_CODES[b];
            boxViews[b].setOnClickListener(b >= 2 && b <= 8 ? new LevelsClickListener(this, code) : new PlayLevelsWriteClickListener(this, code));
        }
        // LevelsClickListener codes 16, 17 and 18 go to the give-up button, the hint counter and
        // the music button.
        findViewById(R.id.giveUpButton).setOnClickListener(new LevelsClickListener(this, 16));
        hintsText.setOnClickListener(new LevelsClickListener(this, 17));
        findViewById(R.id.musicButton).setOnClickListener(new LevelsClickListener(this, 18));

        league = getIntent().getStringExtra("Levels");
        // Every non-digit is stripped, so "Level12Write" gives 12, and a missing extra gives level
        // 1. An extra with no digits at all makes parseInt throw.
        level = league == null ? 1 : Integer.parseInt(league.replaceAll("\\D", ""));
        preferences = prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        hints = prefs.getInt("hints", 20);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        totalTime = totalPlayTime = prefs.getLong("playLevelsTimeWrite", 0);
        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintsText);
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.swoosh);

        // Level 2 loads pool numbers 5 to 8, so every level has exactly four questions.
        for (int n = (level - 1) * QUESTIONS_PER_LEVEL + 1; n <= level * QUESTIONS_PER_LEVEL; n++) {
            answers.add(FreePlay.poolString(this, "brand_", n));
            links.add(FreePlay.poolString(this, "brand_link_", n));
            logos.add(getResources().getIdentifier("logo_brand_" + n, "drawable", getPackageName()));
        }
        // Fisher-Yates shuffle. Each swap is done on all three lists, so a name keeps its link and
        // logo; for example, k = 3 with index 1 swaps entries 1 and 3 in each list.
        Random random = new Random();
        for (int k = answers.size() - 1; k > 0; k--) {
            int index = random.nextInt(k + 1);
            Collections.swap(answers, index, k);
            Collections.swap(links, index, k);
            Collections.swap(logos, index, k);
        }
        // The order matters: showQuestion sets answer and keyLetters, which updateAnswerBoxes (box
        // count) and updateKeys (labels) then read.
        showQuestion();
        updateAnswerBoxes();
        updateKeys();
        StringBuilder builder = new StringBuilder();
        HintTextFormatter.appendCount(currentIndex, 1, " / ", builder);
        // The progress text ends with questions.size(), the level length.
        progressText.setText(builder.append(questions.size()).toString());

        // Banner and interstitial load only when "showAds" is true or unset; the rewarded ad is
        // loaded either way.
        if (prefs.getBoolean("showAds", true)) {
            adView.setAdListener(new AdEventForwarder(this, 6));
            adView.loadAd(new AdRequest.Builder().build());
            InterstitialAd.load(this, "YOUR_AD_UNIT_ID_1", new AdRequest.Builder().build(), new AdLoadCallback(this, new PlayLevelsWriteAdCallback(this, 0), 6));
        }
        loadRewardAd();
        startTime = System.currentTimeMillis();
    }

    public void loadRewardAd() {
        // The result goes through AdLoadListener to PlayLevelsWriteAdCallback with code 1, while
        // the interstitial uses code 0.
        RewardedAd.load(this, "YOUR_AD_UNIT_ID_2", new AdRequest.Builder().build(), new AdLoadListener(this, new PlayLevelsWriteAdCallback(this, 1), 7));
    }

    /** Shows the logo and spreads the answer's letters and random fillers over the 21 keys. */
    public void showQuestion() {
        // currentIndex must stay below 4, the size of the shuffled lists.
        logoView.setImageResource(logos.get(currentIndex));
        // Spaces are removed and letters raised, so "Abc Def" becomes "ABCDEF": six boxes and six
        // keys carry it.
        answer = answers.get(currentIndex).replace(" ", "").toUpperCase();
        Random random = new Random();
        List<Integer> order = new ArrayList<>();
        answerButtons = new ArrayList<>();
        letterButtons = new ArrayList<>();
        for (int k = 1; k <= 21; k++) {
            order.add(k);
            letterButtons.add(k);
            // 'A' plus a number from 0 to 25 gives a filler letter from A to Z for every key.
            keyLetters[k] = String.valueOf((char) ('A' + random.nextInt(26)));
        }
        // The shuffled key numbers decide where the answer goes: letter i lands on key
        // order.get(i), so with order starting 14, 3, 20 the letters A, B, C sit on keys 14, 3 and
        // 20. Answers may have at most 21 letters, since order has only 21 entries.
        Collections.shuffle(order, random);
        for (int i = 0; i < answer.length(); i++) {
            answerButtons.add(order.get(i));
            keyLetters[order.get(i)] = answer.substring(i, i + 1);
        }
    }

    /** Shows one empty box per letter of the answer (spaces take none). */
    public void updateAnswerBoxes() {
        for (int b = 1; b <= 30; b++) {
            boxViews[b].setText("");
            // With firstLetterPosition 1 and a six-letter answer, boxes 1 to 6 show and boxes 7 to
            // 30 are GONE, so the row shrinks to the answer.
            boxViews[b].setVisibility(b < firstLetterPosition + answer.length() ? View.VISIBLE : View.GONE);
        }
        // Each new question starts with the cursor on the first box, no typed text and taps open
        // again.
        letterPosition = firstLetterPosition;
        typedAnswer = "";
        answerOpen = true;
    }

    public void updateKeys() {
        for (int k = 1; k <= 21; k++) {
            // Labels come from keyLetters as showQuestion left them.
            keyViews[k].setText(keyLetters[k]);
        }
    }

    public void setBoxBackground(int drawableId) {
        for (int b = 1; b <= 30; b++) {
            boxViews[b].setBackgroundResource(drawableId);
            // All 30 boxes change, hidden ones too. focus_box gets dark text (opaque 0xFF212121)
            // and every other drawable gets white text.
            boxViews[b].setTextColor(drawableId == R.drawable.focus_box ? 0xFF212121 : Color.WHITE);
        }
    }

    public int boxValue(int box) {
        // Box numbers outside 1 to 30 read as 0, the same as a box holding no key's letter.
        switch (box) {
            case 1: return boxValue1;
            case 2: return boxValue2;
            case 3: return boxValue3;
            case 4: return boxValue4;
            case 5: return boxValue5;
            case 6: return boxValue6;
            case 7: return boxValue7;
            case 8: return boxValue8;
            case 9: return boxValue9;
            case 10: return boxValue10;
            case 11: return boxValue11;
            case 12: return boxValue12;
            case 13: return boxValue13;
            case 14: return boxValue14;
            case 15: return boxValue15;
            case 16: return boxValue16;
            case 17: return boxValue17;
            case 18: return boxValue18;
            case 19: return boxValue19;
            case 20: return boxValue20;
            case 21: return boxValue21;
            case 22: return boxValue22;
            case 23: return boxValue23;
            case 24: return boxValue24;
            case 25: return boxValue25;
            case 26: return boxValue26;
            case 27: return boxValue27;
            case 28: return boxValue28;
            case 29: return boxValue29;
            case 30: return boxValue30;
            default: return 0;
        }
    }

    public void setBoxValue(int box, int key) {
        // Box numbers outside 1 to 30 are ignored; writing 0 marks the box as holding no key's
        // letter.
        switch (box) {
            case 1: boxValue1 = key; return;
            case 2: boxValue2 = key; return;
            case 3: boxValue3 = key; return;
            case 4: boxValue4 = key; return;
            case 5: boxValue5 = key; return;
            case 6: boxValue6 = key; return;
            case 7: boxValue7 = key; return;
            case 8: boxValue8 = key; return;
            case 9: boxValue9 = key; return;
            case 10: boxValue10 = key; return;
            case 11: boxValue11 = key; return;
            case 12: boxValue12 = key; return;
            case 13: boxValue13 = key; return;
            case 14: boxValue14 = key; return;
            case 15: boxValue15 = key; return;
            case 16: boxValue16 = key; return;
            case 17: boxValue17 = key; return;
            case 18: boxValue18 = key; return;
            case 19: boxValue19 = key; return;
            case 20: boxValue20 = key; return;
            case 21: boxValue21 = key; return;
            case 22: boxValue22 = key; return;
            case 23: boxValue23 = key; return;
            case 24: boxValue24 = key; return;
            case 25: boxValue25 = key; return;
            case 26: boxValue26 = key; return;
            case 27: boxValue27 = key; return;
            case 28: boxValue28 = key; return;
            case 29: boxValue29 = key; return;
            case 30: boxValue30 = key; return;
            default: return;
        }
    }

    public boolean isEmpty(int box) {
        // Emptiness is judged by the box text alone, not by boxValue; onKeyClick and advanceLetter
        // both rely on it.
        return boxViews[box].getText().length() == 0;
    }

    /** A tap on answer box n: gives its letter back to its key and selects the box. */
    public static void onLetterClick(PlayLevelsWrite screen, int n) {
        // Box taps are ignored after a right answer or a give-up.
        if (!screen.answerOpen) {
            return;
        }
        int key = screen.boxValue(n);
        // Only a box that took its letter from a key brings that key back; a box without one is
        // just cleared.
        if (key != 0) {
            screen.keyViews[key].setVisibility(View.VISIBLE);
            screen.setBoxValue(n, 0);
        }
        screen.boxViews[n].setText("");
        // The cursor moves to the tapped box even when it was already empty, so the next key tap
        // fills it.
        screen.letterPosition = n;
    }

    /** A tap on letter key n: writes its letter into the selected box and hides the key. */
    public static void onKeyClick(PlayLevelsWrite screen, int n) {
        // A key tap is ignored when the cursor box already holds a letter.
        if (!screen.answerOpen || !screen.isEmpty(screen.letterPosition)) {
            return;
        }
        // A hint may press a key whose letter already sits in another box: it moves from there.
        for (int b = screen.firstLetterPosition; b < screen.firstLetterPosition + screen.answer.length(); b++) {
            if (screen.boxValue(b) == n) {
                screen.boxViews[b].setText("");
                screen.setBoxValue(b, 0);
            }
        }
        screen.boxViews[screen.letterPosition].setText(screen.keyLetters[n]);
        screen.setBoxValue(screen.letterPosition, n);
        // INVISIBLE, not GONE, keeps the hidden key's space, so the other keys stay in place.
        screen.keyViews[n].setVisibility(View.INVISIBLE);
        // true makes the cursor jump to the next empty box, or checks the answer when none is
        // left.
        screen.advanceLetter(true);
    }

    /**
     * Moves the cursor: to the next box (false), or to the next empty box (true), checking the
     * answer when every box is filled.
     */
    public void advanceLetter(boolean check) {
        int count = answer.length();
        if (!check) {
            // A plain step stops at the last answer box and never wraps.
            if (letterPosition < firstLetterPosition + count - 1) {
                letterPosition++;
            }
            return;
        }
        for (int i = 1; i <= count; i++) {
            // The search wraps round, starting after the cursor and checking the cursor box last:
            // with boxes 1 to 5 and the cursor on 4, it tries 5, 1, 2, 3 and then 4.
            int box = firstLetterPosition + (letterPosition - firstLetterPosition + i) % count;
            if (isEmpty(box)) {
                letterPosition = box;
                return;
            }
        }
        // Reached only when no answer box is empty.
        checkAnswer();
    }

    /** Empties every box and gives the letters back to their keys. */
    public void clearAnswer() {
        for (int b = firstLetterPosition; b < firstLetterPosition + answer.length(); b++) {
            // Each box goes through onLetterClick, so nothing is cleared once answerOpen is false.
            // The loop leaves the cursor on the last box, hence the reset below.
            onLetterClick(this, b);
        }
        letterPosition = firstLetterPosition;
    }

    public void checkAnswer() {
        StringBuilder sb = new StringBuilder();
        // Reads the answer boxes in order, left to right.
        for (int b = firstLetterPosition; b < firstLetterPosition + answer.length(); b++) {
            sb.append(boxViews[b].getText());
        }
        typedAnswer = sb.toString();
        // Compared without regard to case.
        if (typedAnswer.equalsIgnoreCase(answer)) {
            // A right answer closes taps, counts toward raiseSolvedLevels and starts countdown
            // code 0, the same code giveUp uses.
            answerOpen = false;
            correctAnswers++;
            setBoxBackground(R.drawable.answer_right);
            // The sound plays only when a player was created and "isSoundOn" is true or unset.
            if (mediaPlayer != null && prefs.getBoolean("isSoundOn", true)) {
                mediaPlayer.start();
            }
            new PlayLevelsCountdown(this, 0).start();
        } else {
            // A wrong answer leaves answerOpen true, so letters can still be moved, and starts
            // countdown code 1.
            setBoxBackground(R.drawable.answer_wrong);
            // Vibrates for 300 ms when "isVibrationOn" is true or unset.
            if (prefs.getBoolean("isVibrationOn", true)) {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
            }
            new PlayLevelsCountdown(this, 1).start();
        }
    }

    /** At the end of a level: with every logo solved, the next level unlocks. */
    public void raiseSolvedLevels() {
        // The stored count is only ever raised: solving all of level 5 with 3 stored writes 5,
        // while replaying level 2 afterwards leaves 5.
        if (correctAnswers == questions.size() && prefs.getInt("numberOfSolvedLevelsWrite", 0) < level) {
            prefs.edit().putInt("numberOfSolvedLevelsWrite", level).apply();
        }
    }

    /** Gives up the logo: it counts as not solved and the next one follows. */
    public static void giveUp(PlayLevelsWrite screen) {
        if (!screen.answerOpen) {
            return;
        }
        // correctAnswers is not raised. Closing answerOpen stops further taps, and the countdown
        // uses code 0 as after a right answer.
        screen.answerOpen = false;
        screen.setBoxBackground(R.drawable.answer_wrong);
        new PlayLevelsCountdown(screen, 0).start();
    }

    /** The give-up button: asks before giving up the logo. */
    public static void confirmGiveUp(PlayLevelsWrite screen) {
        AlertDialog.Builder builder = new AlertDialog.Builder(screen, R.style.AlertDialogCustom);
        builder.setTitle(R.string.hint_give_up);
        builder.setMessage(R.string.write_give_up_message);
        builder.setNegativeButton(R.string.cancel, null);
        // Yes goes to PlayLevelsWriteDialogListener with code 2; Cancel only closes the dialog.
        builder.setPositiveButton(R.string.yes, new PlayLevelsWriteDialogListener(screen, 2));
        builder.show();
    }

    public static void showNotEnoughHints(PlayLevelsWrite screen) {
        AlertDialog.Builder builder = new AlertDialog.Builder(screen, R.style.AlertDialogCustom);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.warning);
        builder.setMessage(R.string.write_watch_video_message);
        builder.setNegativeButton(R.string.cancel, null);
        // Accepting the video offer goes to PlayLevelsWriteDialogListener with code 1.
        builder.setPositiveButton(R.string.write_watch_video, new PlayLevelsWriteDialogListener(screen, 1));
        builder.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so leaving goes through this dialog, whose Yes uses
        // PlayLevelsWriteDialogListener code 0.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
            builder.setTitle(R.string.write_exit_title);
            builder.setMessage(R.string.write_exit_message);
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.yes, new PlayLevelsWriteDialogListener(this, 0));
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The balance is stored when another screen (GetHints) opens over this one, and read back on return. */
    @Override
    public void onPause() {
        super.onPause();
        // Only the hint balance is written here, not hintsUsed or the play times.
        prefs.edit().putInt("hints", hints).apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate. On return from another screen it picks up
        // whatever balance that screen stored.
        hints = prefs.getInt("hints", 20);
        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintsText);
    }

    @Override
    public void onDestroy() {
        // MediaPlayer.create returns null when it cannot build a player, hence the check before
        // release.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
