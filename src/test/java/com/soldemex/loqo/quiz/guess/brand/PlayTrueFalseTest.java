/*
 * Exercises the true/false quiz screen opened from the mode menu. It reads right and wrong answers
 * from the button background colours and from the screen's fields. Package-private helpers open
 * the screen with the menu's own intent, advance the looper by whole seconds and press buttons of
 * the newest AlertDialog. The tests cover a full twenty-question round through to Result, and the
 * two-hint button that hides the wrong answer. They also cover the hints menu, whose options open
 * the article or the hints screen, and the exit dialog, whose neutral button adds ten hints and
 * whose positive button ends the round.
 */
package com.soldemex.loqo.quiz.guess.brand;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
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
public class PlayTrueFalseTest {
    /**
     * ARGB colours expected on an answer button's background after a right tap and after a wrong
     * tap.
     */
    static final int RIGHT = 0xFF2E7D32;
    static final int WRONG = 0xFFC62828;

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
    }

    /**
     * Going through ChooseMode checks that its button targets this screen and gives the game the
     * extras a real launch carries. idle(0) then runs posted work without moving the clock.
     */
    static PlayTrueFalse open() {
        ChooseMode menu = Robolectric.buildActivity(ChooseMode.class).setup().get();
        menu.findViewById(R.id.modeTrueFalse).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(PlayTrueFalse.class.getName(), intent.getComponent().getClassName());
        PlayTrueFalse game = Robolectric.buildActivity(PlayTrueFalse.class, intent).setup().get();
        idle(0);
        return game;
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Reads the default colour of the background's colour state list, and throws
     * ClassCastException if the background is not a GradientDrawable.
     */
    static int color(View v) {
        return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
    }

    /**
     * Clicks the given button, such as BUTTON_POSITIVE or BUTTON_NEUTRAL, of the most recently
     * shown dialog, then runs whatever the click posted.
     */
    static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle(0);
    }

    static View answer(PlayTrueFalse game, boolean tapTrue) {
        return game.findViewById(tapTrue ? R.id.trueFalseTrue : R.id.trueFalseFalse);
    }

    @Test
    public void playsAWholeRoundToResult() {
        prefs().edit().putInt("hints", 7).apply();
        PlayTrueFalse game = open();
        assertEquals("True / False", game.league);
        assertEquals("7", game.hintsView.getText().toString());
        // The first 17 questions are tapped correctly and the last 3 wrongly, for 17 of 20.
        // answers holds Boolean values that are unboxed here.
        for (int q = 0; q < 20; q++) {
            assertEquals((q + 1) + " / 20", game.progressView.getText().toString());
            assertTrue(game.statementView.getText().toString().startsWith(game.brandNames.get(q) + " is a brand from "));
            boolean isTrue = (Boolean) game.answers.get(q);
            boolean tapTrue = q < 17 ? isTrue : !isTrue;
            answer(game, tapTrue).performClick();
            // A second tap on the same button must not count again, since the final score is still
            // 17.
            answer(game, tapTrue).performClick();
            assertEquals(q < 17 ? RIGHT : WRONG, color(answer(game, tapTrue)));
            // Whatever was tapped, the correct button turns RIGHT, so a wrong tap also reveals the
            // answer. The one-second idle then moves to the next question.
            assertEquals(RIGHT, color(answer(game, isTrue)));
            idle(1);
        }
        idle(0);
        assertTrue(game.isFinishing());
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(17, result.getIntExtra("corect answers", -1));
        assertEquals(20, result.getIntExtra("total answers", -1));
        assertEquals("True / False", result.getStringExtra("league"));
        // The round hands 1 hint to Result and stores it on top of the starting 7, giving 8.
        assertEquals(1, result.getIntExtra("hints", -1));
        assertEquals(8, prefs().getInt("hints", 0));
        assertEquals(17, prefs().getInt("trueFalseRecordAnswer", 0));
        assertTrue(prefs().getLong("trueFalseBestTime", 0) > 0);
        assertTrue(prefs().getLong("playTrueFalseTime", 0) > 0);
    }

    @Test
    public void hintHidesTheWrongAnswerForTwoHints() {
        prefs().edit().putInt("hints", 3).apply();
        PlayTrueFalse game = open();
        boolean isTrue = (Boolean) game.answers.get(0);
        // The hint button costs 2 of the 3 hints and hides the wrong button for this question
        // only. After the one-second advance both buttons show again.
        game.findViewById(R.id.trueFalseHint).performClick();
        assertEquals(1, game.hints);
        assertEquals(2, game.hintsUsed);
        assertEquals("1", game.hintsView.getText().toString());
        assertEquals(View.INVISIBLE, answer(game, !isTrue).getVisibility());
        assertEquals(View.VISIBLE, answer(game, isTrue).getVisibility());
        answer(game, isTrue).performClick();
        assertEquals(1, game.correctCount);
        idle(1);
        assertEquals(View.VISIBLE, answer(game, !isTrue).getVisibility());

        // With 1 hint left, the hint costs nothing and hides nothing, and a dialog shows the
        // not_enough_hints text instead.
        game.findViewById(R.id.trueFalseHint).performClick();
        assertEquals(1, game.hints);
        assertEquals(View.VISIBLE, answer(game, false).getVisibility());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.not_enough_hints), message.getText().toString());
    }

    @Test
    public void hintsMenuOpensTheArticleForFourHints() {
        prefs().edit().putInt("hints", 5).apply();
        PlayTrueFalse game = open();
        game.hintsView.performClick();
        assertTrue(game.hintsDialog.isShowing());
        // reveal_two costs 4 of the 5 hints, closes the menu and opens OpenWikipedia with the
        // first question's link and brand name.
        game.hintsDialog.findViewById(R.id.reveal_two).performClick();
        assertFalse(game.hintsDialog.isShowing());
        assertEquals(1, game.hints);
        assertEquals("1", game.hintsView.getText().toString());
        Intent wiki = shadowOf(game).getNextStartedActivity();
        assertEquals(OpenWikipedia.class.getName(), wiki.getComponent().getClassName());
        assertEquals(game.wikiUrls.get(0), wiki.getStringExtra("link"));
        assertEquals(game.brandNames.get(0), wiki.getStringExtra("title"));

        game.hintsView.performClick();
        // With 1 hint left, reveal_three opens GetHints, and reveal_one only closes the menu.
        game.hintsDialog.findViewById(R.id.reveal_three).performClick();
        assertEquals(GetHints.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        game.hintsDialog.findViewById(R.id.reveal_one).performClick();
        assertFalse(game.hintsDialog.isShowing());
    }

    @Test
    public void exitDialogOffersAVideoThenEndsTheRound() {
        prefs().edit().putInt("hints", 0).putInt("trueFalseRecordAnswer", 5).apply();
        PlayTrueFalse game = open();
        answer(game, (Boolean) game.answers.get(0)).performClick();
        idle(1);
        // Back opens the exit dialog, and its neutral button adds ten hints to the starting zero.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(10, game.hints);
        assertEquals("10", game.hintsView.getText().toString());
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The positive button ends the round after one right answer. The stored hints stay at 10
        // and the record of 5 is not lowered.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("corect answers", -1));
        assertEquals(10, prefs().getInt("hints", 0));
        assertEquals(5, prefs().getInt("trueFalseRecordAnswer", 0));
    }
}
