/*
 * Tests the typed-answer GuessTheBrandCountryWrite round, opened through the ChooseWriteAnswer
 * menu, and holds the helpers that FreePlayWriteTest imports. An answer is entered by tapping keys
 * that fill slot views. A used key hides until its slot is cleared, and a full wrong answer turns
 * WRONG and returns to PLAIN after a second. The hint rows fill letters, answer the question, open
 * Wikipedia or reset the slots. keyViews and slotViews are read from index 1 onward, and the tests
 * expect 21 keys.
 */
package com.soldemex.loqo.quiz.guess.brand;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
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
public class GuessTheBrandCountryWriteTest {
    static final int RIGHT = 0xFF2E7D32;
    static final int WRONG = 0xFFC62828;
    /**
     * Expected background of a slot that is neither marked right nor wrong.
     */
    static final int PLAIN = 0xFFFFFFFF;

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
    }

    /** Taps a mode of ChooseWriteAnswer and starts the screen it opens. */
    static <T extends Activity> T open(int modeId, Class<T> screen) {
        ChooseWriteAnswer menu = Robolectric.buildActivity(ChooseWriteAnswer.class).setup().get();
        menu.findViewById(modeId).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T game = Robolectric.buildActivity(screen, intent).setup().get();
        idle(0);
        return game;
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static int color(View v) {
        return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
    }

    /** Taps, for each letter, a shown key that carries it. */
    static void type(Button[] keys, String letters) {
        // Each character takes the first visible key among 1 to 21 whose text equals it. A
        // character with no visible key is skipped silently, so only later assertions catch it.
        // The match is case-sensitive, which is why answers are upper-cased.
        for (char c : letters.toCharArray()) {
            for (int k = 1; k <= 21; k++) {
                if (keys[k].getVisibility() == View.VISIBLE && keys[k].getText().toString().equals("" + c)) {
                    keys[k].performClick();
                    break;
                }
            }
        }
    }

    static String wrong(String answer) {
        // Moves the first letter to the end, so AB becomes BA. The assertion fails for answers
        // this leaves unchanged, such as a single letter or AAA.
        String typed = answer.substring(1) + answer.charAt(0);
        assertNotEquals(answer, typed);
        return typed;
    }

    /**
     * Counts visible views starting from index 1, the same numbering that type uses.
     */
    static int shown(View[] views) {
        int n = 0;
        for (int i = 1; i < views.length; i++) {
            if (views[i].getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }

    /**
     * Joins the text of count views starting at index from, so from 1 with count 3 gives the first
     * three slots.
     */
    static String text(TextView[] views, int from, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < from + count; i++) sb.append(views[i].getText());
        return sb.toString();
    }

    static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle(0);
    }

    /** The started Result, after the interstitial (shown at once by the stand-in) is dismissed. */
    static Intent result(Activity a) {
        idle(0);
        assertTrue(a.isFinishing());
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Result.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void playsAWholeRound() {
        // Seven stored hints and 10 right answers out of 20 leave the count at 7.
        prefs().edit().putInt("hints", 7).apply();
        GuessTheBrandCountryWrite game = open(R.id.modeCountry, GuessTheBrandCountryWrite.class);
        assertEquals("Guess The Brand Country", game.league);
        assertEquals("7", game.hintsView.getText().toString());
        for (int q = 0; q < 20; q++) {
            assertEquals((q + 1) + " / 20", game.progressText.getText().toString());
            // Slots match the answer with spaces removed, upper-cased to compare with the key
            // labels.
            String answer = game.questions.get(q).replace(" ", "").toUpperCase();
            assertEquals(answer.length(), shown(game.slotViews));
            if (q % 2 == 0) {
                type(game.keyViews, answer);
                assertEquals(RIGHT, color(game.answerSlot1));
            } else {
                // A wrong answer turns the slot WRONG and back to PLAIN after a second. Tapping
                // every slot then returns all 21 keys and empties the slots. Giving up must be
                // confirmed before the round moves on.
                type(game.keyViews, wrong(answer));
                assertEquals(WRONG, color(game.answerSlot1));
                idle(1);
                assertEquals(PLAIN, color(game.answerSlot1));
                for (int s = 1; s <= answer.length(); s++) game.slotViews[s].performClick();
                assertEquals(21, shown(game.keyViews));
                assertEquals("", text(game.slotViews, 1, answer.length()));
                game.findViewById(R.id.giveUpButton).performClick();
                press(DialogInterface.BUTTON_POSITIVE);
            }
            // Only even questions are answered right, so correctAnswers is q / 2 + 1.
            assertEquals(q / 2 + 1, game.correctAnswers);
            idle(1);
        }
        Intent result = result(game);
        assertEquals(10, result.getIntExtra("corect answers", -1));
        assertEquals(20, result.getIntExtra("total answers", -1));
        assertEquals("Guess The Brand Country", result.getStringExtra("league"));
        assertEquals(10, prefs().getInt("countryBrandRecordAnswerWrite", 0));
        assertTrue(prefs().getLong("countryBrandBestTimeWrite", 0) > 0);
        assertTrue(prefs().getLong("playCountryBrandTimeWrite", 0) > 0);
        assertEquals(7, prefs().getInt("hints", 0));
    }

    @Test
    public void aKeyIsUsedOnceAndComesBack() {
        GuessTheBrandCountryWrite game = open(R.id.modeCountry, GuessTheBrandCountryWrite.class);
        // answerKeys gives the index of the key carrying the answer's first letter. Placing it in
        // slot 2 hides the key, and the one-letter hint then moves the letter to slot 1 and
        // empties slot 2. Tapping slot 1 frees the key and sets currentSlot back to 1.
        Button key = game.keyViews[game.answerKeys.get(0)];
        game.answerSlot2.performClick();
        key.performClick();
        assertEquals(key.getText().toString(), game.answerSlot2.getText().toString());
        assertEquals(View.INVISIBLE, key.getVisibility());
        game.hintsView.performClick();
        game.helpsDialog.findViewById(R.id.one).performClick();
        assertEquals(key.getText().toString(), game.answerSlot1.getText().toString());
        assertEquals("", game.answerSlot2.getText().toString());
        game.answerSlot1.performClick();
        assertEquals(View.VISIBLE, key.getVisibility());
        assertEquals("", game.answerSlot1.getText().toString());
        assertEquals(1, game.currentSlot);
    }

    @Test
    public void hintsChargeOrOfferTheVideo() {
        // From 12 hints, the one, three and four rows cost 1, 3 and 4, giving 11, 8 and 4.
        // Afterwards the first three slots hold the answer's start, and answer.length() - 3 keys
        // are still visible.
        prefs().edit().putInt("hints", 12).apply();
        GuessTheBrandCountryWrite game = open(R.id.modeCountry, GuessTheBrandCountryWrite.class);
        String answer = game.answer;
        int[] rows = {R.id.one, R.id.three, R.id.four};
        int[] left = {11, 8, 4};
        for (int i = 0; i < 3; i++) {
            game.hintsView.performClick();
            game.helpsDialog.findViewById(rows[i]).performClick();
            assertFalse(game.helpsDialog.isShowing());
            assertEquals(left[i], game.hints);
            assertEquals("" + left[i], game.hintsView.getText().toString());
        }
        assertEquals(answer.substring(0, 3), text(game.slotViews, 1, 3));
        assertEquals(answer.length() - 3, shown(game.keyViews));
        game.hintsView.performClick();
        // At 4 hints the five row only offers the video. Accepting it adds 10 (14), and tapping
        // five again in the same hints dialog costs 5 and answers the question. hintsUsed is then
        // 1 + 3 + 4 + 5 = 13.
        game.helpsDialog.findViewById(R.id.five).performClick();
        assertEquals(4, game.hints);
        assertEquals(0, game.correctAnswers);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(14, game.hints);
        assertEquals("14", game.hintsView.getText().toString());
        game.helpsDialog.findViewById(R.id.five).performClick();
        assertEquals(9, game.hints);
        assertEquals(13, game.hintsUsed);
        assertEquals(1, game.correctAnswers);
        idle(1);
        game.hintsView.performClick();
        // The wiki row costs 4, taking the count from 9 to 5, and links to the second question at
        // index 1.
        game.helpsDialog.findViewById(R.id.wiki).performClick();
        assertEquals(5, game.hints);
        Intent wiki = shadowOf(game).getNextStartedActivity();
        assertEquals(OpenWikipedia.class.getName(), wiki.getComponent().getClassName());
        assertEquals(game.links.get(1), wiki.getStringExtra("link"));
        // After two letters are typed, the reset row clears every slot, returns all 21 keys and
        // sets currentSlot to 1 without charging any hints. The round stays on question 2 with one
        // right answer.
        type(game.keyViews, game.answer.substring(0, 2));
        game.hintsView.performClick();
        game.helpsDialog.findViewById(R.id.reset).performClick();
        assertFalse(game.helpsDialog.isShowing());
        assertEquals("", text(game.slotViews, 1, game.answer.length()));
        assertEquals(21, shown(game.keyViews));
        assertEquals(1, game.currentSlot);
        idle(1);
        assertEquals("2 / 20", game.progressText.getText().toString());
        assertEquals(1, game.correctAnswers);
        assertEquals(5, game.hints);
    }
}
