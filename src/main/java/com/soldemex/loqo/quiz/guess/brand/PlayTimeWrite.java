/*
 * Runs a timed round in which the player spells each brand name instead of choosing it.
 * showQuestion sets one visible slot per letter and scatters the letters over 21 shuffled keys,
 * filling the rest with random letters. pressKey writes a key's letter into a slot and hides the
 * key, selectSlot and clearAnswer give letters back to their keys, and slotKeys records which key
 * fills each slot. advanceSlot moves the cursor and, once every slot holds a letter, checks the
 * word. A right word hides the keyboard and starts a countdown of kind 1; a wrong one starts kind
 * 2 and leaves the letters in place. Hint balance and timers are handled as in PlayTime.
 */
package com.soldemex.loqo.quiz.guess.brand;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import app.listeners.PlayTimeWriteAdCallback;
import app.listeners.PlayTimeWriteClickListener;
import app.listeners.PlayTimeWriteCountdown;
import app.listeners.PlayTimeWriteDialogListener;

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
 * Typed twin of PlayTime: the player spells as many of PlayTime.QUESTIONS random brands as they can
 * before PlayTime.ROUND_MILLIS run out. A wrong answer is marked and stays to be mended; a right one
 * moves on after a second.
 */
public class PlayTimeWrite extends AppCompatActivity {

