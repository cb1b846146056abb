/*
 * Tests the GetHints screen, opened from MainActivity, which grants hints for a rewarded video or
 * a billing purchase and keeps the count in the shared preferences. The static controller holds
 * the lifecycle of the last screen opened so a test can destroy it. resetStore clears the billing
 * test store after each test so products and flow results do not leak into the next one. carry
 * runs three quiz screens through the same round trip to prove that a hint balance changed in
 * GetHints shows in the round when it resumes.
 */
package com.soldemex.loqo.quiz.guess.brand;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GetHintsTest {
    /**
     * Set by open. Only the controller of the most recently opened screen is kept.
     */
    static ActivityController<GetHints> controller;

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
    }

    static GetHints open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.getHint).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GetHints.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(GetHints.class, intent).setup();
        GetHints screen = controller.get();
        // A zero-second idle runs only tasks already due, so delayed work such as the price
        // timeout stays pending.
        idle(0);
        return screen;
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle(0);
    }

    /**
     * A round holding 13 hints (3 stored, 10 from its own video) opens GetHints from its menu row:
     * GetHints shows 13, the 10 got there show in the round on its return, and its end keeps 23.
     */
    static void carry(Class<? extends Activity> screen, int menuButton, int videoRow, int getHintsRow, int hintCount) {
        // Starts from 3 stored hints. The round's own video adds 10 to reach 13, GetHints adds
        // another 10, and the round must show 23 after it resumes.
        prefs().edit().putInt("hints", 3).apply();
        // The round is built directly, without its menu, and its controller is kept so it can be
        // paused while GetHints runs and resumed afterwards.
        ActivityController<? extends Activity> round = Robolectric.buildActivity(screen).setup();
        Activity game = round.get();
        game.findViewById(menuButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(videoRow).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("13", text(game, hintCount));
        game.findViewById(menuButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(getHintsRow).performClick();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(GetHints.class.getName(), intent.getComponent().getClassName());
        // Pausing the round before GetHints starts, and resuming it only after the back icon,
        // follows the real lifecycle. The round therefore resumes only once GetHints has stored
        // the new balance.
        round.pause();
        GetHints hints = Robolectric.buildActivity(GetHints.class, intent).setup().get();
        assertEquals("13", text(hints, R.id.hintCount));
        hints.findViewById(R.id.buyHintsButton).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        hints.findViewById(R.id.backIcon).performClick();
        round.resume();
        assertEquals("23", text(game, hintCount));
        // Quitting the round and confirming must still leave 23 stored.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
        assertEquals(23, prefs().getInt("hints", 0));
    }

    @After
    public void resetStore() {
        // Clears the products and flow result added through BillingClient's test hooks, so each
        // test starts with an empty store.
        BillingClient.resetTestStore();
    }

    @Test
    public void watchingAnAdAddsHintsAndStoresThem() {
        GetHints screen = open();
        // With no stored key the screen shows 20. One confirmed video adds 10, and a new ad is
        // loaded afterwards.
        assertEquals("20", text(screen, R.id.hintCount));
        screen.findViewById(R.id.buyHintsButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("30", text(screen, R.id.hintCount));
        assertEquals(30, prefs().getInt("hints", 0));
        assertNotNull(screen.rewardedAd);
    }

    @Test
    public void theBalanceGoesFromARoundToGetHintsAndBack() {
        // Each quiz passes its own menu view, video row, GetHints row and count view. In FreePlay
        // and GuessTheBrandCountryWrite the count view is also the menu button.
        carry(FreePlay.class, R.id.hintCount, R.id.five, R.id.hints, R.id.hintCount);
        carry(PlayQuestionsCarLogos.class, R.id.hintsButton, R.id.hint2, R.id.showAd, R.id.hintCount);
        carry(GuessTheBrandCountryWrite.class, R.id.hintsText, R.id.five, R.id.hints, R.id.hintsText);
    }

    @Test
    public void withNoAdReadyAToastAndAReloadAtMostEveryThreeSeconds() {
        GetHints screen = open();
        // Clearing the ad and setting startTime to now makes the tap count as too soon. It shows
        // the ad error toast and starts no reload, because under three seconds have passed.
        screen.rewardedAd = null;
        screen.startTime = System.currentTimeMillis();
        screen.findViewById(R.id.buyHintsButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(screen.getString(R.string.ad_error), ShadowToast.getTextOfLatestToast());
        assertNull(screen.rewardedAd);
        // Moving startTime back 4000 ms passes the three-second limit, so the next tap reloads an
        // ad. No hints are granted in either attempt.
        screen.startTime -= 4000;
        screen.findViewById(R.id.buyHintsButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertNotNull(screen.rewardedAd);
        assertEquals(20, prefs().getInt("hints", 20));
    }

    @Test
    public void pricesShowTheUnavailableTextAfterTheirWait() {
        // Only the 120-hint product exists. Its price shows at once, and the other three stay
        // empty until three seconds pass, then show the not-available text. Only price120Loaded is
        // set.
        BillingClient.addTestProduct(new ProductDetails("hints_120", "inapp", "1,99 €"));
        GetHints screen = open();
        assertEquals("1,99 €", text(screen, R.id.priceVeryCheap));
        assertEquals("", text(screen, R.id.priceFirst));
        idle(3);
        String none = screen.getString(R.string.not_available);
        assertEquals(none, text(screen, R.id.priceFirst));
        assertEquals("1,99 €", text(screen, R.id.priceVeryCheap));
        assertEquals(none, text(screen, R.id.priceLessCheap));
        assertEquals(none, text(screen, R.id.priceCheap));
        assertFalse(screen.price50Loaded);
        assertTrue(screen.price120Loaded);
    }

    @Test
    public void aBoughtPackAddsItsHints() throws Exception {
        BillingClient.addTestProduct(new ProductDetails("hints_50", "inapp", "0,99 €"));
        GetHints screen = open();
        // With no flow result set, tapping the pack leaves hints at 20. Once the test store
        // returns OK with a hints_50 purchase, the next tap adds 50, so 70 is shown and stored.
        screen.findViewById(R.id.hintButtonFirst).performClick();
        idle(0);
        assertEquals(20, screen.hints);
        Purchase purchase = new Purchase("{\"productId\":\"hints_50\",\"purchaseState\":1,\"purchaseToken\":\"t1\"}", "sig");
        BillingClient.setTestFlowResult(BillingClient.BillingResponseCode.OK, Collections.singletonList(purchase));
        screen.findViewById(R.id.hintButtonFirst).performClick();
        idle(0);
        assertEquals("70", text(screen, R.id.hintCount));
        assertEquals(70, prefs().getInt("hints", 0));
    }

    @Test
    public void backClosesAndBillingClosesWithTheScreen() {
        GetHints screen = open();
        // The billing client is ready while the screen lives. Finishing alone is not checked for
        // release; it must stop being ready only when the controller destroys the screen.
        assertTrue(screen.billingClient.isReady());
        screen.findViewById(R.id.backIcon).performClick();
        assertTrue(screen.isFinishing());
        controller.destroy();
        assertFalse(screen.billingClient.isReady());
    }
}
