/*
 * Tests the ad-removal screen and the start-up check that turns ads off, using the billing
 * client's static test store to supply products, purchase-flow results and owned purchases.
 * Billing answers arrive from background threads that post to the UI thread, so most steps call
 * settle() before reading views or preferences. The store and MainActivity.ratingShown are static
 * and are reset after each test. The showAds preference is the main outcome: it is written false
 * when the store reports the product owned, and several tests check that no purchase failure
 * writes it.
 */
package com.soldemex.loqo.quiz.guess.brand;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import app.listeners.RemoveAdsBillingListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
    }

    /** Runs what the background billing threads post to the UI thread. */
    static void settle() throws InterruptedException {
        // Thirty rounds of a 10 ms sleep followed by a main-looper idle give the background
        // threads about 300 ms to post their results, and each posted result runs as soon as it
        // arrives.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Reaches the screen through the Settings row so the intent is the one Settings builds. It
     * then settles so the billing connection and product query have answered.
     */
    static RemoveAds open() throws InterruptedException {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.removeAdsRow).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(RemoveAds.class.getName(), intent.getComponent().getClassName());
        RemoveAds screen = Robolectric.buildActivity(RemoveAds.class, intent).setup().get();
        settle();
        return screen;
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Builds a purchase from JSON with the given product id and purchase state, a token of "t" and
     * a signature of "sig".
     */
    static Purchase purchase(String product, int state) throws Exception {
        return new Purchase("{\"productId\":\"" + product + "\",\"purchaseState\":" + state + ",\"purchaseToken\":\"t\"}", "sig");
    }

    /**
     * The debug message "why" is set so a test can find it appended to the error toast.
     */
    static BillingResult code(int code) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage("why").build();
    }

    @After
    public void resetStore() {
        // Both the test store and ratingShown are static, so without this the next test would see
        // this test's products, purchases and flag.
        BillingClient.resetTestStore();
        MainActivity.ratingShown = false;
    }

    @Test
    public void priceShowsTheUnavailableTextAfterItsWait() throws Exception {
        RemoveAds screen = open();
        // With no product in the store the price stays empty until a 3-second wait shows the
        // not_available text, and priceLoaded stays false.
        assertEquals("", text(screen.priceView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(screen.getString(R.string.not_available), text(screen.priceView));
        assertFalse(screen.priceLoaded);
    }

    @Test
    public void buyingShowsTheStoresAnswer() throws Exception {
        BillingClient.addTestProduct(new ProductDetails("remove_ads_1", "inapp", "2,49 €"));
        RemoveAds screen = open();
        assertEquals("2,49 €", text(screen.priceView));
        assertTrue(screen.priceLoaded);
        // No flow result is set, so buying ends in the cancelled status and showAds keeps its
        // default.
        screen.findViewById(R.id.removeAdsBuy).performClick();
        settle();
        assertEquals(screen.getString(R.string.billing_cancelled), text(screen.statusText));
        assertTrue(prefs().getBoolean("showAds", true));
    }

    @Test
    public void aPurchaseIsRefusedByTheSignatureCheck() throws Exception {
        BillingClient.addTestProduct(new ProductDetails("remove_ads_1", "inapp", "2,49 €"));
        // The flow returns an item in state 1, but the screen rejects it with the invalid-purchase
        // toast, leaves the status empty and never writes showAds.
        BillingClient.setTestFlowResult(BillingClient.BillingResponseCode.OK, Collections.singletonList(purchase("remove_ads_1", 1)));
        RemoveAds screen = open();
        screen.findViewById(R.id.removeAdsBuy).performClick();
        settle();
        assertEquals("Error: Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen.statusText));
        assertFalse(prefs().contains("showAds"));
    }

    @Test
    public void theListenerShowsEachAnswer() throws Exception {
        RemoveAds screen = open();
        RemoveAdsBillingListener listener = new RemoveAdsBillingListener(screen);
        // Purchase state 2 shows the pending text and state 0 shows the unspecified text.
        listener.onPurchasesUpdated(code(0), Collections.singletonList(purchase("remove_ads_1", 2)));
        assertEquals(screen.getString(R.string.billing_pending), text(screen.statusText));
        listener.onPurchasesUpdated(code(0), Collections.singletonList(purchase("remove_ads_1", 0)));
        assertEquals(screen.getString(R.string.billing_unspecified), text(screen.statusText));
        // codes and texts are parallel arrays. Each response code, sent with a null purchase list,
        // must show the text at the same index, and none of them writes showAds.
        int[] codes = {-2, 3, 1, 5, 4, 12, -1};
        int[] texts = {R.string.billing_unavailable, R.string.billing_unsupported, R.string.billing_cancelled,
                R.string.billing_devError, R.string.billing_itemNotFound, R.string.billing_network, R.string.billing_serviceDisconnected};
        for (int i = 0; i < codes.length; i++) {
            listener.onPurchasesUpdated(code(codes[i]), null);
            assertEquals(screen.getString(texts[i]), text(screen.statusText));
        }
        assertFalse(prefs().contains("showAds"));
        // Code 6 shows a toast of the error text followed by the debug message. Code 7 shows the
        // owned text and writes showAds as false.
        listener.onPurchasesUpdated(code(6), null);
        assertEquals(screen.getString(R.string.billing_error) + " why", ShadowToast.getTextOfLatestToast());
        listener.onPurchasesUpdated(code(7), null);
        assertEquals(screen.getString(R.string.billing_owned), text(screen.statusText));
        assertFalse(prefs().getBoolean("showAds", true));
        // A failed setup shows the error text in infoText and marks billing as unavailable.
        listener.onBillingSetupFinished(code(3));
        assertEquals(screen.getString(R.string.billing_error), text(screen.infoText));
        assertFalse(screen.billingAvailable);
    }

    @Test
    public void theWatchButtonShowsTheAdOnlyWhenLoaded() throws Exception {
        RemoveAds screen = open();
        // With the rewarded ad loaded, watching adds 30 hints. With adLoaded cleared, the button
        // only shows a not_available toast and the count stays at 30.
        screen.findViewById(R.id.removeAdsWatch).performClick();
        settle();
        assertEquals(30, prefs().getInt("hints", 0));
        screen.adLoaded = false;
        screen.findViewById(R.id.removeAdsWatch).performClick();
        assertEquals(screen.getString(R.string.not_available), ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(30, prefs().getInt("hints", 0));
    }

    /**
     * Launches MainActivity with the given owned purchases and returns showAds, defaulting to
     * false so a missing key counts as false. The 3-second advance runs the launch's delayed work.
     */
    static boolean launchStoresShowAds(List<Purchase> owned) throws InterruptedException {
        BillingClient.setTestPurchases(owned);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return prefs().getBoolean("showAds", false);
    }

    @Test
    public void anOwnedPurchaseAtLaunchTurnsAdsOff() throws Exception {
        assertTrue(launchStoresShowAds(Collections.emptyList()));
        // Preferences persist within a test, so the second launch must itself write false after
        // finding the owned purchase.
        assertFalse(launchStoresShowAds(Collections.singletonList(purchase("remove_ads_1", 1))));
        // With ads off the game creates no interstitial and attaches no banner listener, but it
        // still has a rewarded ad.
        PlayTrueFalse game = Robolectric.buildActivity(PlayTrueFalse.class).setup().get();
        settle();
        assertNull(game.interstitialAd);
        assertNull(game.adView.getAdListener());
        assertNotNull(game.rewardedAd);
    }
}
