/*
 * Runs endless typed-answer play. onCreate binds 21 letter keys and 30 answer slots, gives each
 * view its listener code, loads the brand pool, then calls showNextQuestion, prepareQuestion and
 * startRound. pressKey writes a key's letter into a slot, records the key number in that slot's
 * state field and hides the key. nextSlot then moves the cursor or, once every visible slot is
 * full, checks the spelling and starts an UnlimitedWriteCountdownTimer. onLetterClick empties a
 * slot and shows its key again. Slot states, cursor and answer length are instance fields shared
 * by these methods.
 */
package com.soldemex.loqo.quiz.guess.brand;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AdEventForwarder;
import app.listeners.AdLoadCallback;
import app.listeners.AdLoadListener;
import app.listeners.FullScreenAdListener;
import app.listeners.UnlimitedWriteClickListener;
import app.listeners.UnlimitedWriteDialogListener;
import app.listeners.UnlimitedWriteCountdownTimer;
import app.listeners.UnlimitedWriteListener;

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
 * Endless typed-answer play over the brand pool: the player spells one brand after another until
 * ending the game from the exit dialog.
 */
public class UnlimitedWrite extends AppCompatActivity {

    public static int counter;

    /**
     * key1 to key21 and letterButton1 to letterButton21 name the same 21 buttons in pairs;
     * keyViews holds them so that key k is keyViews[k - 1].
     */
    public Button key1;
    public Button key2;
    public Button key3;
    public Button key4;
    public Button key5;
    public Button key6;
    public Button key7;
    public Button key8;
    public Button key9;
    public Button key10;
    public Button key11;
    public Button key12;
    public Button key13;
    public Button key14;
    public Button key15;
    public Button key16;
    public Button key17;
    public Button key18;
    public Button key19;
    public Button key20;
    public Button key21;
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
    /**
     * slot1 to slot30 and answerSlot1 to answerSlot30 are the same 30 views; slotViews holds them
     * so that slot n is slotViews[n - 1].
     */
    public TextView slot1;
    public TextView slot2;
    public TextView slot3;
    public TextView slot4;
    public TextView slot5;
    public TextView slot6;
    public TextView slot7;
    public TextView slot8;
    public TextView slot9;
    public TextView slot10;
    public TextView slot11;
    public TextView slot12;
    public TextView slot13;
    public TextView slot14;
    public TextView slot15;
    public TextView slot16;
    public TextView slot17;
    public TextView slot18;
    public TextView slot19;
    public TextView slot20;
    public TextView slot21;
    public TextView slot22;
    public TextView slot23;
    public TextView slot24;
    public TextView slot25;
    public TextView slot26;
    public TextView slot27;
    public TextView slot28;
    public TextView slot29;
    public TextView slot30;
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
     * slotStateN holds the number, 1 to 21, of the key whose letter sits in slot N, or 0 when that
     * slot is empty; getSlotState and setSlotState reach these fields by number.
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
    public Button[] keyViews;
    public TextView[] slotViews;
    public LinearLayout answerLayout;
    public LinearLayout lettersLayout;
    public TextView coinsText;
    public ImageView logoView;
    public Button musicButton;
    public Button resetButton;
    /**
     * Starts at -1 so that the first showNextQuestion lands on index 0.
     */
    public int currentIndex = -1;
    public String currentAnswer = "";
    /**
     * questions receives the drawable ids and names the brand names from FreePlay.addBrands; both
     * are read with currentIndex.
     */
    public List questions;
    public List<String> names;
    public List<String> links;
    /**
     * Numbers of the keys that carry the answer's letters, in answer order, filled by
     * prepareQuestion.
     */
    public List<Integer> answerKeys = new ArrayList<>();
    /**
     * After prepareQuestion this is always 1 to 21 in order, whatever the shuffle.
     */
    public List<Integer> keys = new ArrayList<>();
    /**
     * Letter count of the brand name without spaces; slots firstSlot to firstSlot + answerLength -
     * 1 are the visible ones.
     */
    public int answerLength;
    /**
     * Slot numbers are 1-based, and firstSlot is 1 in every path shown, so the answer always
     * starts at slot 1.
     */
    public int currentSlot = 1;
    public int firstSlot = 1;
    public int coins;
    public int usedCoins;
    public int correctAnswers = 0;
    public SharedPreferences prefs;
    public MediaPlayer mediaPlayer;
    public boolean soundOn;
    public boolean vibrationOn;
    public long startTime;
    public long previousPlayTime;
    public String league;
    public Intent resultIntent;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public AdView adView;
    public AlertDialog helpsDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlimited_write);
        league = getIntent().getStringExtra("league");
        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        // Same key and default as the four-choice Unlimited screen, so both screens read and write
        // one shared balance.
        coins = prefs.getInt("hints", 20);
        usedCoins = prefs.getInt("hintsUsed", 0);
        previousPlayTime = prefs.getLong("playUnlimitedWrite", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.swoosh);

        key1 = (Button) findViewById(R.id.key1);
        letterButton1 = key1;
        key2 = (Button) findViewById(R.id.key2);
        letterButton2 = key2;
        key3 = (Button) findViewById(R.id.key3);
        letterButton3 = key3;
        key4 = (Button) findViewById(R.id.key4);
        letterButton4 = key4;
        key5 = (Button) findViewById(R.id.key5);
        letterButton5 = key5;
        key6 = (Button) findViewById(R.id.key6);
        letterButton6 = key6;
        key7 = (Button) findViewById(R.id.key7);
        letterButton7 = key7;
        key8 = (Button) findViewById(R.id.key8);
        letterButton8 = key8;
        key9 = (Button) findViewById(R.id.key9);
        letterButton9 = key9;
        key10 = (Button) findViewById(R.id.key10);
        letterButton10 = key10;
        key11 = (Button) findViewById(R.id.key11);
        letterButton11 = key11;
        key12 = (Button) findViewById(R.id.key12);
        letterButton12 = key12;
        key13 = (Button) findViewById(R.id.key13);
        letterButton13 = key13;
        key14 = (Button) findViewById(R.id.key14);
        letterButton14 = key14;
        key15 = (Button) findViewById(R.id.key15);
        letterButton15 = key15;
        key16 = (Button) findViewById(R.id.key16);
        letterButton16 = key16;
        key17 = (Button) findViewById(R.id.key17);
        letterButton17 = key17;
        key18 = (Button) findViewById(R.id.key18);
        letterButton18 = key18;
        key19 = (Button) findViewById(R.id.key19);
        letterButton19 = key19;
        key20 = (Button) findViewById(R.id.key20);
        letterButton20 = key20;
        key21 = (Button) findViewById(R.id.key21);
        letterButton21 = key21;
        slot1 = (TextView) findViewById(R.id.slot1);
        answerSlot1 = slot1;
        slot2 = (TextView) findViewById(R.id.slot2);
        answerSlot2 = slot2;
        slot3 = (TextView) findViewById(R.id.slot3);
        answerSlot3 = slot3;
        slot4 = (TextView) findViewById(R.id.slot4);
        answerSlot4 = slot4;
        slot5 = (TextView) findViewById(R.id.slot5);
        answerSlot5 = slot5;
        slot6 = (TextView) findViewById(R.id.slot6);
        answerSlot6 = slot6;
        slot7 = (TextView) findViewById(R.id.slot7);
        answerSlot7 = slot7;
        slot8 = (TextView) findViewById(R.id.slot8);
        answerSlot8 = slot8;
        slot9 = (TextView) findViewById(R.id.slot9);
        answerSlot9 = slot9;
        slot10 = (TextView) findViewById(R.id.slot10);
        answerSlot10 = slot10;
        slot11 = (TextView) findViewById(R.id.slot11);
        answerSlot11 = slot11;
        slot12 = (TextView) findViewById(R.id.slot12);
        answerSlot12 = slot12;
        slot13 = (TextView) findViewById(R.id.slot13);
        answerSlot13 = slot13;
        slot14 = (TextView) findViewById(R.id.slot14);
        answerSlot14 = slot14;
        slot15 = (TextView) findViewById(R.id.slot15);
        answerSlot15 = slot15;
        slot16 = (TextView) findViewById(R.id.slot16);
        answerSlot16 = slot16;
        slot17 = (TextView) findViewById(R.id.slot17);
        answerSlot17 = slot17;
        slot18 = (TextView) findViewById(R.id.slot18);
        answerSlot18 = slot18;
        slot19 = (TextView) findViewById(R.id.slot19);
        answerSlot19 = slot19;
        slot20 = (TextView) findViewById(R.id.slot20);
        answerSlot20 = slot20;
        slot21 = (TextView) findViewById(R.id.slot21);
        answerSlot21 = slot21;
        slot22 = (TextView) findViewById(R.id.slot22);
        answerSlot22 = slot22;
        slot23 = (TextView) findViewById(R.id.slot23);
        answerSlot23 = slot23;
        slot24 = (TextView) findViewById(R.id.slot24);
        answerSlot24 = slot24;
        slot25 = (TextView) findViewById(R.id.slot25);
        answerSlot25 = slot25;
        slot26 = (TextView) findViewById(R.id.slot26);
        answerSlot26 = slot26;
        slot27 = (TextView) findViewById(R.id.slot27);
        answerSlot27 = slot27;
        slot28 = (TextView) findViewById(R.id.slot28);
        answerSlot28 = slot28;
        slot29 = (TextView) findViewById(R.id.slot29);
        answerSlot29 = slot29;
        slot30 = (TextView) findViewById(R.id.slot30);
        answerSlot30 = slot30;
        keyViews = new Button[]{key1, key2, key3, key4, key5, key6, key7, key8, key9, key10, key11,
                key12, key13, key14, key15, key16, key17, key18, key19, key20, key21};
        slotViews = new TextView[]{slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8, slot9, slot10,
                slot11, slot12, slot13, slot14, slot15, slot16, slot17, slot18, slot19, slot20,
                slot21, slot22, slot23, slot24, slot25, slot26, slot27, slot28, slot29, slot30};
        answerLayout = (LinearLayout) findViewById(R.id.answerRow);
        lettersLayout = (LinearLayout) findViewById(R.id.keyboardRow);
        coinsText = (TextView) findViewById(R.id.hintCount);
        logoView = (ImageView) findViewById(R.id.logo);
        musicButton = (Button) findViewById(R.id.musicButton);
        resetButton = (Button) findViewById(R.id.resetButton);
        adView = (AdView) findViewById(R.id.adView);

        // Keys 1-7, slot 1 and slots 9-30 belong to UnlimitedWriteClickListener; the other keys and
        // slots, the reset, hints and music buttons to UnlimitedWriteListener.
        for (int k = 1; k <= 21; k++) {
            // Worked through: keys 1 to 7 get ClickListener codes 23 to 29. Key 8 gets Listener
            // code 0, keys 9 to 18 get codes 2 to 11, and keys 19 to 21 get codes 13 to 15.
            keyViews[k - 1].setOnClickListener(k <= 7 ? new UnlimitedWriteClickListener(this, 22 + k)
                    : new UnlimitedWriteListener(this, k == 8 ? 0 : k <= 18 ? k - 7 : k - 6));
        }
        // Slot 1 gets ClickListener code 20, slots 9 to 28 codes 0 to 19, and slots 29 and 30
        // codes 21 and 22. Slot 2 gets Listener code 1, slot 3 code 12, slots 4 to 7 codes 19 to
        // 22 and slot 8 code 23. Together with the three buttons' 16 to 18, Listener codes 0 to 23
        // and ClickListener codes 0 to 29 are each used exactly once.
        for (int n = 1; n <= 30; n++) {
            View.OnClickListener listener;
            if (n == 1) {
                listener = new UnlimitedWriteClickListener(this, 20);
            } else if (n == 2) {
                listener = new UnlimitedWriteListener(this, 1);
            } else if (n == 3) {
                listener = new UnlimitedWriteListener(this, 12);
            } else if (n <= 7) {
                listener = new UnlimitedWriteListener(this, n + 15);
            } else if (n == 8) {
                listener = new UnlimitedWriteListener(this, 23);
            } else if (n <= 28) {
                listener = new UnlimitedWriteClickListener(this, n - 9);
            } else {
                listener = new UnlimitedWriteClickListener(this, n - 8);
            }
            slotViews[n - 1].setOnClickListener(listener);
        }
        resetButton.setOnClickListener(new UnlimitedWriteListener(this, 16));
        coinsText.setOnClickListener(new UnlimitedWriteListener(this, 17));
        musicButton.setOnClickListener(new UnlimitedWriteListener(this, 18));

        questions = new ArrayList();
        names = new ArrayList<>();
        links = new ArrayList<>();
        // Fills the lists before showNextQuestion reads them; with an empty pool the modulo there
        // would divide by zero and throw.
        FreePlay.addBrands(this, questions, names, links, null, 60);

        HintTextFormatter.formatHints(new StringBuilder(), coins, "", coinsText);
        // Order matters: showNextQuestion sets currentIndex and answerLength, prepareQuestion
        // reads the name at currentIndex to label the keys, and startRound puts the cursor on
        // firstSlot.
        showNextQuestion();
        prepareQuestion();
        startRound();

        if (prefs.getBoolean("showAds", true)) {
            adView.setAdListener(new AdEventForwarder(this, 18));
            adView.loadAd(new AdRequest.Builder().build());
            InterstitialAd.load(this, "YOUR_AD_UNIT_ID_2", new AdRequest.Builder().build(),
                    new AdLoadCallback(this, new FullScreenAdListener(this, 0), 18));
        }
        // Loaded even when showAds is false, unlike the banner and interstitial above.
        loadRewardedAd();
        // Taken after all setup, so loading time is not counted.
        startTime = System.currentTimeMillis();
    }

    /**
     * Each call starts a new load whose result goes to FullScreenAdListener code 1, while the
     * interstitial uses code 0.
     */
    public final void loadRewardedAd() {
        RewardedAd.load(this, "YOUR_AD_UNIT_ID_1", new AdRequest.Builder().build(),
                new AdLoadListener(this, new FullScreenAdListener(this, 1), 19));
    }

    /** Moves to the next brand of the shuffled pool (round and round) and shows its slots. */
    public final void showNextQuestion() {
        // With 50 brands, index 49 is followed by 0.
        currentIndex = (currentIndex + 1) % names.size();
        logoView.setImageResource((Integer) questions.get(currentIndex));
        // Spaces are dropped because each slot takes one letter: "Coca Cola" gives 8.
        answerLength = names.get(currentIndex).replace(" ", "").length();
        firstSlot = 1;
        for (int n = 1; n <= 30; n++) {
            slotViews[n - 1].setText("");
            // Slots past the answer are GONE and take no room: with answerLength 8, slots 1 to 8
            // show and 9 to 30 hide. Text is cleared in all 30 so no letter of the previous brand
            // remains.
            slotViews[n - 1].setVisibility(n < firstSlot + answerLength ? View.VISIBLE : View.GONE);
        }
    }

    /** Puts the answer's letters on random keys and random letters on the others. */
    public final void prepareQuestion() {
        // Upper case so the keys show capitals; nextSlot compares ignoring case, so the casing of
        // the stored name does not matter.
        String letters = names.get(currentIndex).replace(" ", "").toUpperCase();
        List<Integer> order = new ArrayList<>();
        for (int k = 1; k <= 21; k++) {
            order.add(k);
        }
        // The shuffled key numbers decide which key gets which letter. For "NIKE" with the order
        // starting 5, 12, 3, 18, key 5 shows N, key 12 I, key 3 K and key 18 E, and answerKeys
        // becomes [5, 12, 3, 18].
        Collections.shuffle(order);
        Random random = new Random();
        answerKeys = new ArrayList<>();
        keys = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            int key = order.get(i);
            if (i < letters.length()) {
                keyViews[key - 1].setText(letters.substring(i, i + 1));
                answerKeys.add(key);
            } else {
                // Filler keys get random capitals A to Z, which may repeat letters of the answer.
                keyViews[key - 1].setText(String.valueOf((char) ('A' + random.nextInt(26))));
            }
            keys.add(i + 1);
        }
    }

    public final void startRound() {
        currentSlot = firstSlot;
        currentAnswer = "";
    }

    /**
     * Gives all 30 slots, visible or not, the same background; nextSlot uses it to mark a right or
     * wrong answer.
     */
    public final void applyDrawable(int drawableRes) {
        for (int n = 1; n <= 30; n++) {
            slotViews[n - 1].setBackgroundResource(drawableRes);
        }
    }

    /** Empties slot n and gives its letter back to its key; the next key press fills it. */
    public static void onLetterClick(UnlimitedWrite screen, int n) {
        // Taps on hidden slots outside the answer do nothing.
        if (n < screen.firstSlot || n >= screen.firstSlot + screen.answerLength) {
            return;
        }
        int key = screen.getSlotState(n);
        // 0 means the slot holds no key's letter, so there is no key to show again.
        if (key != 0) {
            screen.keyViews[key - 1].setVisibility(View.VISIBLE);
            screen.setSlotState(n, 0);
        }
        screen.slotViews[n - 1].setText("");
        // The cursor moves to the emptied slot, and because that slot is now empty, pressKey fills
        // it next.
        screen.currentSlot = n;
        screen.currentAnswer = screen.readAnswer();
    }

    /** Writes key's letter into the current slot (or the first empty one) and hides the key. */
    public static void pressKey(UnlimitedWrite screen, int key) {
        int last = screen.firstSlot + screen.answerLength - 1;
        int n = screen.currentSlot;
        // If the cursor is outside the answer or on a filled slot, the first empty slot from
        // firstSlot is used instead. With answer slots 1 to 4, the cursor on filled slot 2 and
        // only slot 3 empty, n becomes 3.
        if (n < screen.firstSlot || n > last || screen.slotViews[n - 1].length() > 0) {
            n = screen.firstSlot;
            while (n <= last && screen.slotViews[n - 1].length() > 0) {
                n++;
            }
            // Every slot is full, so the press is ignored and the key stays visible.
            if (n > last) {
                return;
            }
        }
        // A hint may press a key whose letter already sits in another slot: it moves from there.
        for (int m = screen.firstSlot; m <= last; m++) {
            if (screen.getSlotState(m) == key) {
                screen.slotViews[m - 1].setText("");
                screen.setSlotState(m, 0);
            }
        }
        screen.currentSlot = n;
        screen.slotViews[n - 1].setText(screen.keyViews[key - 1].getText());
        screen.setSlotState(n, key);
        // INVISIBLE rather than GONE, so the other keys keep their places.
        screen.keyViews[key - 1].setVisibility(View.INVISIBLE);
        // Rebuilt after each change, so currentAnswer matches the slots.
        screen.currentAnswer = screen.readAnswer();
        // Runs after the slot is written, so the check below counts this letter.
        screen.nextSlot(true);
    }

    /**
     * false: the next slot of the answer. true: the next empty slot, and once every slot is filled
     * the answer is checked; a wrong one stays for the player to mend.
     */
    public final void nextSlot(boolean check) {
        int last = firstSlot + answerLength - 1;
        if (!check) {
            // Stops at the last answer slot instead of moving into a hidden one.
            if (currentSlot < last) {
                currentSlot++;
            }
            return;
        }
        // Empty slots after the cursor are tried first, then the search wraps to firstSlot. With
        // five slots, the cursor on 4 and only slot 2 empty, slot 5 is passed and the cursor goes
        // to 2.
        for (int n = currentSlot + 1; n <= last; n++) {
            if (slotViews[n - 1].length() == 0) {
                currentSlot = n;
                return;
            }
        }
        for (int n = firstSlot; n <= last; n++) {
            if (slotViews[n - 1].length() == 0) {
                currentSlot = n;
                return;
            }
        }
        // Reached only when no slot is empty, so the typed text has exactly answerLength letters.
        currentAnswer = readAnswer();
        // Compared with the name minus spaces and ignoring case, the same form prepareQuestion
        // used for the keys: typed "COCACOLA" matches "Coca Cola".
        if (currentAnswer.equalsIgnoreCase(names.get(currentIndex).replace(" ", ""))) {
            correctAnswers++;
            // MediaPlayer.create can return null, hence the check.
            if (soundOn && mediaPlayer != null) {
                mediaPlayer.start();
            }
            // Hiding the keyboard stops further key presses while the timer runs.
            lettersLayout.setVisibility(View.INVISIBLE);
            applyDrawable(R.drawable.answer_right);
            new UnlimitedWriteCountdownTimer(this, 0).start();
        } else {
            if (vibrationOn) {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
            }
            applyDrawable(R.drawable.answer_wrong);
            // The timer gets code 1 here and code 0 for a right answer, the only difference
            // between the two starts.
            new UnlimitedWriteCountdownTimer(this, 1).start();
        }
    }

    public final String readAnswer() {
        StringBuilder sb = new StringBuilder();
        // Empty slots add nothing, so with two of four slots filled the result has two letters,
        // not four.
        for (int n = firstSlot; n < firstSlot + answerLength; n++) {
            sb.append(slotViews[n - 1].getText());
        }
        return sb.toString();
    }

    /** Clears the typed answer for free and gives every letter back to its key. */
    public static void resetAnswer(UnlimitedWrite screen) {
        for (int n = screen.firstSlot; n < screen.firstSlot + screen.answerLength; n++) {
            onLetterClick(screen, n);
        }
        // onLetterClick moves the cursor to each slot it clears, leaving it on the last answer
        // slot after the loop; this line puts it back at the start.
        screen.currentSlot = screen.firstSlot;
    }

    public static void showNoCoins(UnlimitedWrite screen) {
        // The positive button passes code 1 to UnlimitedWriteDialogListener and the negative
        // passes code 2, the same code as the exit dialog's no.
        new AlertDialog.Builder(screen)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.warning)
                .setMessage(R.string.not_enough_hints)
                .setPositiveButton(R.string.write_watch_video, new UnlimitedWriteDialogListener(screen, 1))
                .setNegativeButton(R.string.no, new UnlimitedWriteDialogListener(screen, 2))
                .show();
    }

    /** Back to the game: the hints menu closes. */
    public static void continueAfterDialog(UnlimitedWrite screen) {
        // dismiss runs only once a dialog has been stored in helpsDialog; until then the call does
        // nothing.
        if (screen.helpsDialog != null) {
            screen.helpsDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true keeps the system from finishing the activity; the dialog's yes passes
        // code 0 and its no passes code 2.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(this)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle(R.string.unlimited_write_exit_title)
                    .setMessage(R.string.unlimited_write_exit_message)
                    .setPositiveButton(R.string.yes, new UnlimitedWriteDialogListener(this, 0))
                    .setNegativeButton(R.string.no, new UnlimitedWriteDialogListener(this, 2))
                    .show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final int getSlotState(int n) {
        // Maps slot numbers 1 to 30 to their fields; any other number, such as 0 or 31, reads as
        // 0, the same as an empty slot.
        switch (n) {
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

    public final void setSlotState(int n, int key) {
        // Numbers outside 1 to 30 are ignored, and no field changes.
        switch (n) {
            case 1: slotState1 = key; break;
            case 2: slotState2 = key; break;
            case 3: slotState3 = key; break;
            case 4: slotState4 = key; break;
            case 5: slotState5 = key; break;
            case 6: slotState6 = key; break;
            case 7: slotState7 = key; break;
            case 8: slotState8 = key; break;
            case 9: slotState9 = key; break;
            case 10: slotState10 = key; break;
            case 11: slotState11 = key; break;
            case 12: slotState12 = key; break;
            case 13: slotState13 = key; break;
            case 14: slotState14 = key; break;
            case 15: slotState15 = key; break;
            case 16: slotState16 = key; break;
            case 17: slotState17 = key; break;
            case 18: slotState18 = key; break;
            case 19: slotState19 = key; break;
            case 20: slotState20 = key; break;
            case 21: slotState21 = key; break;
            case 22: slotState22 = key; break;
            case 23: slotState23 = key; break;
            case 24: slotState24 = key; break;
            case 25: slotState25 = key; break;
            case 26: slotState26 = key; break;
            case 27: slotState27 = key; break;
            case 28: slotState28 = key; break;
            case 29: slotState29 = key; break;
            case 30: slotState30 = key; break;
            default: break;
        }
    }

    /** The balance is stored when another screen (GetHints) opens over this one, and read back on return. */
    @Override
    public void onPause() {
        super.onPause();
        // Stored under the same "hints" key as Unlimited, so whichever screen pauses last decides
        // the saved balance.
        prefs.edit().putInt("hints", coins).apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onCreate; the default of 20 matches the one used there.
        coins = prefs.getInt("hints", 20);
        HintTextFormatter.formatHints(new StringBuilder(), coins, "", coinsText);
    }
}
