/*
 * Plays levels mode through the real picker and game screens. It finds level buttons by their
 * listener's action value, answers by slot index using the indices the game exposes, and checks
 * the result extras, unlocking through numberOfSolvedLevels, and hint spending. Each answer
 * advances the main looper one second so the game's delayed move to the next question runs before
 * the next tap.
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
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.listeners.ChooseLevelClickListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayLevelsTest {
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);

    /** The view of the level picker whose listener has the given action. */
    private static View levelButton(View v, int action) {
        // Depth-first search over the view tree that returns the first view whose
        // ChooseLevelClickListener carries the given action. It returns null if none matches, and
        // pick then throws on the null.
        View.OnClickListener l = shadowOf(v).getOnClickListener();
        if (l instanceof ChooseLevelClickListener && ((ChooseLevelClickListener) l).action == action) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = levelButton(((ViewGroup) v).getChildAt(i), action);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps level button `action` (8 = Level1, 9 = Level2) on a fresh picker; the started intent. */
    private static Intent pick(int action) {
        // A fresh picker on each call, so it reads the current solved count.
        ChooseLevel picker = Robolectric.buildActivity(ChooseLevel.class).setup().get();
        levelButton(picker.getWindow().getDecorView(), action).performClick();
        return shadowOf(picker).getNextStartedActivity();
    }

    private static PlayLevels play(Intent intent) {
        PlayLevels game = Robolectric.buildActivity(PlayLevels.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    private static void answer(PlayLevels game, int slot) {
        // Slot order 0 to 3 matches correctIndex and the decoy indices the game exposes.
        Button[] choices = {game.firstChoice, game.secondChoice, game.thirdChoice, game.fourthChoice};
        choices[slot].performClick();
        // One second lets the delayed advance to the next question, or to the result, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void levelOnePassedUnlocksLevelTwo() {
        // With nothing solved, Level2 is locked and shows the level_locked toast.
        assertNull(pick(9));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.level_locked), ShadowToast.getTextOfLatestToast());

        Intent level1 = pick(8);
        assertEquals("Level1", level1.getStringExtra("Levels"));
        PlayLevels game = play(level1);
        assertEquals("1 / 4", game.progressView.getText().toString());
        // Answers right, wrong, right, right. After the second answer the counter reads 3 / 4, and
        // the final score is 3 of 4.
        answer(game, game.correctIndex);
        answer(game, (game.correctIndex + 1) % 4);
        assertEquals("3 / 4", game.progressView.getText().toString());
        answer(game, game.correctIndex);
        answer(game, game.correctIndex);

        assertTrue(game.isFinishing());
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(3, result.getIntExtra("corect answers", -1));
        assertEquals(4, result.getIntExtra("total answers", -1));
        assertEquals("Level1", result.getStringExtra("league"));
        // 3 of 4 does not pass, so the count stays 0 and Level2 stays locked.
        assertEquals(0, prefs.getInt("numberOfSolvedLevels", 0));
        assertTrue(prefs.contains("playLevelsTime"));
        assertNull(pick(9));

        // Four correct answers pass Level1 and raise the count to 1, which unlocks Level2.
        PlayLevels again = play(pick(8));
        for (int i = 0; i < 4; i++) {
            answer(again, again.correctIndex);
        }
        assertTrue(again.isFinishing());
        assertEquals(1, prefs.getInt("numberOfSolvedLevels", 0));

        Intent level2 = pick(9);
        assertEquals(PlayLevels.class.getName(), level2.getComponent().getClassName());
        assertEquals("Level2", level2.getStringExtra("Levels"));
        PlayLevels second = play(level2);
        // Level2's first answer is brand_5, so the level does not start from Level1's brands.
        assertEquals(second.getString(R.string.brand_5), second.answerNames.get(0));
    }

    @Test
    public void onlyAPassedLevelAboveTheCountRaisesIt() {
        prefs.edit().putInt("numberOfSolvedLevels", 1).apply();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayLevels.class).putExtra("Levels", "Level2");
        PlayLevels quitter = play(intent);
        answer(quitter, quitter.correctIndex);
        // Quitting through the exit button and confirming still goes to Result, but leaves the
        // count at 1.
        quitter.findViewById(R.id.exitButton).performClick();
        positive();
        assertTrue(quitter.isFinishing());
        assertEquals(Result.class.getName(), shadowOf(quitter).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, prefs.getInt("numberOfSolvedLevels", 0));

        // With the count already at 5, passing Level2 leaves it at 5, so a replay neither lowers
        // nor raises it.
        prefs.edit().putInt("numberOfSolvedLevels", 5).apply();
        PlayLevels replay = play(intent);
        for (int i = 0; i < 4; i++) {
            answer(replay, replay.correctIndex);
        }
        assertTrue(replay.isFinishing());
        assertEquals(5, prefs.getInt("numberOfSolvedLevels", 0));
    }

    @Test
    public void hintsHideAnswerOrOfferTheVideo() {
        prefs.edit().putInt("hints", 7).apply();
        PlayLevels game = play(new Intent(RuntimeEnvironment.getApplication(), PlayLevels.class).putExtra("Levels", "Level1"));
        Button[] choices = {game.firstChoice, game.secondChoice, game.thirdChoice, game.fourthChoice};
        for (int tap = 1; tap <= 2; tap++) {
            // Option "two" costs 2 hints and hides one decoy per use: 7 becomes 5 with decoy A
            // hidden, then 5 becomes 3 with decoy B hidden.
            game.hintsView.performClick();
            game.hintsDialog.findViewById(R.id.two).performClick();
            positive();
            assertEquals(7 - 2 * tap, game.hints);
            assertEquals(View.INVISIBLE, choices[tap == 1 ? game.decoyChoiceA : game.decoyChoiceB].getVisibility());
        }
        game.hintsView.performClick();
        // With only 3 hints, "five" spends nothing. Its confirmation instead gives 10 hints (3 +
        // 10 = 13), and the counter view updates.
        game.hintsDialog.findViewById(R.id.five).performClick();
        assertEquals(3, game.hints);
        positive();
        assertEquals(13, game.hints);
        assertEquals("13", game.hintsView.getText().toString());
        game.hintsView.performClick();
        game.hintsDialog.findViewById(R.id.five).performClick();
        // Now affordable, "five" costs 5 (13 - 5 = 8) and counts the current question as answered
        // correctly.
        positive();
        assertEquals(8, game.hints);
        assertEquals(1, game.correctCount);
    }
}
