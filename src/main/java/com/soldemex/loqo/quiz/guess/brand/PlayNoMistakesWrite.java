/*
 * Runs the typed no-mistakes round. onCreate binds 21 letter keys and 30 answer slots into the
 * keys and slots arrays, loads the brand pool and shows the first question. loadQuestion shows one
 * slot per letter of the answer without spaces, and prepareKeys spreads those letters over random
 * keys, filling the rest with random letters. pressKey writes a key's letter into a slot, records
 * in slotKey n which key filled slot n and hides that key, while selectSlot undoes one slot. When
 * the last empty slot fills, advanceSlot compares the slots with the answer and starts a
 * NoMistakesTimer with 0 for right or 1 for wrong.
 */
package com.soldemex.loqo.quiz.guess.brand;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AdEventForwarder;
import app.listeners.AdLoadCallback;
import app.listeners.AdLoadListener;
import app.listeners.NoMistakesAdCallback;
import app.listeners.NoMistakesTimer;
import app.listeners.NoMistakesWriteClickListener;
import app.listeners.PlayNoMistakesMenuListener;
import app.listeners.PlayNoMistakesWriteListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import util.HintTextFormatter;

/**
 * Typed-answer round of the brand pool: the player spells each brand with the letter keys, and the
 * first wrong answer ends the run.
 */
public class PlayNoMistakesWrite extends AppCompatActivity {

