/*
 * Drives the written-answer level mode through Robolectric the way a player would: level() taps a
 * tile on ChooseLevelWrite, follows the started intent into PlayLevelsWrite, and each test then
 * types answers, uses hints or gives up while checking screen fields and stored progress. Typing,
 * colors, dialog presses and the preferences come from helpers statically imported from
 * GuessTheBrandCountryWriteTest. Levels unlock in order, so a test that needs a later level seeds
 * the solved-level count first.
 */
package com.soldemex.loqo.quiz.guess.brand;

import static com.soldemex.loqo.quiz.guess.brand.GuessTheBrandCountryWriteTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayLevelsWriteTest {
    /**
     * Expected color of answerLetter1 once idle(1) has cleared the wrong-answer mark; it is
     * compared with color(), so it must equal the exact value the screen sets.
     */
    static final int FOCUS = 0xFFFFFDE7;

    /** Taps a level on ChooseLevelWrite; returns the started level, or null when it is locked. */
    static PlayLevelsWrite level(int levelId) {
        ChooseLevelWrite menu = Robolectric.buildActivity(ChooseLevelWrite.class).setup().get();
        menu.findViewById(levelId).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // A locked level starts no activity, so a null intent is what callers check with
        // assertNull.
        if (intent == null) return null;
        assertEquals(PlayLevelsWrite.class.getName(), intent.getComponent().getClassName());
        PlayLevelsWrite game = Robolectric.buildActivity(PlayLevelsWrite.class, intent).setup().get();
        idle(0);
        return game;
    }

    @Test
    public void passingALevelUnlocksTheNext() {
        // On fresh preferences only level 1 is open, so level 2 must not start.
        assertNull(level(R.id.level2));
        PlayLevelsWrite game = level(R.id.level1);
        assertEquals("Level1Write", game.league);
        Button key = game.keyViews[game.answerButtons.get(0)];
        key.performClick();
        assertEquals(key.getText().toString(), game.answerLetter1.getText().toString());
        assertEquals(View.INVISIBLE, key.getVisibility());
        // Tapping the filled box gives the letter back: the key shows again and the box empties.
        game.answerLetter1.performClick();
        assertEquals(View.VISIBLE, key.getVisibility());
        assertEquals("", game.answerLetter1.getText().toString());
        type(game.keyViews, wrong(game.answer));
        assertEquals(WRONG, color(game.answerLetter1));
        idle(1);
        assertEquals(FOCUS, color(game.answerLetter1));
        // Boxes are cleared from the last one, index answer.length, down to index 1, since
        // boxViews is read 1-based here; afterwards all 21 keys must be visible again.
        for (int b = game.answer.length(); b >= 1; b--) game.boxViews[b].performClick();
        assertEquals(21, shown(game.keyViews));
        // Four right answers finish the level; progress counts from 1, so question q shows "q+1 /
        // 4".
        for (int q = 0; q < 4; q++) {
            assertEquals((q + 1) + " / 4", game.progressText.getText().toString());
            type(game.keyViews, game.answer);
            assertEquals(RIGHT, color(game.answerLetter1));
            idle(1);
        }
        Intent result = result(game);
        assertEquals(4, result.getIntExtra("corect answers", -1));
        assertEquals(4, result.getIntExtra("total answers", -1));
        assertEquals("Level1Write", result.getStringExtra("league"));
        // A 4 of 4 result raises the solved count to 1, which opens level 2 but leaves level 3
        // locked.
        assertEquals(1, prefs().getInt("numberOfSolvedLevelsWrite", 0));
        assertTrue(prefs().getLong("playLevelsTimeWrite", 0) > 0);
        assertEquals("Level2Write", level(R.id.level2).league);
        assertNull(level(R.id.level3));
    }

    @Test
    public void aLevelWithAMissedLogoStaysUnsolved() {
        PlayLevelsWrite game = level(R.id.level1);
        for (int q = 0; q < 4; q++) {
            if (q == 0) {
                // The first logo is given up through the confirmation dialog; the other three are
                // typed correctly.
                game.findViewById(R.id.giveUpButton).performClick();
                press(DialogInterface.BUTTON_POSITIVE);
            } else {
                type(game.keyViews, game.answer);
            }
            idle(1);
        }
        assertEquals(3, result(game).getIntExtra("corect answers", -1));
        // Three of four correct leaves the solved-level count at 0, so one missed logo keeps the
        // level unsolved.
        assertEquals(0, prefs().getInt("numberOfSolvedLevelsWrite", 0));
    }

    @Test
    public void hintsChargeAndSolveHidesTheAnswerKeys() {
        // Fourteen solved levels open level 15; 12 hints pay for the three rows below, which cost
        // 1, 3 and 4, and then leave too few for the fourth.
        prefs().edit().putInt("numberOfSolvedLevelsWrite", 14).putInt("hints", 12).apply();
        PlayLevelsWrite game = level(R.id.level15);
        // Questions are answered until "Tim Hortons" comes up, whose ten letters without the space
        // fill ten boxes.
        while (!game.answers.get(game.currentIndex).equals("Tim Hortons")) {
            type(game.keyViews, game.answer);
            idle(1);
        }
        assertEquals(10, shown(game.boxViews));
        int[] rows = {R.id.dialogStoreRemAds, R.id.dialogStoreHelp, R.id.dialogStoreHelpFifty};
        int[] left = {11, 8, 4};
        for (int i = 0; i < 3; i++) {
            game.hintsText.performClick();
            game.hintsDialog.findViewById(rows[i]).performClick();
            assertFalse(game.hintsDialog.isShowing());
            assertEquals(left[i], game.hints);
            assertEquals("" + left[i], game.hintsText.getText().toString());
        }
        // Together the three rows put TIM in boxes 1 to 3 and leave 7 of the 21 keys showing.
        assertEquals("TIM", text(game.boxViews, 1, 3));
        assertEquals(7, shown(game.keyViews));
        game.hintsText.performClick();
        game.hintsDialog.findViewById(R.id.dialogStoreHelpTwo).performClick();
        // With 4 hints the row that costs 5 charges nothing; accepting the offer raises hints by
        // 10, to 14.
        assertEquals(4, game.hints);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(14, game.hints);
        int solved = game.correctAnswers;
        // The row is tapped again on the same dialog object without reopening it through
        // hintsText; it now costs 5 (14 to 9), so hintsUsed totals 1 + 3 + 4 + 5 = 13.
        game.hintsDialog.findViewById(R.id.dialogStoreHelpTwo).performClick();
        assertEquals(9, game.hints);
        assertEquals(13, game.hintsUsed);
        // Solving fills every box, hides each answer key and counts one more correct answer.
        assertEquals("TIMHORTONS", text(game.boxViews, 1, 10).toUpperCase());
        for (int k : game.answerButtons) assertEquals(View.INVISIBLE, game.keyViews[k].getVisibility());
        assertEquals(solved + 1, game.correctAnswers);
    }
}
