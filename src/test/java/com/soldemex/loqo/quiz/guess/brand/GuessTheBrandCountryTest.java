/*
 * Plays the GuessTheBrandCountry choice quiz with FreePlayTest's helpers. It checks that the
 * correct button carries the country of the logo shown, and what result and record a round stores.
 * It also checks that hint rows are refused when the balance is short and that the video then adds
 * ten.
 */
package com.soldemex.loqo.quiz.guess.brand;

import static com.soldemex.loqo.quiz.guess.brand.FreePlayTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuessTheBrandCountryTest {

    /** The country of the brand whose logo is shown. */
    static String country(GuessTheBrandCountry game) {
        // Takes the logo's resource entry name and cuts off the logo_brand_ prefix. The remainder
        // is looked up with FreePlay.poolString under brand_country_, so logo_brand_x asks for
        // brand_country_ with x.
        String logo = game.getResources().getResourceEntryName((Integer) game.logos.get(game.currentIndex));
        return FreePlay.poolString(game, "brand_country_", logo.substring("logo_brand_".length()));
    }

    @Test
    public void playsAWholeRoundOfCountries() {
        GuessTheBrandCountry game = open(R.id.modeCountry, GuessTheBrandCountry.class);
        assertEquals("Guess The Brand Country", game.league);
        for (int q = 0; q < 20; q++) {
            assertEquals(country(game), button(game, game.correctIndex).getText().toString());
            // The first 8 taps are right. The rest use correctIndex + 3 modulo 4, the index just
            // below, so 0 gives 3, which makes exactly 8 right answers.
            int tap = q < 8 ? game.correctIndex : (game.correctIndex + 3) % 4;
            button(game, tap).performClick();
            assertEquals(q < 8 ? RIGHT : WRONG, color(button(game, tap)));
            idle(1);
        }
        Intent result = result(game);
        assertEquals(8, result.getIntExtra("corect answers", -1));
        assertEquals(20, result.getIntExtra("total answers", -1));
        // Eight right answers earn 8 / 4 = 2 hints, which are added to the default 20.
        assertEquals(8 / 4, result.getIntExtra("hints", -1));
        assertEquals(8, prefs().getInt("countryBrandRecordAnswer", 0));
        assertTrue(prefs().getLong("countryBrandBestTime", 0) > 0);
        assertTrue(prefs().getLong("playCountryBrandTime", 0) > 0);
        assertEquals(20 + 2, prefs().getInt("hints", 0));
    }

    @Test
    public void hintsRefuseWhenShortAndTheVideoAddsTen() {
        // Four hints cannot pay for the five row, so its video adds 10 to reach 14. The two row
        // then costs 2 (12), five costs 5 (7) and answers the question, and the wiki row leaves 3,
        // so it costs 4.
        prefs().edit().putInt("hints", 4).putInt("countryBrandRecordAnswer", 9).apply();
        GuessTheBrandCountry game = open(R.id.modeCountry, GuessTheBrandCountry.class);
        game.hintsView.performClick();
        game.hintsDialog.findViewById(R.id.five).performClick();
        assertEquals(4, game.hints);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(14, game.hints);
        assertEquals("14", game.hintsView.getText().toString());
        game.hintsView.performClick();
        game.hintsDialog.findViewById(R.id.two).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(12, prefs().getInt("hints", 0));
        assertEquals(View.INVISIBLE, button(game, game.decoyChoiceA).getVisibility());
        game.hintsView.performClick();
        game.hintsDialog.findViewById(R.id.five).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(7, prefs().getInt("hints", 0));
        assertEquals(1, game.correctCount);
        game.hintsView.performClick();
        game.hintsDialog.findViewById(R.id.wiki).performClick();
        assertEquals(3, game.hints);
        assertEquals(OpenWikipedia.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        // Quitting after one right answer keeps the stored record of 9 and writes no best time.
        back(game);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, result(game).getIntExtra("corect answers", -1));
        assertEquals(9, prefs().getInt("countryBrandRecordAnswer", 0));
        assertEquals(0, prefs().getLong("countryBrandBestTime", 0));
    }
}
