/*
 * Robolectric tests for the unlimited write mode that drive UnlimitedWrite through its views and
 * public fields. Each test builds it with start(), answers with typeRight() or single key clicks,
 * and moves the main looper on by set times so delayed steps run; outcomes are read from fields,
 * the started intent and prefs.
 */
package com.soldemex.loqo.quiz.guess.brand;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UnlimitedWriteTest {
    /**
     * Same preferences file the game uses, so a test can seed hints before start() and read
     * records after the round.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);

    private static UnlimitedWrite start() {
        // setup() creates, starts and resumes the activity with the intent that
        // PlayNoMistakesWriteTest.choose builds for R.id.modeUnlimited.
        UnlimitedWrite game = Robolectric.buildActivity(UnlimitedWrite.class,
                PlayNoMistakesWriteTest.choose(R.id.modeUnlimited, UnlimitedWrite.class)).setup().get();
        // Runs the work posted to the main looper during setup before the test acts.
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    private static String answer(UnlimitedWrite game) {
        // The current name without spaces and upper-cased, the form passed to wrongFirstKey.
        return game.names.get(game.currentIndex).replace(" ", "").toUpperCase();
    }

    private static void typeRight(UnlimitedWrite game) {
        for (int key : game.answerKeys) {
            // answerKeys numbers keys from 1 and keyViews is indexed from 0, so key 3 is
            // keyViews[2].
            game.keyViews[key - 1].performClick();
        }
        // One second covers the delayed move to the next name; the second test also waits this
        // long before checking currentIndex.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void clickDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void roundGoesOnUntilThePlayerEndsIt() {
        UnlimitedWrite game = start();
        for (int i = 0; i < 3; i++) {
            typeRight(game);
        }
        assertEquals(3, game.correctAnswers);
        assertEquals(3, game.currentIndex);
        assertEquals(View.VISIBLE, game.lettersLayout.getVisibility());

        // Back opens a dialog whose positive button ends the round.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        clickDialog(DialogInterface.BUTTON_POSITIVE);

        assertTrue(game.isFinishing());
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        // The extra key must match the game's spelling exactly, 'corect' included.
        assertEquals(3, result.getIntExtra("corect answers", -1));
        assertEquals("Unlimited", result.getStringExtra("league"));
        assertEquals(3, prefs.getInt("unlimitedRecordAnswerWrite", 0));
        assertTrue(prefs.getLong("playUnlimitedWrite", 0) > 0);
        assertEquals(20, prefs.getInt("hints", 0));
    }

    @Test
    public void aWrongAnswerIsMarkedAndCanBeMended() {
        UnlimitedWrite game = start();
        int wrong = PlayNoMistakesWriteTest.wrongFirstKey(game.keyViews, game.answerKeys, answer(game));
        // The wrong key takes the first slot and the rest of the answer keys, from index 1, fill
        // the others.
        game.keyViews[wrong - 1].performClick();
        for (int i = 1; i < game.answerKeys.size(); i++) {
            game.keyViews[game.answerKeys.get(i) - 1].performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, game.correctAnswers);
        assertEquals(0, game.currentIndex);
        assertFalse(game.isFinishing());

        // Tapping the first slot gives its letter back, so the wrong key shows again and the right
        // one can replace it.
        game.slot1.performClick();
        assertEquals(View.VISIBLE, game.keyViews[wrong - 1].getVisibility());
        game.keyViews[game.answerKeys.get(0) - 1].performClick();
        // A right answer counts at once; the index moves only after the wait below.
        assertEquals(1, game.correctAnswers);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, game.currentIndex);
    }

    @Test
    public void removeKeysLeavesOnlyTheAnswersKeys() {
        UnlimitedWrite game = start();
        game.coinsText.performClick();
        game.helpsDialog.findViewById(R.id.four).performClick();
        assertEquals(16, game.coins);
        // All 21 key views: keys outside the answer become INVISIBLE, not GONE.
        for (int k = 1; k <= 21; k++) {
            assertEquals(game.answerKeys.contains(k) ? View.VISIBLE : View.INVISIBLE, game.keyViews[k - 1].getVisibility());
        }
    }

    @Test
    public void videoRewardAddsTenHints() {
        prefs.edit().putInt("hints", 2).apply();
        UnlimitedWrite game = start();
        game.coinsText.performClick();
        game.helpsDialog.findViewById(R.id.three).performClick();
        assertEquals(2, game.coins);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(12, game.coins);
        assertEquals("12", game.coinsText.getText().toString());
    }
}
