/*
 * Checks the no-mistakes multiple-choice mode, where a run of 60 questions ends on the first wrong
 * choice, by starting PlayNoMistakes directly with its league extra and clicking the four choice
 * buttons. After every click the main looper is advanced one second so the delayed move to the
 * next question or to Result runs before the next assertion. Seeded and resulting values live in
 * one SharedPreferences file that the tests read after each run.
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
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayNoMistakesTest {
    /**
     * The same preferences file the game writes to; Robolectric gives each test a fresh
     * application, so values seeded here affect only the current test.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);

    private static PlayNoMistakes start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayNoMistakes.class).putExtra("league", "Play No Mistakes");
        PlayNoMistakes game = Robolectric.buildActivity(PlayNoMistakes.class, intent).setup().get();
        // Runs the work posted during setup so the first question is on screen.
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    private static void answer(PlayNoMistakes game, int slot) {
        // Slot order matches correctIndex and decoyChoiceA: 0 is firstChoice, 3 is fourthChoice.
        Button[] choices = {game.firstChoice, game.secondChoice, game.thirdChoice, game.fourthChoice};
        choices[slot].performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent result(PlayNoMistakes game) {
        assertTrue(game.isFinishing());
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals("Play No Mistakes", result.getStringExtra("league"));
        // Every run reports 60 total answers, however many were answered.
        assertEquals(60, result.getIntExtra("total answers", -1));
        return result;
    }

    @Test
    public void firstWrongAnswerEndsTheRun() {
        // The stored record of 1 is below the 2 this run reaches, so it must be raised.
        prefs.edit().putInt("noMistakesRecordAnswer", 1).apply();
        PlayNoMistakes game = start();
        answer(game, game.correctIndex);
        answer(game, game.correctIndex);
        assertFalse(game.isFinishing());
        assertEquals("3 / 60", game.progressView.getText().toString());
        // Adding 2 modulo 4 always picks a slot other than correctIndex; for correctIndex 3 it
        // gives slot 1.
        answer(game, (game.correctIndex + 2) % 4);

        assertEquals(2, result(game).getIntExtra("corect answers", -1));
        assertEquals(2, prefs.getInt("noMistakesRecordAnswer", 0));
        assertTrue(prefs.contains("playNoMistakes"));
        // Ending early stores the play time but no best time.
        assertFalse(prefs.contains("noMistakesBestTime"));
    }

    @Test
    public void runAnsweredToTheLastQuestionEndsWithBestTime() {
        PlayNoMistakes game = start();
        for (int i = 0; i < 60; i++) {
            assertFalse(game.isFinishing());
            answer(game, game.correctIndex);
        }
        assertEquals(60, result(game).getIntExtra("corect answers", -1));
        assertEquals(60, prefs.getInt("noMistakesRecordAnswer", 0));
        assertTrue(prefs.getLong("noMistakesBestTime", 0) > 0);
        // Finishing all 60 adds a bonus of 60 / 16 = 3 to the starting 20 hints, giving 23.
        assertEquals(20 + 60 / 16, prefs.getInt("hints", 0));
    }

    @Test
    public void hintsCostOrOfferTheVideoAndBackAsksFirst() {
        prefs.edit().putInt("hints", 4).apply();
        PlayNoMistakes game = start();
        Button[] choices = {game.firstChoice, game.secondChoice, game.thirdChoice, game.fourthChoice};
        game.hintsView.performClick();
        // Row two, once confirmed, costs 2 (4 to 2) and hides the choice at decoyChoiceA.
        game.helpsDialog.findViewById(R.id.two).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, game.hints);
        assertEquals(View.INVISIBLE, choices[game.decoyChoiceA].getVisibility());
        game.hintsView.performClick();
        // Row five needs 5 hints; with 2 it charges nothing, and the offer's positive button adds
        // 10, making 12.
        game.helpsDialog.findViewById(R.id.five).performClick();
        assertEquals(2, game.hints);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(12, game.hints);
        assertEquals("12", game.hintsView.getText().toString());
        game.hintsView.performClick();
        game.helpsDialog.findViewById(R.id.five).performClick();
        // This time row five costs 5 (12 to 7) and counts the question as right; the next question
        // shows after one second.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(7, game.hints);
        assertEquals(1, game.correctCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2 / 60", game.progressView.getText().toString());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // Back asks first: the negative button keeps the run going, the positive one ends it with
        // the one answer counted.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());
        game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, result(game).getIntExtra("corect answers", -1));
        assertEquals(7, prefs.getInt("hints", 0));
        // hintsUsed totals the 2 and 5 spent; the reward of 10 is not counted.
        assertEquals(7, prefs.getInt("hintsUsed", 0));
    }
}