    public CountDownTimer firstTimer;
    public CountDownTimer secondTimer;
    /**
     * Keys are numbered 1 to 21 everywhere; key k is keys[k - 1].
     */
    public Button[] keys = new Button[21];
    /**
     * Slots are numbered 1 to 30; slot n is slots[n - 1], so an answer can use at most 30 slots.
     */
    public TextView[] slots = new TextView[30];
    /**
     * For each slot, the number (1 to 21) of the key whose letter it holds, or 0 when the slot is
     * empty.
     */
    public int[] slotKeys = new int[30];
    public LinearLayout keyboardRow;
    public TextView hintsView;
    public TextView timeView;
    public ImageView logoView;
    public AlertDialog helpsDialog;
    /**
     * Raw list of drawable ids, filled by addBrands in step with names and links; showQuestion
     * casts each entry to Integer.
     */
    public List questions = new ArrayList();
    public List<String> names = new ArrayList<>();
    public List<String> links = new ArrayList<>();
    /**
     * The keys holding the answer's letters, in answer order: entry i is the key given letter i.
     */
    public List<Integer> answerKeys = new ArrayList<>();
    public int currentIndex = 0;
    public int answerLength;
    /**
     * 1-based slot the next key press fills. The word always spans slots firstSlot to firstSlot +
     * answerLength - 1, and firstSlot is set to 1 in showQuestion.
     */
    public int currentSlot = 1;
    public int firstSlot = 1;
    public int hints;
    public int hintsUsed;
    public int correctCount = 0;
    public SharedPreferences prefs;
    public MediaPlayer soundPlayer;
    public long startTime;
    public long savedTime;
    public long bestTime;
    public String league;
    public Intent resultIntent;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_time_write);
        league = getIntent().getStringExtra("league");
        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        hints = prefs.getInt("hints", 20);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        savedTime = prefs.getLong("playTimeWrite", 0);
        bestTime = prefs.getLong("playTimeBestTimeWrite", 0);
        if (bestTime == 0) {
            bestTime = Long.MAX_VALUE;
        }
        soundPlayer = MediaPlayer.create(getApplicationContext(), R.raw.swoosh);

        int[] keyIds = {R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7,
                R.id.key8, R.id.key9, R.id.key10, R.id.key11, R.id.key12, R.id.key13, R.id.key14,
                R.id.key15, R.id.key16, R.id.key17, R.id.key18, R.id.key19, R.id.key20, R.id.key21};
        int[] slotIds = {R.id.slot1, R.id.slot2, R.id.slot3, R.id.slot4, R.id.slot5, R.id.slot6, R.id.slot7, R.id.slot8, R.id.slot9, R.id.slot10,
                R.id.slot11, R.id.slot12, R.id.slot13, R.id.slot14, R.id.slot15, R.id.slot16, R.id.slot17, R.id.slot18, R.id.slot19, R.id.slot20,
                R.id.slot21, R.id.slot22, R.id.slot23, R.id.slot24, R.id.slot25, R.id.slot26, R.id.slot27, R.id.slot28, R.id.slot29, R.id.slot30};
        // Listener kinds: 1-21 the keys, 31-60 the slots.
        for (int k = 1; k <= 21; k++) {
            keys[k - 1] = (Button) findViewById(keyIds[k - 1]);
            // Kind k is the key's own number, so the listener can pass it straight to pressKey.
            keys[k - 1].setOnClickListener(new PlayTimeWriteClickListener(this, k));
        }
        for (int n = 1; n <= 30; n++) {
            slots[n - 1] = (TextView) findViewById(slotIds[n - 1]);
            // Kind 30 + n encodes slot n, for example slot 5 is kind 35.
            slots[n - 1].setOnClickListener(new PlayTimeWriteClickListener(this, 30 + n));
        }
        keyboardRow = (LinearLayout) findViewById(R.id.keyboardRow);
        hintsView = (TextView) findViewById(R.id.hintCount);
        timeView = (TextView) findViewById(R.id.clock);
        logoView = (ImageView) findViewById(R.id.logo);
        adView = (AdView) findViewById(R.id.adView);
        // Kinds 61 to 63 are the hint count, music and reset, above the key and slot ranges.
        hintsView.setOnClickListener(new PlayTimeWriteClickListener(this, 61));
        findViewById(R.id.musicButton).setOnClickListener(new PlayTimeWriteClickListener(this, 62));
        findViewById(R.id.resetButton).setOnClickListener(new PlayTimeWriteClickListener(this, 63));

        // Must fill the lists before showQuestion reads entry currentIndex.
        FreePlay.addBrands(this, questions, names, links, null, PlayTime.QUESTIONS);
        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintsView);
        showQuestion();

        if (prefs.getBoolean("showAds", true)) {
            adView.setAdListener(new AdEventForwarder(this, 15));
            adView.loadAd(new AdRequest.Builder().build());
            InterstitialAd.load(this, "YOUR_AD_UNIT_ID_2", new AdRequest.Builder().build(),
                    new AdLoadCallback(this, new PlayTimeWriteAdCallback(this, 0), 15));
        }
        loadRewardedAd();
        // Shows the full round length on the clock before the first tick.
        HintTextFormatter.showTime(PlayTime.ROUND_MILLIS, timeView);
        firstTimer = new PlayTimeWriteCountdown(this, 0);
        firstTimer.start();
        // Here the start time is taken just after the countdown starts.
        startTime = System.currentTimeMillis();
    }

    /** Loads the rewarded ad whose reward gives the hints; again each time one is used. */
    public final void loadRewardedAd() {
        RewardedAd.load(this, "YOUR_AD_UNIT_ID_1", new AdRequest.Builder().build(),
                new AdLoadListener(this, new PlayTimeWriteAdCallback(this, 1), 16));
    }

    /** Shows the logo of currentIndex, one empty slot per letter and the letters on the keys. */
    public final void showQuestion() {
        logoView.setImageResource((Integer) questions.get(currentIndex));
        // Spaces are removed and letters upper-cased, so "Coca Cola" becomes COCACOLA with
        // answerLength 8. Each letter gets its own key only while the answer has at most 21
        // letters.
        String letters = names.get(currentIndex).replace(" ", "").toUpperCase();
        answerLength = letters.length();
        firstSlot = 1;
        currentSlot = firstSlot;
        for (int n = 1; n <= 30; n++) {
            slots[n - 1].setText("");
            slots[n - 1].setBackgroundResource(R.drawable.answer_box);
            // Shows slots firstSlot to firstSlot + answerLength - 1 and uses GONE for the rest so
            // they take no space. With length 8, slots 1 to 8 show and 9 to 30 are gone.
            slots[n - 1].setVisibility(n < firstSlot + answerLength ? View.VISIBLE : View.GONE);
            slotKeys[n - 1] = 0;
        }
        List<Integer> order = new ArrayList<>();
        for (int k = 1; k <= 21; k++) {
            order.add(k);
        }
        // Shuffling the key numbers scatters the letters. Position i of the shuffled order gets
        // letter i, so the letters go onto random keys in answer order.
        Collections.shuffle(order);
        Random random = new Random();
        answerKeys = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            int key = order.get(i);
            // Keys past the answer length get a random letter from A to Z as filler.
            keys[key - 1].setText(i < answerLength ? letters.substring(i, i + 1) : String.valueOf((char) ('A' + random.nextInt(26))));
            keys[key - 1].setVisibility(View.VISIBLE);
            if (i < answerLength) {
                answerKeys.add(key);
            }
        }
        keyboardRow.setVisibility(View.VISIBLE);
    }

    /** Empties slot n and gives its letter back to its key; the next key press fills it. */
    public final void selectSlot(int n) {
        // Taps on slots outside the answer are ignored.
        if (n < firstSlot || n >= firstSlot + answerLength) {
            return;
        }
        // A filled slot hands its letter back by making its key visible again.
        if (slotKeys[n - 1] != 0) {
            keys[slotKeys[n - 1] - 1].setVisibility(View.VISIBLE);
            slotKeys[n - 1] = 0;
        }
        slots[n - 1].setText("");
        // Points the cursor here, so the next pressKey fills this emptied slot.
        currentSlot = n;
    }

    /** Writes key's letter into the current slot (or the first empty one) and hides the key. */
    public final void pressKey(int key) {
        int last = firstSlot + answerLength - 1;
        int n = currentSlot;
        // Uses the cursor only when it is inside the answer and empty. Otherwise the first empty
        // slot is taken, and when every slot is full the press does nothing. With length 4 and
        // slots 1 and 2 filled, a cursor on 2 falls through and n becomes 3.
        if (n < firstSlot || n > last || slots[n - 1].length() > 0) {
            n = firstSlot;
            while (n <= last && slots[n - 1].length() > 0) {
                n++;
            }
            if (n > last) {
                return;
            }
        }
        // A key's letter can sit in only one slot, so any slot already holding this key is emptied
        // first.
        for (int m = firstSlot; m <= last; m++) {
            if (slotKeys[m - 1] == key) {
                slots[m - 1].setText("");
                slotKeys[m - 1] = 0;
            }
        }
        currentSlot = n;
        slots[n - 1].setText(keys[key - 1].getText());
        slotKeys[n - 1] = key;
        // INVISIBLE rather than GONE keeps the key's place, so the other keys don't shift.
        keys[key - 1].setVisibility(View.INVISIBLE);
        // Moves to the next empty slot, and checks the word if none is left.
        advanceSlot(true);
    }

    /**
     * false: the next slot of the answer. true: the next empty slot, and once every slot is filled
     * the answer is checked.
     */
    public final void advanceSlot(boolean check) {
        int last = firstSlot + answerLength - 1;
        if (!check) {
            // Moves one slot at a time and stops on the last slot, without wrapping.
            if (currentSlot < last) {
                currentSlot++;
            }
            return;
        }
        // Searches forward from the cursor first, then wraps to the start, so an earlier gap left
        // by selectSlot is still filled.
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
        // Only reached when every slot holds a letter.
        StringBuilder typed = new StringBuilder();
        for (int n = firstSlot; n <= last; n++) {
            typed.append(slots[n - 1].getText());
        }
        // Compares without case against the name with its spaces removed, the same form
        // showQuestion laid out. For example, "cocacola" matches "Coca Cola".
        boolean right = typed.toString().equalsIgnoreCase(names.get(currentIndex).replace(" ", ""));
        for (int n = firstSlot; n <= last; n++) {
            slots[n - 1].setBackgroundResource(right ? R.drawable.answer_right : R.drawable.answer_wrong);
        }
        if (right) {
            correctCount++;
            // Hides the keyboard after a right answer so no more letters can be pressed while the
            // next countdown runs.
            keyboardRow.setVisibility(View.INVISIBLE);
            if (prefs.getBoolean("isSoundOn", true) && soundPlayer != null) {
                soundPlayer.start();
            }
            secondTimer = new PlayTimeWriteCountdown(this, 1);
        } else {
            if (prefs.getBoolean("isVibrationOn", true)) {
                ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(300);
            }
            // A wrong answer uses kind 2. The letters and their red marks stay in the slots for
            // the player to change.
            secondTimer = new PlayTimeWriteCountdown(this, 2);
        }
        // Only the newest timer is held in secondTimer for onDestroy to cancel.
        secondTimer.start();
    }

    /** Clears the typed answer for free and gives every letter back to its key. */
    public final void clearAnswer() {
        // selectSlot leaves the cursor on the last slot it emptied, so the cursor is reset to the
        // first slot afterwards.
        for (int n = firstSlot; n < firstSlot + answerLength; n++) {
            selectSlot(n);
        }
        currentSlot = firstSlot;
    }

    public static void showExitDialog(PlayTimeWrite activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        builder.setTitle(R.string.time_write_exit_title);
        builder.setMessage(activity.getString(R.string.time_write_exit_message));
        builder.setNegativeButton(R.string.cancel, null);
        // Cancel only dismisses; Yes is dialog listener kind 0.
        builder.setPositiveButton(R.string.yes, new PlayTimeWriteDialogListener(activity, 0));
        builder.show();
    }

    /** Too few hints for the option chosen: offers a video that earns hints. */
    public static void showNotEnoughHints(PlayTimeWrite activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        builder.setTitle(R.string.warning);
        builder.setMessage(activity.getString(R.string.not_enough_hints));
        builder.setNegativeButton(R.string.cancel, null);
        // The video offer is dialog listener kind 1.
        builder.setPositiveButton(R.string.write_watch_video, new PlayTimeWriteDialogListener(activity, 1));
        builder.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back and asks through the exit dialog instead of finishing.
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
        // apply() saves the balance before the other screen reads it.
        prefs.edit().putInt("hints", hints).apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up hints earned while away, with 20 when none are stored.
        hints = prefs.getInt("hints", 20);
        HintTextFormatter.formatHints(new StringBuilder(), hints, "", hintsView);
    }

    @Override
    public void onDestroy() {
        // Cancels pending countdowns so none fires after the activity is gone.
        if (firstTimer != null) {
            firstTimer.cancel();
        }
        if (secondTimer != null) {
            secondTimer.cancel();
        }
        super.onDestroy();
    }
}
