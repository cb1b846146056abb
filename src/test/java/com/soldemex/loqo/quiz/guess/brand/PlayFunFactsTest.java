/*
 * Plays the fun-facts screen end to end. It opens the screen from the mode picker so it receives
 * the real intent, walks all twenty facts to the result, checks the shuffle, the back-key dialog,
 * the hint purchase round trip and the ad reload when the network returns. The static controller
 * keeps the last opened screen's lifecycle, so a test can pause and resume it around another
 * screen. open() gives the media player a stub for every source so sounds can be prepared without
 * real audio files.
 */
package com.soldemex.loqo.quiz.guess.brand;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayFunFactsTest {
    /**
     * Static and overwritten by every open() call, so it always holds the most recently opened
     * screen.
     */
    static ActivityController<PlayFunFacts> controller;

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
    }

    static PlayFunFacts open() {
        // Every data source reports a 100 ms duration and no preparation delay. Without a
        // MediaInfo, the shadow player fails to prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ChooseMode menu = Robolectric.buildActivity(ChooseMode.class).setup().get();
        menu.findViewById(R.id.modeFunFacts).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(PlayFunFacts.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(PlayFunFacts.class, intent).setup();
        PlayFunFacts screen = controller.get();
        // Runs any work the screen queued while starting, so the first fact is on screen.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each fact's text with the drawable made for it (fact_N with fact_N_1). */
    static Map<String, Integer> pictures(Context context) {
        Map<String, Integer> map = new HashMap<>();
        for (int n = 1; n <= 20; n++) {
            int text = context.getResources().getIdentifier("fact_" + n, "string", context.getPackageName());
            map.put(context.getString(text), context.getResources().getIdentifier("fact_" + n + "_1", "drawable", context.getPackageName()));
        }
        return map;
    }

    @Test
    public void stepsThroughAllTwentyFactsToResult() {
        prefs().edit().putInt("hints", 9).apply();
        PlayFunFacts screen = open();
        assertEquals("Fun Facts", screen.league);
        assertEquals("9", screen.hintsView.getText().toString());
        Map<String, Integer> pictures = pictures(screen);
        List<String> seen = new ArrayList<>();
        for (int n = 1; n <= 20; n++) {
            // The counter shows the step before each tap. The picture must be the one paired with
            // the shown text, and no fact may repeat.
            assertEquals(n + " / 20", screen.counterView.getText().toString());
            String text = screen.factText.getText().toString();
            assertEquals(pictures.get(text).intValue(), shadowOf(screen.factImage.getDrawable()).getCreatedFromResId());
            assertFalse(seen.contains(text));
            seen.add(text);
            screen.nextButton.performClick();
        }
        assertEquals(20, seen.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        // Fun facts always reports 20 out of 20. The hints extra is 1 while the stored count stays
        // 9, so the extra is not the stored hint count.
        assertEquals(20, result.getIntExtra("corect answers", -1));
        assertEquals(20, result.getIntExtra("total answers", -1));
        assertEquals("Fun Facts", result.getStringExtra("league"));
        assertEquals(1, result.getIntExtra("hints", -1));
        assertEquals(9, prefs().getInt("hints", 0));
        // A play time is saved when the screen finishes.
        assertTrue(prefs().getLong("playFunFactsTime", -1) >= 0);
    }

    @Test
    public void factsComeInAShuffledOrder() {
        Context context = RuntimeEnvironment.getApplication();
        String first = context.getString(R.string.fact_1);
        int shuffled = 0;
        for (int i = 0; i < 4; i++) {
            // Built without an intent, so no league is set. The test fails only if all four
            // shuffles put fact_1 first, a chance of (1/20)^4, or 1 in 160000.
            PlayFunFacts screen = Robolectric.buildActivity(PlayFunFacts.class).setup().get();
            if (!screen.factText.getText().toString().equals(first)) shuffled++;
        }
        assertTrue(shuffled > 0);
    }

    @Test
    public void backAsksBeforeLeaving() {
        PlayFunFacts screen = open();
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(screen.isFinishing());
        // "No" dismisses the dialog and keeps playing. "Yes" finishes the screen and still saves
        // the play time.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(screen.isFinishing());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
        assertTrue(prefs().contains("playFunFactsTime"));
    }

    @Test
    public void hintCountOffersMoreHintsAndShowsThemOnReturn() {
        PlayFunFacts screen = open();
        // Tapping the hint count offers more hints, and "yes" starts GetHints.
        screen.hintsView.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(GetHints.class.getName(), intent.getComponent().getClassName());
        // The game screen is paused while GetHints runs and resumed after, so it must re-read the
        // stored count on resume to show the purchase.
        controller.pause();
        GetHints hints = Robolectric.buildActivity(GetHints.class, intent).setup().get();
        hints.findViewById(R.id.buyHintsButton).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        hints.findViewById(R.id.backIcon).performClick();
        controller.resume();
        assertEquals("30", screen.hintsView.getText().toString());
    }

    @Test
    public void theNetworkComingBackReloadsTheVideo() {
        PlayFunFacts screen = open();
        // The ad is cleared first, so a non-null value afterwards can only come from the
        // connectivity receiver reloading it. Idling delivers the broadcast.
        screen.rewardedAd = null;
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.rewardedAd);
    }
}
