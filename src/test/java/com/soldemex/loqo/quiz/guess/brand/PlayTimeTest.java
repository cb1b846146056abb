/*
 * Tests the timed multiple-choice mode, where a one-minute clock and PlayTime.QUESTIONS questions
 * both bound the round, and whichever ends it first starts Result. Each answer click is followed
 * by a one-second advance of the main looper, which lets the next question appear and also spends
 * clock time, so the time checks count those seconds. The record, play time and best time are read
 * back from SharedPreferences after each round.
 */
package com.soldemex.loqo.quiz.guess.brand;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayTimeTest {
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);

    private static PlayTime start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayTime.class).putExtra("league", "Play Time");
        PlayTime game = Robolectric.buildActivity(PlayTime.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    private static void answer(PlayTime game, int slot) {
        Button[] choices = {game.choiceButtonA, game.choiceButtonB, game.choiceButtonC, game.choiceButtonD};
        choices[slot].performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Intent result(PlayTime game, int correct) {
        assertTrue(game.isFinishing());
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(correct, result.getIntExtra("corect answers", -1));
        assertEquals(PlayTime.QUESTIONS, result.getIntExtra("total answers", -1));
        assertEquals("Play Time", result.getStringExtra("league"));
        // A second started activity would mean Result was launched twice, for example once more by
        // the clock after the last question.
        assertNull(shadowOf(game).getNextStartedActivity());
        return result;
    }

    private static AlertDialog positive(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void roundEndsWhenTheTimeIsUp() {
        // The seeded record of 1 is beaten by this round's 2.
        prefs.edit().putInt("playTimeRecordAnswer", 1).apply();
        PlayTime game = start();
        assertEquals("01:00", game.timeView.getText().toString());
        answer(game, game.correctIndex);
        // A wrong answer still moves on, so three answers lead to question 4.
        answer(game, (game.correctIndex + 1) % 4);
        answer(game, game.correctIndex);
        assertEquals("4 / 20", game.progressView.getText().toString());
        // The three answers used 3 seconds; 50 more leave 7 of 60, shown as 00:07.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertFalse(game.isFinishing());
        assertEquals("00:07", game.timeView.getText().toString());
        // The last 7 seconds run out the clock and end the round with 2 correct.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        result(game, 2);
        assertEquals(2, prefs.getInt("playTimeRecordAnswer", 0));
        assertTrue(prefs.getLong("playTime", 0) > 0);
        // A round ended by the clock stores play time but no best time.
        assertFalse(prefs.contains("playTimeBestTime"));
    }

    @Test
    public void everyQuestionAnsweredInTimeEndsTheRoundWithABestTime() {
        // 30 is above the 20 questions the progress counts, so even a perfect round leaves the
        // record unchanged.
        prefs.edit().putInt("playTimeRecordAnswer", 30).apply();
        PlayTime game = start();
        for (int i = 0; i < PlayTime.QUESTIONS; i++) {
            answer(game, game.correctIndex);
        }
        result(game, PlayTime.QUESTIONS);
        long best = prefs.getLong("playTimeBestTime", 0);
        // A perfect round stores its time as best time, bounded by ROUND_MILLIS.
        assertTrue(best > 0 && best <= PlayTime.ROUND_MILLIS);
        assertEquals(30, prefs.getInt("playTimeRecordAnswer", 0));

        // Letting a full minute pass after the finish must start nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNull(shadowOf(game).getNextStartedActivity());

        // A best time of 1 can't be beaten, so the second perfect round leaves it in place.
        prefs.edit().putLong("playTimeBestTime", 1).apply();
        PlayTime again = start();
        for (int i = 0; i < PlayTime.QUESTIONS; i++) {
            answer(again, again.correctIndex);
        }
        result(again, PlayTime.QUESTIONS);
        assertEquals(1, prefs.getLong("playTimeBestTime", 0));
    }

    @Test
    public void hintsSolveForFiveAndTooFewOfferARewardOfTen() {
        prefs.edit().putInt("hints", 6).apply();
        PlayTime game = start();
        game.hintsView.performClick();
        // Row five, once confirmed, costs 5 (6 to 1) and answers the question; the next question
        // shows after one second.
        game.helpsDialog.findViewById(R.id.five).performClick();
        positive((AlertDialog) ShadowDialog.getLatestDialog());
        assertEquals(1, game.hints);
        assertEquals("1", game.hintsView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2 / 20", game.progressView.getText().toString());

        game.hintsView.performClick();
        game.helpsDialog.findViewById(R.id.two).performClick();
        // With 1 hint row two charges nothing; the offer shows not_enough_hints, and its positive
        // button adds 10, making 11.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(game.getString(R.string.not_enough_hints), ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        positive(offer);
        assertEquals(11, game.hints);
        assertEquals("11", game.hintsView.getText().toString());

        // Leaving through the confirmed exit button ends the round with the one hint-solved answer
        // counted and stores the 11 hints.
        game.findViewById(R.id.exitButton).performClick();
        positive((AlertDialog) ShadowDialog.getLatestDialog());
        result(game, 1);
        assertEquals(11, prefs.getInt("hints", 0));
    }
}
