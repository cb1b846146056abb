/*
 * Drives the FreePlay choice quiz through Robolectric, starting from its ChooseAnswer menu. It
 * checks answer colours, what each hint costs, the back dialog, and what a finished round writes
 * to the shared preferences and passes to Result. The static helpers are shared with other tests
 * through a static import. open builds the menu and then the game, and idle, press and back
 * advance the main looper so posted work and dialog handlers run. result may only be called once
 * the game has finished. Preferences carry across every helper within a test, so each test seeds
 * the keys it relies on before calling open.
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
import android.view.KeyEvent;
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
public class FreePlayTest {
    static final int RIGHT = 0xFF2E7D32;
    static final int WRONG = 0xFFC62828;

    /**
     * Every helper and assertion reads this same named preferences file, so seeding it before open
     * is what sets the game's starting hint count.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
    }

    /** Taps the mode button on ChooseAnswer and starts the screen it opens. */
    static <T extends Activity> T open(int modeId, Class<T> screen) {
        // setup takes the menu through create, start and resume so its buttons exist. The click
        // only records an intent, which is checked to target the expected screen and then handed
        // to the game so it sees the same extras.
        ChooseAnswer menu = Robolectric.buildActivity(ChooseAnswer.class).setup().get();
        menu.findViewById(modeId).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T game = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the work the game posted during setup, such as showing its first question, before
        // the test reads any view.
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    /**
     * Advances the paused main looper's clock by whole seconds. The tests use one second to let
     * the delayed move to the next question fire.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Reads the fill colour of the view's GradientDrawable background. The cast throws
     * ClassCastException if the view uses any other drawable.
     */
    static int color(View v) {
        return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
    }

    /**
     * Maps indices 0 to 3 onto choiceA to choiceD, the same numbering as correctIndex and the
     * decoy indices. Any other index throws ArrayIndexOutOfBoundsException.
     */
    static Button button(Activity a, int i) {
        return (Button) a.findViewById(new int[]{R.id.choiceA, R.id.choiceB, R.id.choiceC, R.id.choiceD}[i]);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks a button of the most recent dialog, for example DialogInterface.BUTTON_POSITIVE, then
     * idles so the work posted by its handler completes.
     */
    static void press(int which) {
        dialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void back(Activity a) {
        // Only the key-down event is sent, and the tests expect it alone to bring up the leave
        // dialog.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The started Result, after the interstitial (shown at once by the stand-in) is dismissed. */
    static Intent result(Activity a) {
        // Idles first so that the finish and the Result start, which are queued behind the ad,
        // have run before finishing is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Result.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void playsAWholeRound() {
        // Seven hints are stored up front so the final check can show that 10 right answers out of
        // 20 add no hints.
        prefs().edit().putInt("hints", 7).apply();
        FreePlay game = open(R.id.modeFreePlay, FreePlay.class);
        assertEquals("Free Play", game.league);
        assertEquals("7", game.hintsView.getText().toString());
        assertEquals("1 / 20", game.progressView.getText().toString());
        for (int q = 0; q < 20; q++) {
            assertEquals(game.answerNames.get(q), button(game, game.correctIndex).getText().toString());
            // Even questions get the right tap and odd ones the next index modulo 4, so
            // correctIndex 3 gives tap 0. That makes exactly 10 right answers out of 20.
            int tap = q % 2 == 0 ? game.correctIndex : (game.correctIndex + 1) % 4;
            button(game, tap).performClick();
            // The second click checks that a question is scored only once: correctCount must still
            // be q / 2 + 1, for example 3 after q = 4.
            button(game, tap).performClick();
            assertEquals(q % 2 == 0 ? RIGHT : WRONG, color(button(game, tap)));
            // After a wrong tap the correct button must be marked RIGHT as well as the tapped one
            // being marked WRONG.
            assertEquals(RIGHT, color(button(game, game.correctIndex)));
            assertEquals(q / 2 + 1, game.correctCount);
            idle(1);
            // The label advances one second after the answer. After the 20th question no next
            // label exists, so the check is skipped.
            if (q < 19) assertEquals((q + 2) + " / 20", game.progressView.getText().toString());
        }
        Intent result = result(game);
        assertEquals(10, result.getIntExtra("corect answers", -1));
        assertEquals(20, result.getIntExtra("total answers", -1));
        assertEquals("Free Play", result.getStringExtra("league"));
        assertTrue(result.getLongExtra("time", 0) > 0);
        // With no earlier record, the round stores 10 as the record and stores a best time and a
        // play time above zero.
        assertEquals(10, prefs().getInt("freePlayRecordAnswer", 0));
        assertTrue(prefs().getLong("freePlayBestTime", 0) > 0);
        assertTrue(prefs().getLong("playFreePlay", 0) > 0);
        assertEquals(7, prefs().getInt("hints", 0));
    }

    @Test
    public void hintOptionsCostTheirHints() {
        // Twelve hints pay for two removals at 2 each and one reveal at 5: 12 - 2 - 2 - 5 leaves
        // 3, and hintsUsed reaches 2 + 2 + 5 = 9.
        prefs().edit().putInt("hints", 12).apply();
        FreePlay game = open(R.id.modeFreePlay, FreePlay.class);
        for (int tap = 1; tap <= 2; tap++) {
            game.hintsView.performClick();
            // Picking a row closes the hints dialog and opens a confirmation. The charge is taken
            // only when its positive button is pressed.
            game.hintsDialog.findViewById(R.id.two).performClick();
            assertFalse(game.hintsDialog.isShowing());
            press(DialogInterface.BUTTON_POSITIVE);
            assertEquals(12 - 2 * tap, game.hints);
            assertEquals(12 - 2 * tap, prefs().getInt("hints", 0));
            // The first removal hides decoyChoiceA and the second hides decoyChoiceB, while the
            // correct button stays visible throughout.
            assertEquals(View.INVISIBLE, button(game, tap == 1 ? game.decoyChoiceA : game.decoyChoiceB).getVisibility());
        }
        assertEquals(View.VISIBLE, button(game, game.correctIndex).getVisibility());
        game.hintsView.performClick();
        // The five row answers the question: correctCount becomes 1, and one second later the next
        // question shows all four buttons again.
        game.hintsDialog.findViewById(R.id.five).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(3, game.hints);
        assertEquals(9, game.hintsUsed);
        assertEquals(1, game.correctCount);
        assertEquals("3", game.hintsView.getText().toString());
        idle(1);
        assertEquals(View.VISIBLE, button(game, 0).getVisibility());

        game.hintsView.performClick();
        // With 3 hints the wiki row charges nothing and instead shows the video offer message.
        game.hintsDialog.findViewById(R.id.wiki).performClick();
        assertEquals(3, game.hints);
        assertEquals(game.getString(R.string.free_play_video_offer), ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        // The five row is refused at 3 hints as well. Accepting the video adds 10 (3 + 10 = 13)
        // without answering the question.
        game.hintsView.performClick();
        game.hintsDialog.findViewById(R.id.five).performClick();
        assertEquals(3, game.hints);
        assertEquals(1, game.correctCount);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(13, game.hints);
        assertEquals("13", game.hintsView.getText().toString());

        game.hintsView.performClick();
        // At 13 hints the wiki row charges 4, leaving 9, and opens OpenWikipedia with the current
        // question's link and answer name.
        game.hintsDialog.findViewById(R.id.wiki).performClick();
        assertEquals(9, game.hints);
        Intent wiki = shadowOf(game).getNextStartedActivity();
        assertEquals(OpenWikipedia.class.getName(), wiki.getComponent().getClassName());
        assertEquals(game.links.get(game.currentIndex), wiki.getStringExtra("link"));
        assertEquals(game.answerNames.get(game.currentIndex), wiki.getStringExtra("title"));
    }

    @Test
    public void backAsksAndQuittingKeepsABetterRecord() {
        // The stored record is 2 and there are no hints. Three right answers beat that record, so
        // quitting must store 3.
        prefs().edit().putInt("freePlayRecordAnswer", 2).putInt("hints", 0).apply();
        FreePlay game = open(R.id.modeFreePlay, FreePlay.class);
        for (int q = 0; q < 3; q++) {
            button(game, game.correctIndex).performClick();
            idle(1);
        }
        back(game);
        // The negative button keeps the round going. Only the positive one ends it and starts
        // Result.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());
        back(game);
        press(DialogInterface.BUTTON_POSITIVE);
        Intent result = result(game);
        assertEquals(3, result.getIntExtra("corect answers", -1));
        assertEquals(3, prefs().getInt("freePlayRecordAnswer", 0));

        // A record of 5 is not beaten by a single right answer, so it stays. A round cut short
        // writes no best time.
        prefs().edit().putInt("freePlayRecordAnswer", 5).apply();
        game = open(R.id.modeFreePlay, FreePlay.class);
        button(game, game.correctIndex).performClick();
        idle(1);
        game.hintsView.performClick();
        // The reset row, once confirmed, also ends the round early and starts Result.
        game.hintsDialog.findViewById(R.id.reset).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        result(game);
        assertEquals(5, prefs().getInt("freePlayRecordAnswer", 0));
        assertEquals(0, prefs().getLong("freePlayBestTime", 0));
    }

    @Test
    public void bestTimeOnlyWhenBetter() {
        // A stored best time of 1 ms cannot be beaten, so it must stay. The stored play time of
        // 100000 must end above that value after the round.
        prefs().edit().putLong("freePlayBestTime", 1).putLong("playFreePlay", 100000).apply();
        FreePlay game = open(R.id.modeFreePlay, FreePlay.class);
        for (int q = 0; q < 20; q++) {
            button(game, game.correctIndex).performClick();
            idle(1);
        }
        result(game);
        assertEquals(1, prefs().getLong("freePlayBestTime", 0));
        assertTrue(prefs().getLong("playFreePlay", 0) > 100000);
        assertEquals(20, prefs().getInt("freePlayRecordAnswer", 0));
        // With no hints key stored the count is expected to start at 20. Twenty right answers add
        // 20 / 16 = 1 by integer division, giving 21.
        assertEquals(20 + 20 / 16, prefs().getInt("hints", 0));
    }
}
