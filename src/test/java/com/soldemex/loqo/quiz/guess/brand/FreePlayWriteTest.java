/*
 * Plays the typed FreePlayWrite round using the helpers of GuessTheBrandCountryWriteTest, which
 * are imported statically. It checks the slot count for each question, the stored results and the
 * hint reward. It also checks that quitting partway still reports a total of 20 questions.
 */
package com.soldemex.loqo.quiz.guess.brand;

import static com.soldemex.loqo.quiz.guess.brand.GuessTheBrandCountryWriteTest.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreePlayWriteTest {

    @Test
    public void playsAWholeRound() {
        // Three hints plus the one earned by 20 right answers give the final count of 4, matching
        // the hints extra of 1.
        prefs().edit().putInt("hints", 3).apply();
        FreePlayWrite game = open(R.id.modeFreePlay, FreePlayWrite.class);
        assertEquals("Free Play", game.league);
        for (int q = 0; q < 20; q++) {
            assertEquals((q + 1) + " / 20", game.progressText.getText().toString());
            // One slot is shown for each non-space character of the question's answer.
            assertEquals(game.questions.get(q).replace(" ", "").length(), shown(game.slotViews));
            type(game.keyViews, game.answer);
            assertEquals(RIGHT, color(game.answerSlot1));
            idle(1);
        }
        Intent result = result(game);
        assertEquals(20, result.getIntExtra("corect answers", -1));
        assertEquals(1, result.getIntExtra("hints", -1));
        assertEquals(20, prefs().getInt("freePlayRecordAnswerWrite", 0));
        assertTrue(prefs().getLong("freePlayBestTimeWrite", 0) > 0);
        assertTrue(prefs().getLong("playFreePlayWrite", 0) > 0);
        assertEquals(4, prefs().getInt("hints", 0));
    }

    @Test
    public void leavingEndsTheRoundAndAVideoPaysHints() {
        prefs().edit().putInt("hints", 0).apply();
        FreePlayWrite game = open(R.id.modeFreePlay, FreePlayWrite.class);
        // With no hints, the reveal-letter row fills nothing and offers the video instead.
        // Accepting it adds 10.
        game.hintsView.performClick();
        game.helpsDialog.findViewById(R.id.one).performClick();
        assertEquals("", game.answerSlot1.getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(10, game.hints);
        for (int q = 0; q < 4; q++) {
            type(game.keyViews, game.answer);
            idle(1);
        }
        // Back after four answers, once confirmed, ends the round with 4 right answers as the new
        // record. The 10 hints earned from the video remain stored.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press(DialogInterface.BUTTON_POSITIVE);
        Intent result = result(game);
        assertEquals(4, result.getIntExtra("corect answers", -1));
        assertEquals(20, result.getIntExtra("total answers", -1));
        assertEquals(10, prefs().getInt("hints", 0));
        assertEquals(4, prefs().getInt("freePlayRecordAnswerWrite", 0));
        assertTrue(prefs().getLong("playFreePlayWrite", 0) > 0);
    }
}
