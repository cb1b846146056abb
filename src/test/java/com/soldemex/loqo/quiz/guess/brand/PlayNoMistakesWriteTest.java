/*
 * Covers the written no-mistakes mode, reached as a player does through ChooseWriteAnswer, where
 * the answer is spelled with 21 letter keys into answer slots. Key numbers in answerKeys and
 * slotKey1 are 1-based, so the helpers index keys with key - 1. A completed answer is judged at
 * once, but the move to the next question or to Result waits one second on the main looper. Hints
 * are spent from a menu dialog opened with coinsText, and the stored record, times and hints are
 * read back from SharedPreferences.
 */
package com.soldemex.loqo.quiz.guess.brand;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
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
public class PlayNoMistakesWriteTest {
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);

    /** Opens the mode from ChooseWriteAnswer as a player does. */
    static Intent choose(int button, Class<?> screen) {
        ChooseWriteAnswer chooser = Robolectric.buildActivity(ChooseWriteAnswer.class).setup().get();
        chooser.findViewById(button).performClick();
        // The intent is returned as the chooser built it, extras included, and fails unless it
        // names the expected screen class.
        Intent intent = shadowOf(chooser).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static PlayNoMistakesWrite start() {
        PlayNoMistakesWrite game = Robolectric.buildActivity(PlayNoMistakesWrite.class,
                choose(R.id.modeNoMistakes, PlayNoMistakesWrite.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    private static String answer(PlayNoMistakesWrite game) {
        // The expected typed form drops spaces and upper-cases, so "Tim Hortons" becomes
        // "TIMHORTONS"; typedAnswer holds this after a right answer.
        return ((String) game.answers.get(game.questionIndex)).replace(" ", "").toUpperCase();
    }

    private static void typeRight(PlayNoMistakesWrite game) {
        // Taps the answer's keys in answer order, which types the whole answer.
        for (int key : game.answerKeys) {
            game.keys[key - 1].performClick();
        }
    }

    /** A first letter that is not the answer's, then the answer's other letters. */
    static int wrongFirstKey(View[] keys, java.util.List<Integer> answerKeys, String answer) {
        // Scans keys 1 to 21 for one outside answerKeys whose letter also differs from the
        // answer's first letter, so typing it first can't give the right answer; returns its
        // 1-based number and throws AssertionError when every key fails.
        for (int k = 1; k <= 21; k++) {
            if (!answerKeys.contains(k) && !((android.widget.TextView) keys[k - 1]).getText().toString().equals(answer.substring(0, 1))) {
                return k;
            }
        }
        throw new AssertionError();
    }

    private static void clickDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void runEndsOnTheFirstWrongAnswer() {
        PlayNoMistakesWrite game = start();
        assertEquals("1 / 60", game.progressText.getText().toString());
        typeRight(game);
        // A right answer is counted before any time passes; only the next question waits for the
        // one-second delay.
        assertEquals(answer(game), game.typedAnswer);
        assertEquals(1, game.correctAnswers);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2 / 60", game.progressText.getText().toString());
        assertEquals(View.VISIBLE, game.keyboardRow.getVisibility());
        // The next question starts with the keyboard row shown and the first slot empty.
        assertEquals("", game.answerSlot1.getText().toString());

        game.keys[wrongFirstKey(game.keys, game.answerKeys, answer(game)) - 1].performClick();
        // The remaining letters are the answer's own from index 1, so only the first letter is
        // wrong.
        for (int i = 1; i < game.answerKeys.size(); i++) {
            game.keys[game.answerKeys.get(i) - 1].performClick();
        }
        // The wrong answer adds nothing, and the screen finishes only once the one-second delay
        // has run.
        assertEquals(1, game.correctAnswers);
        assertFalse(game.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(game.isFinishing());
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("corect answers", -1));
        assertEquals(60, result.getIntExtra("total answers", -1));
        // The written mode reports the same league name as the multiple-choice mode but stores its
        // record and play time under keys ending in Write.
        assertEquals("Play No Mistakes", result.getStringExtra("league"));
        assertEquals(1, prefs.getInt("noMistakesRecordAnswerWrite", 0));
        assertTrue(prefs.getLong("playNoMistakesWrite", 0) > 0);
        assertFalse(prefs.contains("noMistakesBestTimeWrite"));
        // With one correct answer the starting 20 hints get no bonus.
        assertEquals(20, prefs.getInt("hints", 0));
    }

    @Test
    public void aBoxGivesItsLetterBack() {
        PlayNoMistakesWrite game = start();
        int first = game.answerKeys.get(0);
        game.keys[first - 1].performClick();
        assertEquals(View.INVISIBLE, game.keys[first - 1].getVisibility());
        // slotKey1 records which key filled the first slot; clearing the slot shows that key again
        // and resets slotKey1 to 0.
        assertEquals(first, game.slotKey1);
        game.answerSlot1.performClick();
        assertEquals("", game.answerSlot1.getText().toString());
        assertEquals(View.VISIBLE, game.keys[first - 1].getVisibility());
        assertEquals(0, game.slotKey1);
    }

    @Test
    public void oneLetterCostsOneHint() {
        PlayNoMistakesWrite game = start();
        game.coinsText.performClick();
        // Row one puts the answer's first letter in slot 1 for 1 hint, 20 to 19, and closes the
        // menu.
        game.menuDialog.findViewById(R.id.one).performClick();
        assertEquals(19, game.coins);
        assertEquals("19", game.coinsText.getText().toString());
        assertEquals(answer(game).substring(0, 1), game.answerSlot1.getText().toString());
        assertFalse(game.menuDialog.isShowing());
    }

    @Test
    public void solveFillsTheAnswerAndHidesItsKeys() {
        PlayNoMistakesWrite game = start();
        game.coinsText.performClick();
        // Row five spends 5 (20 to 15), counts the answer as right and hides exactly the keys in
        // answerKeys.
        game.menuDialog.findViewById(R.id.five).performClick();
        assertEquals(15, game.coins);
        assertEquals(1, game.correctAnswers);
        for (int k = 1; k <= 21; k++) {
            assertEquals(game.answerKeys.contains(k) ? View.INVISIBLE : View.VISIBLE, game.keys[k - 1].getVisibility());
        }
    }

    @Test
    public void tooFewHintsOfferAVideoThatAddsTen() {
        prefs.edit().putInt("hints", 0).apply();
        PlayNoMistakesWrite game = start();
        game.coinsText.performClick();
        // With 0 hints row one neither charges nor fills a slot; accepting the offer then adds 10.
        game.menuDialog.findViewById(R.id.one).performClick();
        assertEquals(0, game.coins);
        assertEquals("", game.answerSlot1.getText().toString());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(10, game.coins);
        assertEquals("10", game.coinsText.getText().toString());
    }

    @Test
    public void recordStaysUnlessBeaten() {
        prefs.edit().putInt("noMistakesRecordAnswerWrite", 5).apply();
        PlayNoMistakesWrite game = start();
        typeRight(game);
        // Back, then the positive button, ends the run after one right answer; 1 is below the
        // seeded 5, so the record stays.
        game.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
        assertEquals(5, prefs.getInt("noMistakesRecordAnswerWrite", 0));
        assertEquals(1, shadowOf(game).getNextStartedActivity().getIntExtra("corect answers", -1));
    }
}
