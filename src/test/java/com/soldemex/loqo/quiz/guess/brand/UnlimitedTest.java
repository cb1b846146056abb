/*
 * Plays the unlimited multiple-choice screen with helpers and colours imported from FreePlayTest.
 * It checks that the round never ends on its own and that leaving stores the record and the hints.
 * It then checks the hint costs, the decoy buttons the hints hide and the ten-hint reward.
 */
package com.soldemex.loqo.quiz.guess.brand;

import static com.soldemex.loqo.quiz.guess.brand.FreePlayTest.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnlimitedTest {

    @Test
    public void playsOnUntilThePlayerLeaves() {
        prefs().edit().putInt("unlimitedRecordAnswer", 20).apply();
        Unlimited game = open(R.id.modeUnlimited, Unlimited.class);
        assertEquals("Unlimited", game.league);
        for (int q = 0; q < 40; q++) {
            assertEquals(game.questions.get(game.currentIndex), button(game, game.correctIndex).getText().toString());
            // Every fourth question (q = 0, 4 … 36) taps the button two places from the right one,
            // which mod 4 is always a different button. That makes 10 of 40 answers wrong and 30
            // right.
            int tap = q % 4 == 0 ? (game.correctIndex + 2) % 4 : game.correctIndex;
            button(game, tap).performClick();
            assertEquals(q % 4 == 0 ? WRONG : RIGHT, color(button(game, tap)));
            idle(1);
            // No number of questions or mistakes ends this mode.
            assertFalse(game.isFinishing());
        }
        assertEquals(30, game.correctAnswers);
        back(game);
        press(DialogInterface.BUTTON_POSITIVE);
        Intent result = result(game);
        assertEquals(30, result.getIntExtra("corect answers", -1));
        // Leaving through the exit dialog reports 30 correct of 60 and raises the record from 20
        // to 30.
        assertEquals(60, result.getIntExtra("total answers", -1));
        assertEquals(30, prefs().getInt("unlimitedRecordAnswer", 0));
        assertTrue(prefs().getLong("playUnlimited", 0) > 0);
        // Integer division makes 30 / 16 equal 1, so the expected stored count is 21.
        assertEquals(20 + 30 / 16, prefs().getInt("hints", 0));
    }

    @Test
    public void hintsCostAndTheVideoAddsTen() {
        prefs().edit().putInt("hints", 6).putInt("unlimitedRecordAnswer", 3).apply();
        Unlimited game = open(R.id.modeUnlimited, Unlimited.class);
        // The ads option costs 2 each time. The first use hides decoySlot1, the second hides
        // decoySlot2 and the third answers the question, leaving 0 hints and 1 correct.
        for (int tap = 1; tap <= 3; tap++) {
            game.hintsText.performClick();
            game.hintsDialog.findViewById(R.id.ads).performClick();
            press(DialogInterface.BUTTON_POSITIVE);
            assertEquals(6 - 2 * tap, game.hints);
            if (tap < 3) assertEquals(View.INVISIBLE, button(game, tap == 1 ? game.decoySlot1 : game.decoySlot2).getVisibility());
        }
        assertEquals(1, game.correctAnswers);
        assertEquals("0", game.hintsText.getText().toString());
        idle(1);
        game.hintsText.performClick();
        game.hintsDialog.findViewById(R.id.analytics).performClick();
        game.hintsText.performClick();
        // With 0 hints the cookies option costs nothing, and the positive button of the dialog it
        // shows grants 10 hints.
        game.hintsDialog.findViewById(R.id.cookies).performClick();
        assertEquals(0, game.hints);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(10, game.hints);
        assertEquals("10", game.hintsText.getText().toString());
        game.hintsText.performClick();
        game.hintsDialog.findViewById(R.id.cookies).performClick();
        // Confirmed with 10 hints, cookies costs 5 and answers the question, so hintsUsed is 2 + 2
        // + 2 + 5 = 11.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(5, game.hints);
        assertEquals(11, game.hintsUsed);
        assertEquals(2, game.correctAnswers);

        game.hintsText.performClick();
        // google_privacy and its confirmation end the round. The record of 3 is not lowered by 2
        // answers, and the 5 hints remain stored.
        game.hintsDialog.findViewById(R.id.google_privacy).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        result(game);
        assertEquals(3, prefs().getInt("unlimitedRecordAnswer", 0));
        assertEquals(5, prefs().getInt("hints", 0));
    }
}
