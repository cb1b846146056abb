/*
 * Exercises the category quiz screens, PlayQuestionsAllLogos and the subclasses opened from the
 * tiles of ChooseQuestions, each with its own league name, question count and preference keys
 * named after the category. open() follows a tile's intent into its screen; answers, hint rows and
 * dialog buttons are then clicked, and the main looper is advanced so delayed steps run. Each test
 * ends on Result and checks its extras plus the record, best time, play time and hints left in
 * SharedPreferences. Rounds start from 20 hints unless a test seeds another count.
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
public class PlayQuestionsTest {
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);

    /** Taps a category tile of ChooseQuestions and starts the screen it opens. */
    private static <T extends PlayQuestionsAllLogos> T open(int tile, Class<T> screen, String league) {
        ChooseQuestions picker = Robolectric.buildActivity(ChooseQuestions.class).setup().get();
        picker.findViewById(tile).performClick();
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(league, intent.getStringExtra("league"));
        T game = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    private static Button choice(PlayQuestionsAllLogos game, int slot) {
        // Slots 0 to 3 map to firstChoice through fourthChoice, the order correctIndex uses.
        return new Button[] {game.firstChoice, game.secondChoice, game.thirdChoice, game.fourthChoice}[slot];
    }

    private static void answer(PlayQuestionsAllLogos game, int slot) {
        choice(game, slot).performClick();
        // One second lets the delayed switch to the next question, or to Result, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Opens the hints menu with the screen's hints button and taps the row with the given id. */
    private static void hintRow(PlayQuestionsAllLogos game, int row) {
        game.hintsButton.performClick();
        AlertDialog menu = latestDialog();
        menu.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu must close itself once a row is tapped, whether the row spends hints or opens
        // another dialog.
        assertFalse(menu.isShowing());
    }

    /** The Result intent the screen started (through its interstitial when one was loaded). */
    private static Intent result(PlayQuestionsAllLogos game) {
        // Idles first so work still posted on the main looper runs before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Result.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void allLogosRoundOfEveryBrandEndsInResultAndStoresItsKeys() {
        PlayQuestionsAllLogos game = open(R.id.catAllLogos, PlayQuestionsAllLogos.class, "All Logos");
        // The interstitial is already loaded once setup has run.
        assertNotNull(game.interstitialAd);
        assertEquals("1 / 60", game.progressView.getText().toString());
        for (int i = 0; i < 60; i++) {
            String right = (String) game.answerNames.get(game.currentIndex);
            // The right name, taken from answerNames at currentIndex, must be on the button at
            // correctIndex.
            assertEquals(right, choice(game, game.correctIndex).getText().toString());
            answer(game, game.correctIndex);
        }
        Intent result = result(game);
        assertEquals(60, result.getIntExtra("corect answers", 0));
        assertEquals(60, result.getIntExtra("total answers", 0));
        assertEquals("All Logos", result.getStringExtra("league"));
        // A full 60 of 60 earns 3 bonus hints, reported in the Result extra and added to the
        // starting 20 for 23 stored.
        assertEquals(3, result.getIntExtra("hints", 0));
        assertEquals(23, prefs.getInt("hints", 0));
        assertEquals(60, prefs.getInt("allLogosRecordAnswerQuestions", 0));
        assertTrue(prefs.contains("allLogosBestTimeQuestions"));
        assertTrue(prefs.contains("playAllLogosQuestions"));
    }

    @Test
    public void footballSolveHintThenGiveUpStoresTheRoundAndOpensResult() {
        PlayQuestionsFootballLogos game = open(R.id.catFootball, PlayQuestionsFootballLogos.class, "Football Logos");
        // Row hint2, once confirmed, costs 5 (20 to 15) and counts the first question as right;
        // the next question shows after one second.
        hintRow(game, R.id.hint2);
        tap(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(15, game.hints);
        assertEquals("15", game.hintCountView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, game.correctCount);
        assertEquals("2 / 20", game.progressView.getText().toString());
        for (int i = 0; i < 3; i++) {
            answer(game, game.correctIndex);
        }

        // Giving up, once confirmed, ends the round at 4 of 20 with no bonus; hintsUsed records
        // the 5 spent.
        game.giveUpButton.performClick();
        tap(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent result = result(game);
        assertEquals(4, result.getIntExtra("corect answers", 0));
        assertEquals(20, result.getIntExtra("total answers", 0));
        assertEquals(15, prefs.getInt("hints", 0));
        assertEquals(5, prefs.getInt("hintsUsed", 0));
        assertEquals(4, prefs.getInt("footballLogosRecordAnswerQuestions", 0));
        assertTrue(prefs.contains("playFootballLogosQuestions"));
    }

    @Test
    public void countryFlagsRemoveWrongHintsAndVideoRewardThenBackKeyExit() {
        PlayQuestionsCountryFlags game = open(R.id.catFlags, PlayQuestionsCountryFlags.class, "Country Flags");
        int right = game.correctIndex;
        // Row two, confirmed twice, costs 2 each time (20 to 16) and hides two choices, and the
        // right one must stay visible.
        for (int tap = 1; tap <= 2; tap++) {
            hintRow(game, R.id.two);
            tap(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        }
        int hidden = 0;
        for (int slot = 0; slot < 4; slot++) {
            if (choice(game, slot).getVisibility() == View.INVISIBLE) hidden++;
        }
        assertEquals(2, hidden);
        assertEquals(View.VISIBLE, choice(game, right).getVisibility());
        assertEquals(16, game.hints);

        // Tapping the hint count itself offers the video; its positive button adds 10, making 26.
        game.hintCountView.performClick();
        tap(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(26, game.hints);
        assertEquals("26", game.hintCountView.getText().toString());
        assertNotNull(game.rewardedAd);

        // Moving to the next question shows all four choices again.
        answer(game, right);
        for (int slot = 0; slot < 4; slot++) {
            assertEquals(View.VISIBLE, choice(game, slot).getVisibility());
        }
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tap(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, result(game).getIntExtra("corect answers", 0));
        assertEquals(26, prefs.getInt("hints", 0));
        assertEquals(1, prefs.getInt("countryFlagsRecordAnswerQuestions", 0));
    }

    @Test
    public void animalsWrongRoundKeepsABetterRecordAndBestTime() {
        // Seeds values that a losing round can't beat: a record of 5, a best time of 1 and a play
        // time of 100000.
        prefs.edit().putInt("animalsRecordAnswerQuestions", 5).putLong("animalsBestTimeQuestions", 1)
                .putLong("playAnimalsQuestions", 100000).apply();
        PlayQuestionsAnimals game = open(R.id.catAnimals, PlayQuestionsAnimals.class, "Animals");
        for (int i = 0; i < 20; i++) {
            // Adding 1 modulo 4 always picks a wrong slot, so all 20 questions are missed.
            answer(game, (game.correctIndex + 1) % 4);
        }
        Intent result = result(game);
        assertEquals(0, result.getIntExtra("corect answers", 1));
        assertEquals(5, prefs.getInt("animalsRecordAnswerQuestions", 0));
        assertEquals(1, prefs.getLong("animalsBestTimeQuestions", 0));
        // The stored play time must not drop below the seeded value, and a round with no right
        // answers adds no hints.
        assertTrue(prefs.getLong("playAnimalsQuestions", 0) >= 100000);
        assertEquals(20, prefs.getInt("hints", 0));
    }

    @Test
    public void carLogosWithTooFewHintsOffersTheVideoWhoseGiveUpEndsTheRound() {
        prefs.edit().putInt("hints", 1).apply();
        PlayQuestionsCarLogos game = open(R.id.catCars, PlayQuestionsCarLogos.class, "Car Logos");
        // With only 1 hint, row hint1 brings up the video offer, whose text is
        // questions_video_message.
        hintRow(game, R.id.hint1);
        AlertDialog offer = latestDialog();
        assertEquals(game.getString(R.string.questions_video_message),
                ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // The offer's negative button charges nothing and leads to another dialog whose positive
        // button ends the round.
        tap(offer, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, game.hints);
        tap(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Car Logos", result(game).getStringExtra("league"));
        assertTrue(prefs.contains("playCarLogosQuestions"));
    }

    @Test
    public void anAnswerCountsOnceAndTheFirstFinishedRoundSetsABestTime() {
        PlayQuestionsAnimals game = open(R.id.catAnimals, PlayQuestionsAnimals.class, "Animals");
        // A wrong tap then a right tap before the delay: only the first tap is judged, so
        // correctCount stays 0 and the index moves once.
        choice(game, (game.correctIndex + 1) % 4).performClick();
        choice(game, game.correctIndex).performClick();
        assertEquals(0, game.correctCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, game.currentIndex);
        for (int i = 1; i < 20; i++) {
            answer(game, game.correctIndex);
        }
        result(game);
        // 19 of 20 sets the record, and a first finished round sets a best time even with a miss;
        // 19 right also earns 1 bonus hint, 20 to 21.
        assertEquals(19, prefs.getInt("animalsRecordAnswerQuestions", 0));
        assertTrue(prefs.getLong("animalsBestTimeQuestions", 0) > 0);
        assertEquals(21, prefs.getInt("hints", 0));
    }
}
