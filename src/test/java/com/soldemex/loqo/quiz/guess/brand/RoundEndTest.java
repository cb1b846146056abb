/*
 * Builds each game screen directly with league and level extras, then drives its end-of-round
 * dialog listener or ad callback by hand. The listener is constructed with the screen and clicked
 * with a null dialog. leaveWith turns ads off so Result opens at once, then compares the hints
 * extra with the stored count. failedAdOpensResult keeps ads on, checks that Result waits for the
 * ad, and checks that it opens once the ad fails to show. Every assertion carries the screen's
 * class name so a failure names the screen.
 */
package com.soldemex.loqo.quiz.guess.brand;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.listeners.*;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.function.Consumer;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How every game screen's round ends: the hints it stores and shows, and Result after the ad. */
@RunWith(RobolectricTestRunner.class)
public class RoundEndTest {
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);

    /**
     * Every screen gets the same two extras, so screens that read a league or a level can start
     * without the menu. The idle runs work posted during setup.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("league", "League").putExtra("Levels", "Level1");
        T game = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    /** Leaves a round with 20 right answers: Result shows the hints that were stored. */
    private <T extends Activity> void leaveWith(Class<T> screen, Consumer<T> twentyRightThenLeave, int hints) {
        // With showAds false no interstitial stands in front of Result, and hints start at 0 so
        // the stored value is exactly the round's reward.
        prefs.edit().putBoolean("showAds", false).putInt("hints", 0).apply();
        T game = start(screen);
        twentyRightThenLeave.accept(game);
        // Both the Result extra and the preference must match, so a screen cannot show one count
        // and store another.
        assertEquals(screen.getName(), hints, shadowOf(game).getNextStartedActivity().getIntExtra("hints", -1));
        assertEquals(screen.getName(), hints, prefs.getInt("hints", -1));
    }

    @Test
    public void leavingARoundStoresTheHintsThatResultShows() {
        // Twenty right answers earn 1 hint in these screens and 5 in the level and timed screens
        // below. The score field is correctCount in some screens and correctAnswers in others.
        leaveWith(FreePlay.class, g -> { g.correctCount = 20; new FreePlayDialogListener(g, 0).onClick(null, 0); }, 1);
        leaveWith(FreePlayWrite.class, g -> { g.correctAnswers = 20; new FreeWriteDialogListener(g, 0).onClick(null, 0); }, 1);
        leaveWith(GuessTheBrandCountryWrite.class, g -> { g.correctAnswers = 20; new GuessBrandDialogClickListener(g, 0).onClick(null, 0); }, 1);
        leaveWith(PlayNoMistakesWrite.class, g -> { g.correctAnswers = 20; new NoMistakesWriteClickListener(g, 0).onClick(null, 0); }, 1);
        leaveWith(PlayQuestionsFootballLogos.class, g -> { g.correctCount = 20; new FootballLogosDialogClickListener(g, 0).onClick(null, 0); }, 1);
        leaveWith(PlayQuestionsAllLogos.class, g -> { g.correctCount = 20; new FlagsDialogClickListener(g, 0).onClick(null, 0); }, 1);
        leaveWith(PlayTrueFalse.class, g -> { g.correctCount = 20; new PlayTrueFalseDialogListener(g, 0).onClick(null, 0); }, 1);
        leaveWith(PlayLevels.class, g -> { g.correctCount = 20; new PlayLevelsDialogListener(g, 0).onClick(null, 0); }, 5);
        leaveWith(PlayLevelsWrite.class, g -> { g.correctAnswers = 20; new PlayLevelsWriteDialogListener(g, 0).onClick(null, 0); }, 5);
        leaveWith(PlayTime.class, g -> { g.correctCount = 20; new PlayTimeDialogListener(g, 0).onClick(null, 0); }, 5);
        leaveWith(PlayTimeWrite.class, g -> { g.correctCount = 20; new PlayTimeWriteDialogListener(g, 0).onClick(null, 0); }, 5);
    }

    /** Ends a round with an interstitial loaded that then fails to show: Result opens all the same. */
    private static <T extends Activity> void failedAdOpensResult(Class<T> screen, Consumer<T> endRound,
            Function<T, FullScreenContentCallback> interstitialCallback) {
        // showAds is not written here, so ending the round waits on the loaded interstitial.
        T game = start(screen);
        // The idle in start() lets the previous screen's ad show and open its Result.
        shadowOf(game).clearNextStartedActivities();
        endRound.accept(game);
        // Nothing may start while the ad is pending, so the failure callback alone must open
        // Result.
        assertNull(screen.getName(), shadowOf(game).getNextStartedActivity());
        // The callback is a fresh instance built from the screen, so this checks that the failure
        // path reaches Result without the dialog listener's help.
        interstitialCallback.apply(game).onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", ""));
        assertEquals(screen.getName(), Result.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEndOfRoundAdThatFailsToShowStillOpensResult() {
        failedAdOpensResult(FreePlay.class, g -> new FreePlayDialogListener(g, 0).onClick(null, 0), g -> new FreePlayAdCallback(g, 0));
        failedAdOpensResult(GuessTheBrandCountry.class, g -> new GuessCountryDialogListener(g, 0).onClick(null, 0), g -> new GuessCountryAdCallback(g, 0));
        failedAdOpensResult(GuessTheBrandCountryWrite.class, g -> new GuessBrandDialogClickListener(g, 0).onClick(null, 0), g -> new GuessBrandAdCallback(g, 0));
        failedAdOpensResult(PlayFunFacts.class, g -> {
            // The count is set one short of the fact list's size before the click listener runs
            // with a null view, so that this tap ends the round.
            g.correctCount = g.factTexts.size() - 1;
            new FunFactsClickListener(g, 0).onClick(null);
        }, g -> new FunFactsAdCallback(g, 0));
        failedAdOpensResult(PlayLevels.class, g -> new PlayLevelsDialogListener(g, 0).onClick(null, 0), g -> new PlayLevelsAdCallback(g, 0));
        failedAdOpensResult(PlayLevelsWrite.class, g -> new PlayLevelsWriteDialogListener(g, 0).onClick(null, 0), g -> new PlayLevelsWriteAdCallback(g, 0));
        failedAdOpensResult(PlayNoMistakes.class, g -> new PlayNoMistakesDialogClick(g, 2).onClick(null, 0), g -> new PlayNoMistakesAdCallback(g, 0));
        failedAdOpensResult(PlayNoMistakesWrite.class, g -> new NoMistakesWriteClickListener(g, 0).onClick(null, 0), g -> new NoMistakesAdCallback(g, 0));
        failedAdOpensResult(PlayQuestionsAllLogos.class, g -> new FlagsDialogClickListener(g, 0).onClick(null, 0), g -> new FullScreenAdCallback(g, 0));
        failedAdOpensResult(PlayTime.class, g -> new PlayTimeDialogListener(g, 0).onClick(null, 0), g -> new PlayTimeAdCallback(g, 0));
        failedAdOpensResult(PlayTimeWrite.class, g -> new PlayTimeWriteDialogListener(g, 0).onClick(null, 0), g -> new PlayTimeWriteAdCallback(g, 0));
        failedAdOpensResult(PlayTrueFalse.class, g -> new PlayTrueFalseDialogListener(g, 0).onClick(null, 0), g -> new PlayTrueFalseAdCallback(g, 1));
        failedAdOpensResult(Unlimited.class, g -> new UnlimitedDialogClick(g, 0).onClick(null, 0), g -> new UnlimitedAdCallback(g, 0));
        failedAdOpensResult(UnlimitedWrite.class, g -> new UnlimitedWriteDialogListener(g, 0).onClick(null, 0), g -> new FullScreenAdListener(g, 0));
    }
}