    public Button letterKey1;
    public Button letterKey2;
    public Button letterKey3;
    public Button letterKey4;
    public Button letterKey5;
    public Button letterKey6;
    public Button letterKey7;
    public Button letterKey8;
    public Button letterKey9;
    public Button letterKey10;
    public Button letterKey11;
    public Button letterKey12;
    public Button letterKey13;
    public Button letterKey14;
    public Button letterKey15;
    public Button letterKey16;
    public Button letterKey17;
    public Button letterKey18;
    public Button letterKey19;
    public Button letterKey20;
    public Button letterKey21;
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
     * slotKey n holds the 1-based number of the key whose letter sits in slot n, or 0 for an empty
     * slot; code reaches them by number only through getSlotKey and setSlotKey.
     */
    public int slotKey1;
    public int slotKey2;
    public int slotKey3;
    public int slotKey4;
    public int slotKey5;
    public int slotKey6;
    public int slotKey7;
    public int slotKey8;
    public int slotKey9;
    public int slotKey10;
    public int slotKey11;
    public int slotKey12;
    public int slotKey13;
    public int slotKey14;
    public int slotKey15;
    public int slotKey16;
    public int slotKey17;
    public int slotKey18;
    public int slotKey19;
    public int slotKey20;
    public int slotKey21;
    public int slotKey22;
    public int slotKey23;
    public int slotKey24;
    public int slotKey25;
    public int slotKey26;
    public int slotKey27;
    public int slotKey28;
    public int slotKey29;
    public int slotKey30;
    /**
     * keys[k - 1] is letterKey k and slots[n - 1] is answerSlot n; all code here uses 1-based key
     * and slot numbers.
     */
    public Button[] keys;
    public TextView[] slots;
    public LinearLayout answerRow;
    public LinearLayout keyboardRow;
    public TextView progressText;
    public TextView coinsText;
    public ImageView logoView;
    public Button musicButton;
    public Button resetButton;
    public int questionIndex = 0;
    /**
     * The live slots joined in order, rebuilt by readAnswer after every change.
     */
    public String typedAnswer = "";
    /**
     * Raw lists filled by FreePlay.addBrands: questions holds drawable ids and answers the names
     * at the same index, each cast when read.
     */
    public List questions;
    public List answers;
    public List wikiLinks;
    /**
     * Keys given a letter of the answer by prepareKeys, in answer order, so answerKeys.get(i) is
     * the key showing letter i.
     */
    public List<Integer> answerKeys = new ArrayList<>();
    /**
     * prepareKeys refills it with 1 to 21, one entry per key.
     */
    public List<Integer> remainingKeys = new ArrayList<>();
    /**
     * Letter count of the answer with spaces removed; the live slots run from firstSlot to
     * firstSlot + answerLength - 1.
     */
    public int answerLength;
    /**
     * Slot the next key press fills, provided it is live and still empty.
     */
    public int currentSlot = 1;
    /**
     * loadQuestion sets it to 1 for every question.
     */
    public int firstSlot = 1;
    public int coins;
    public int coinsSpent;
    public int correctAnswers = 0;
    public SharedPreferences prefs;
    public MediaPlayer mediaPlayer;
    public boolean soundOn;
    public boolean vibrationOn;
    public long startTime;
    public long totalPlayTime;
    public long bestTime;
    public String league;
    public Intent resultIntent;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public AdView adView;
    public AlertDialog menuDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_no_mistakes_write);
        league = getIntent().getStringExtra("league");
        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        // coins reads the same hints entry of the same preferences file that the multiple-choice
        // screen uses, so both screens share one balance.
        coins = prefs.getInt("hints", 20);
        coinsSpent = prefs.getInt("hintsUsed", 0);
        totalPlayTime = prefs.getLong("playNoMistakesWrite", 0);
        bestTime = prefs.getLong("noMistakesBestTimeWrite", 0);
        // A best time never stored reads as 0 and becomes Long.MAX_VALUE, so any finished time
        // compares lower.
        if (bestTime == 0) {
            bestTime = Long.MAX_VALUE;
        }
        // Read only here, so a change made on another screen applies only after this screen is
        // created again.
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.swoosh);

        letterKey1 = (Button) findViewById(R.id.key1);
        letterKey2 = (Button) findViewById(R.id.key2);
        letterKey3 = (Button) findViewById(R.id.key3);
        letterKey4 = (Button) findViewById(R.id.key4);
        letterKey5 = (Button) findViewById(R.id.key5);
        letterKey6 = (Button) findViewById(R.id.key6);
        letterKey7 = (Button) findViewById(R.id.key7);
        letterKey8 = (Button) findViewById(R.id.key8);
        letterKey9 = (Button) findViewById(R.id.key9);
        letterKey10 = (Button) findViewById(R.id.key10);
        letterKey11 = (Button) findViewById(R.id.key11);
        letterKey12 = (Button) findViewById(R.id.key12);
        letterKey13 = (Button) findViewById(R.id.key13);
        letterKey14 = (Button) findViewById(R.id.key14);
        letterKey15 = (Button) findViewById(R.id.key15);
        letterKey16 = (Button) findViewById(R.id.key16);
        letterKey17 = (Button) findViewById(R.id.key17);
        letterKey18 = (Button) findViewById(R.id.key18);
        letterKey19 = (Button) findViewById(R.id.key19);
        letterKey20 = (Button) findViewById(R.id.key20);
        letterKey21 = (Button) findViewById(R.id.key21);
        answerSlot1 = (TextView) findViewById(R.id.slot1);
        answerSlot2 = (TextView) findViewById(R.id.slot2);
        answerSlot3 = (TextView) findViewById(R.id.slot3);
        answerSlot4 = (TextView) findViewById(R.id.slot4);
        answerSlot5 = (TextView) findViewById(R.id.slot5);
        answerSlot6 = (TextView) findViewById(R.id.slot6);
        answerSlot7 = (TextView) findViewById(R.id.slot7);
        answerSlot8 = (TextView) findViewById(R.id.slot8);
        answerSlot9 = (TextView) findViewById(R.id.slot9);
        answerSlot10 = (TextView) findViewById(R.id.slot10);
        answerSlot11 = (TextView) findViewById(R.id.slot11);
        answerSlot12 = (TextView) findViewById(R.id.slot12);
        answerSlot13 = (TextView) findViewById(R.id.slot13);
        answerSlot14 = (TextView) findViewById(R.id.slot14);
        answerSlot15 = (TextView) findViewById(R.id.slot15);
        answerSlot16 = (TextView) findViewById(R.id.slot16);
        answerSlot17 = (TextView) findViewById(R.id.slot17);
        answerSlot18 = (TextView) findViewById(R.id.slot18);
        answerSlot19 = (TextView) findViewById(R.id.slot19);
        answerSlot20 = (TextView) findViewById(R.id.slot20);
        answerSlot21 = (TextView) findViewById(R.id.slot21);
        answerSlot22 = (TextView) findViewById(R.id.slot22);
        answerSlot23 = (TextView) findViewById(R.id.slot23);
        answerSlot24 = (TextView) findViewById(R.id.slot24);
        answerSlot25 = (TextView) findViewById(R.id.slot25);
        answerSlot26 = (TextView) findViewById(R.id.slot26);
        answerSlot27 = (TextView) findViewById(R.id.slot27);
        answerSlot28 = (TextView) findViewById(R.id.slot28);
        answerSlot29 = (TextView) findViewById(R.id.slot29);
        answerSlot30 = (TextView) findViewById(R.id.slot30);
        // Array order matches the view numbers, so the loops below can address views by number.
        keys = new Button[]{letterKey1, letterKey2, letterKey3, letterKey4, letterKey5, letterKey6, letterKey7,
                letterKey8, letterKey9, letterKey10, letterKey11, letterKey12, letterKey13, letterKey14,
                letterKey15, letterKey16, letterKey17, letterKey18, letterKey19, letterKey20, letterKey21};
        slots = new TextView[]{answerSlot1, answerSlot2, answerSlot3, answerSlot4, answerSlot5, answerSlot6, answerSlot7, answerSlot8, answerSlot9, answerSlot10,
                answerSlot11, answerSlot12, answerSlot13, answerSlot14, answerSlot15, answerSlot16, answerSlot17, answerSlot18, answerSlot19, answerSlot20,
                answerSlot21, answerSlot22, answerSlot23, answerSlot24, answerSlot25, answerSlot26, answerSlot27, answerSlot28, answerSlot29, answerSlot30};
        answerRow = (LinearLayout) findViewById(R.id.answerRow);
        keyboardRow = (LinearLayout) findViewById(R.id.keyboardRow);
        progressText = (TextView) findViewById(R.id.progress);
        coinsText = (TextView) findViewById(R.id.hintCount);
        logoView = (ImageView) findViewById(R.id.logo);
        musicButton = (Button) findViewById(R.id.musicButton);
        resetButton = (Button) findViewById(R.id.resetButton);
        adView = (AdView) findViewById(R.id.adView);

        // Keys 1-7, slot 1 and slots 9-30 belong to PlayNoMistakesWriteListener; the other keys
        // and slots, the reset, hints and music buttons to PlayNoMistakesMenuListener.
        for (int k = 1; k <= 21; k++) {
            // Key k up to 7 gets write code 22 + k (key 1 is 23, key 7 is 29); key 8 gets menu
            // code 0, keys 9 to 18 get k - 7 (2 to 11) and keys 19 to 21 get k - 6 (13 to 15).
            keys[k - 1].setOnClickListener(k <= 7 ? new PlayNoMistakesWriteListener(this, 22 + k)
                    : new PlayNoMistakesMenuListener(this, k == 8 ? 0 : k <= 18 ? k - 7 : k - 6));
        }
        // Slot 1 takes write code 20, slot 2 menu 1, slot 3 menu 12, slots 4 to 7 menu 19 to 22,
        // slot 8 menu 23, slots 9 to 28 write 0 to 19, slots 29 and 30 write 21 and 22; with the
        // three buttons below, write codes 0 to 29 and menu codes 0 to 23 are each used exactly
        // once.
        for (int n = 1; n <= 30; n++) {
            View.OnClickListener listener;
            if (n == 1) {
                listener = new PlayNoMistakesWriteListener(this, 20);
            } else if (n == 2) {
                listener = new PlayNoMistakesMenuListener(this, 1);
            } else if (n == 3) {
                listener = new PlayNoMistakesMenuListener(this, 12);
            } else if (n <= 7) {
                listener = new PlayNoMistakesMenuListener(this, n + 15);
            } else if (n == 8) {
                listener = new PlayNoMistakesMenuListener(this, 23);
            } else if (n <= 28) {
                listener = new PlayNoMistakesWriteListener(this, n - 9);
            } else {
                listener = new PlayNoMistakesWriteListener(this, n - 8);
            }
            slots[n - 1].setOnClickListener(listener);
        }
        resetButton.setOnClickListener(new PlayNoMistakesMenuListener(this, 16));
        coinsText.setOnClickListener(new PlayNoMistakesMenuListener(this, 17));
        musicButton.setOnClickListener(new PlayNoMistakesMenuListener(this, 18));

        questions = new ArrayList();
        answers = new ArrayList();
        wikiLinks = new ArrayList();
        // Fills questions, answers and wikiLinks, which loadQuestion and prepareKeys read at the
        // same questionIndex.
        FreePlay.addBrands(this, questions, answers, wikiLinks, null, 60);

        HintTextFormatter.formatHints(new StringBuilder(), coins, "", coinsText);
        // All three calls read questionIndex, still 0 here; the slots are emptied before
        // loadQuestion decides which of them show.
        resetAnswerSlots();
        loadQuestion();
        prepareKeys();
        StringBuilder progress = new StringBuilder();
        HintTextFormatter.appendCount(questionIndex, 1, " / ", progress);
        // The progress text ends with the pool size, the most answers a run can reach.
        progressText.setText(progress.append(questions.size()).toString());

        // Banner and interstitial are requested only while showAds is unset or true; the rewarded
        // ad below loads in either case.
        if (prefs.getBoolean("showAds", true)) {
            adView.setAdListener(new AdEventForwarder(this, 8));
            adView.loadAd(new AdRequest.Builder().build());
            InterstitialAd.load(this, "YOUR_AD_UNIT_ID_2", new AdRequest.Builder().build(),
                    new AdLoadCallback(this, new NoMistakesAdCallback(this, 0), 8));
        }
        loadRewardedAd();
        // Taken last, so setup and ad requests are not counted in the run's time.
        startTime = System.currentTimeMillis();
    }

    public final void loadRewardedAd() {
        RewardedAd.load(this, "YOUR_AD_UNIT_ID_1", new AdRequest.Builder().build(),
                new AdLoadListener(this, new NoMistakesAdCallback(this, 1), 9));
    }

    /** Shows the logo of questionIndex and as many slots as its name has letters. */
    public final void loadQuestion() {
        logoView.setImageResource((Integer) questions.get(questionIndex));
        // Spaces are dropped before counting, so an answer "AB CD" gives answerLength 4.
        answerLength = ((String) answers.get(questionIndex)).replace(" ", "").length();
        firstSlot = 1;
        currentSlot = firstSlot;
        for (int n = 1; n <= 30; n++) {
            // With firstSlot 1 and answerLength 4, slots 1 to 4 are VISIBLE and slots 5 to 30
            // GONE, so the unused slots take no room in the row.
            slots[n - 1].setVisibility(n < firstSlot + answerLength ? View.VISIBLE : View.GONE);
        }
    }

    /** Puts the answer's letters on random keys and random letters on the others. */
    public final void prepareKeys() {
        // Letters are upper-cased, like the random filler letters, so every key shows a capital.
        String letters = ((String) answers.get(questionIndex)).replace(" ", "").toUpperCase();
        List<Integer> order = new ArrayList<>();
        for (int k = 1; k <= 21; k++) {
            order.add(k);
        }
        // Shuffling the key numbers 1 to 21 decides which keys carry the answer's letters.
        Collections.shuffle(order);
        Random random = new Random();
        answerKeys = new ArrayList<>();
        remainingKeys = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            int key = order.get(i);
            // Letter i goes to the i-th key of the shuffled order; for "ABC" with the order
            // starting 7, 2, 15, key 7 shows A, key 2 B, key 15 C, and the other 18 keys get
            // random letters from A to Z.
            if (i < letters.length()) {
                keys[key - 1].setText(letters.substring(i, i + 1));
                answerKeys.add(key);
            } else {
                keys[key - 1].setText(String.valueOf((char) ('A' + random.nextInt(26))));
            }
            // Adds i + 1 rather than the shuffled key, so the list always ends up as 1 to 21 in
            // order.
            remainingKeys.add(i + 1);
        }
    }

    public final void resetAnswerSlots() {
        for (int n = 1; n <= 30; n++) {
            // Clears all 30 slots, hidden or not; the slotKey fields are left unchanged.
            slots[n - 1].setText("");
        }
    }

    public final void setFeedbackImage(int drawableRes) {
        for (int n = 1; n <= 30; n++) {
            // Paints every slot, hidden ones too; advanceSlot calls it with the right or wrong
            // drawable once an answer is complete.
            slots[n - 1].setBackgroundResource(drawableRes);
        }
    }

    /** Empties slot n and gives its letter back to its key; the next key press fills it. */
    public static void selectSlot(PlayNoMistakesWrite screen, int n) {
        // Taps outside the live range are ignored; with a 4-letter answer, slot 5 returns here.
        if (n < screen.firstSlot || n >= screen.firstSlot + screen.answerLength) {
            return;
        }
        int key = screen.getSlotKey(n);
        // A slotKey of 0 means the slot was already empty, so no key is shown again.
        if (key != 0) {
            screen.keys[key - 1].setVisibility(View.VISIBLE);
            screen.setSlotKey(n, 0);
        }
        screen.slots[n - 1].setText("");
        // The emptied slot becomes current, so the next key press refills it.
        screen.currentSlot = n;
        screen.typedAnswer = screen.readAnswer();
    }

    /** Writes key's letter into the current slot (or the first empty one) and hides the key. */
    public static void pressKey(PlayNoMistakesWrite screen, int key) {
        int last = screen.firstSlot + screen.answerLength - 1;
        int n = screen.currentSlot;
        // If currentSlot is out of range or already holds a letter, the first empty live slot is
        // used instead; with slots 1 to 4, slots 1 and 2 filled and currentSlot 1, n becomes 3,
        // and a press with every live slot full does nothing.
        if (n < screen.firstSlot || n > last || screen.slots[n - 1].length() > 0) {
            n = screen.firstSlot;
            while (n <= last && screen.slots[n - 1].length() > 0) {
                n++;
            }
            if (n > last) {
                return;
            }
        }
        // A hint may press a key whose letter already sits in another slot: it moves from there.
        for (int m = screen.firstSlot; m <= last; m++) {
            if (screen.getSlotKey(m) == key) {
                screen.slots[m - 1].setText("");
                screen.setSlotKey(m, 0);
            }
        }
        screen.currentSlot = n;
        // The slot copies the key's text and records the key number, so selectSlot can later show
        // that key again.
        screen.slots[n - 1].setText(screen.keys[key - 1].getText());
        screen.setSlotKey(n, key);
        // INVISIBLE rather than GONE keeps the remaining keys in their places.
        screen.keys[key - 1].setVisibility(View.INVISIBLE);
        screen.typedAnswer = screen.readAnswer();
        // Passing true moves on to the next empty slot, or checks the answer once none is left.
        screen.advanceSlot(true);
    }

    /**
     * false: the next slot of the answer. true: the next empty slot, and once every slot is filled
     * the answer is checked.
     */
    public final void advanceSlot(boolean check) {
        int last = firstSlot + answerLength - 1;
        if (!check) {
            // Without a check it only steps one slot forward, stopping at the last live slot
            // whether or not that slot is filled.
            if (currentSlot < last) {
                currentSlot++;
            }
            return;
        }
        // It searches first after currentSlot, then wraps round from firstSlot; with four slots,
        // slot 3 just filled, slot 4 full and slot 2 empty, the first loop finds nothing and the
        // second returns 2.
        for (int n = currentSlot + 1; n <= last; n++) {
            if (slots[n - 1].length() == 0) {
                currentSlot = n;
                return;
            }
        }
        for (int n = firstSlot; n <= last; n++) {
            if (slots[n - 1].length() == 0) {
                currentSlot = n;
                return;
            }
        }
        // Reaching this point means every live slot holds a letter.
        typedAnswer = readAnswer();
        // Hiding the keyboard takes the keys out of play while the timer runs.
        keyboardRow.setVisibility(View.INVISIBLE);
        // Case and the answer's spaces are ignored, matching how the slots were counted and
        // filled.
        if (typedAnswer.equalsIgnoreCase(((String) answers.get(questionIndex)).replace(" ", ""))) {
            correctAnswers++;
            // The sound plays only when it is switched on and the player was created.
            if (soundOn && mediaPlayer != null) {
                mediaPlayer.start();
            }
            setFeedbackImage(R.drawable.answer_right);
            new NoMistakesTimer(this, 0).start();
        } else {
            if (vibrationOn) {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
            }
            setFeedbackImage(R.drawable.answer_wrong);
            new NoMistakesTimer(this, 1).start();
        }
    }

    public final String readAnswer() {
        StringBuilder sb = new StringBuilder();
        // Empty slots add nothing, so a half-filled answer comes out shorter than answerLength.
        for (int n = firstSlot; n < firstSlot + answerLength; n++) {
            sb.append(slots[n - 1].getText());
        }
        return sb.toString();
    }

    /** Clears the typed answer for free and gives every letter back to its key. */
    public static void clearAnswer(PlayNoMistakesWrite screen) {
        // selectSlot hands each key back; it also leaves currentSlot on the last slot cleared, so
        // currentSlot is then set back to firstSlot.
        for (int n = screen.firstSlot; n < screen.firstSlot + screen.answerLength; n++) {
            selectSlot(screen, n);
        }
        screen.currentSlot = screen.firstSlot;
    }

    /**
     * The video button goes to NoMistakesWriteClickListener code 1 and no to code 2.
     */
    public static void showNotEnoughCoins(PlayNoMistakesWrite screen) {
        new AlertDialog.Builder(screen)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.warning)
                .setMessage(R.string.not_enough_hints)
                .setPositiveButton(R.string.write_watch_video, new NoMistakesWriteClickListener(screen, 1))
                .setNegativeButton(R.string.no, new NoMistakesWriteClickListener(screen, 2))
                .show();
    }

    /** Back to the game: the hints menu closes. */
    public static void continueAfterDialog(PlayNoMistakesWrite screen) {
        // menuDialog stays null until something assigns it; the check skips dismiss in that case.
        if (screen.menuDialog != null) {
            screen.menuDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens a confirmation with yes as code 0 and no as code 2, the same code as no in
        // showNotEnoughCoins; returning true keeps the system from closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(this)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle(R.string.no_mistakes_write_exit_title)
                    .setMessage(R.string.no_mistakes_write_exit_message)
                    .setPositiveButton(R.string.yes, new NoMistakesWriteClickListener(this, 0))
                    .setNegativeButton(R.string.no, new NoMistakesWriteClickListener(this, 2))
                    .show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final int getSlotKey(int n) {
        // Any number outside 1 to 30 reads as 0, the same as an empty slot.
        switch (n) {
            case 1: return slotKey1;
            case 2: return slotKey2;
            case 3: return slotKey3;
            case 4: return slotKey4;
            case 5: return slotKey5;
            case 6: return slotKey6;
            case 7: return slotKey7;
            case 8: return slotKey8;
            case 9: return slotKey9;
            case 10: return slotKey10;
            case 11: return slotKey11;
            case 12: return slotKey12;
            case 13: return slotKey13;
            case 14: return slotKey14;
            case 15: return slotKey15;
            case 16: return slotKey16;
            case 17: return slotKey17;
            case 18: return slotKey18;
            case 19: return slotKey19;
            case 20: return slotKey20;
            case 21: return slotKey21;
            case 22: return slotKey22;
            case 23: return slotKey23;
            case 24: return slotKey24;
            case 25: return slotKey25;
            case 26: return slotKey26;
            case 27: return slotKey27;
            case 28: return slotKey28;
            case 29: return slotKey29;
            case 30: return slotKey30;
            default: return 0;
        }
    }

    public final void setSlotKey(int n, int key) {
        // Numbers outside 1 to 30 are ignored.
        switch (n) {
            case 1: slotKey1 = key; break;
            case 2: slotKey2 = key; break;
            case 3: slotKey3 = key; break;
            case 4: slotKey4 = key; break;
            case 5: slotKey5 = key; break;
            case 6: slotKey6 = key; break;
            case 7: slotKey7 = key; break;
            case 8: slotKey8 = key; break;
            case 9: slotKey9 = key; break;
            case 10: slotKey10 = key; break;
            case 11: slotKey11 = key; break;
            case 12: slotKey12 = key; break;
            case 13: slotKey13 = key; break;
            case 14: slotKey14 = key; break;
            case 15: slotKey15 = key; break;
            case 16: slotKey16 = key; break;
            case 17: slotKey17 = key; break;
            case 18: slotKey18 = key; break;
            case 19: slotKey19 = key; break;
            case 20: slotKey20 = key; break;
            case 21: slotKey21 = key; break;
            case 22: slotKey22 = key; break;
            case 23: slotKey23 = key; break;
            case 24: slotKey24 = key; break;
            case 25: slotKey25 = key; break;
            case 26: slotKey26 = key; break;
            case 27: slotKey27 = key; break;
            case 28: slotKey28 = key; break;
            case 29: slotKey29 = key; break;
            case 30: slotKey30 = key; break;
            default: break;
        }
    }

    /** The balance is stored when another screen (GetHints) opens over this one, and read back on return. */
    @Override
    public void onPause() {
        super.onPause();
        // coins is saved under the hints entry, the balance the multiple-choice screen reads too.
        prefs.edit().putInt("hints", coins).apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A balance changed on a screen opened on top is read back and shown again here.
        coins = prefs.getInt("hints", 20);
        HintTextFormatter.formatHints(new StringBuilder(), coins, "", coinsText);
    }
}
