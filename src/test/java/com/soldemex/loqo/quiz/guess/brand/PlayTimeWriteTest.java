/*
 * Drives the timed write-in quiz screen through Robolectric. It types answers by clicking the
 * on-screen letter keys and advances the main looper's clock to run the delayed steps. One test
 * lets the round time out after two right answers and one wrong answer, then checks the Result
 * intent and the stored records. Another answers every question with the five-hint option and
 * checks the best time and the hint counts. The last checks that the reward dialog grants ten
 * hints when the player has none.
 */
package com.soldemex.loqo.quiz.guess.brand;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayTimeWriteTest {
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);

    /**
     * Builds the screen from the intent the mode menu produces, then idles the looper so work
     * posted during setup has run before the test reads any field.
     */
    private static PlayTimeWrite start() {
        PlayTimeWrite game = Robolectric.buildActivity(PlayTimeWrite.class,
                PlayNoMistakesWriteTest.choose(R.id.modeTime, PlayTimeWrite.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    /**
     * Returns the current name with spaces removed and upper-cased, which is the text
     * wrongFirstKey is given alongside the key list.
     */
    private static String answer(PlayTimeWrite game) {
        return game.names.get(game.currentIndex).replace(" ", "").toUpperCase();
    }

    /**
     * answerKeys holds 1-based key numbers, hence key - 1. The one-second idle lets the screen
     * move on to the next question before the caller reads the counters.
     */
    private static void typeRight(PlayTimeWrite game) {
        for (int key : game.answerKeys) {
            game.keys[key - 1].performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void roundEndsWhenTheTimeIsUp() {
        prefs.edit().putInt("playTimeRecordAnswer", 7).apply();
        PlayTimeWrite game = start();
        assertEquals("01:00", game.timeView.getText().toString());
        typeRight(game);
        typeRight(game);
        assertEquals(2, game.correctCount);
        assertEquals(2, game.currentIndex);

        // One key from wrongFirstKey replaces the first correct key and the rest are typed as
        // usual. Both counters must stay at 2 and the keyboard must still show, so the mistake
        // neither scores nor skips the question.
        int wrong = PlayNoMistakesWriteTest.wrongFirstKey(game.keys, game.answerKeys, answer(game));
        game.keys[wrong - 1].performClick();
        for (int i = 1; i < game.answerKeys.size(); i++) {
            game.keys[game.answerKeys.get(i) - 1].performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, game.correctCount);
        assertEquals(2, game.currentIndex);
        assertEquals(View.VISIBLE, game.keyboardRow.getVisibility());
        assertFalse(game.isFinishing());

        // Sixty more seconds use up the timer that showed "01:00" at the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(game.isFinishing());
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("corect answers", -1));
        assertEquals(PlayTime.QUESTIONS, result.getIntExtra("total answers", -1));
        assertEquals("Play Time", result.getStringExtra("league"));
        // Only the write-mode record key takes the score of 2, while the other key keeps its
        // preset 7. No best time is stored because not every question was answered.
        assertEquals(2, prefs.getInt("playTimeRecordAnswerWrite", 0));
        assertEquals(7, prefs.getInt("playTimeRecordAnswer", 0));
        assertTrue(prefs.getLong("playTimeWrite", 0) > 0);
        assertFalse(prefs.contains("playTimeBestTimeWrite"));
    }

    @Test
    public void everyQuestionInTimeStoresTheBestTime() {
        // This grants five hints per question and all of them are spent, so the final QUESTIONS /
        // 4 is only what the round end adds.
        prefs.edit().putInt("hints", 5 * PlayTime.QUESTIONS).apply();
        PlayTimeWrite game = start();
        for (int i = 0; i < PlayTime.QUESTIONS; i++) {
            game.hintsView.performClick();
            game.helpsDialog.findViewById(R.id.five).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(game.isFinishing());
        assertEquals(PlayTime.QUESTIONS, shadowOf(game).getNextStartedActivity().getIntExtra("corect answers", -1));
        assertTrue(prefs.getLong("playTimeBestTimeWrite", 0) > 0);
        assertEquals(PlayTime.QUESTIONS / 4, prefs.getInt("hints", -1));
        assertEquals(5 * PlayTime.QUESTIONS, prefs.getInt("hintsUsed", -1));
    }

    @Test
    public void videoRewardAddsTenHints() {
        prefs.edit().putInt("hints", 0).apply();
        PlayTimeWrite game = start();
        game.hintsView.performClick();
        // With zero hints the wiki option starts no activity. A dialog appears instead, and its
        // positive button grants the ten hints.
        game.helpsDialog.findViewById(R.id.wiki).performClick();
        assertNull(shadowOf(game).getNextStartedActivity());
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, game.hints);
        assertEquals("10", game.hintsView.getText().toString());
    }
}
