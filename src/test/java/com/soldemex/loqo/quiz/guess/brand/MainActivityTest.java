/*
 * Drives the main menu screen under Robolectric and checks what each launch, dialog button and
 * menu tap leads to: the privacy flags pushed to the two ad SDKs, the billing connection, the
 * launch counter with its rate prompt and its single more-apps screen, the rating and feedback
 * dialog chains, the back-key exit prompt and the menu navigation. All tests share the screen's
 * preferences file through prefs. A test that needs a given launch number writes the counter
 * before launching. The dialog helpers compare against the dialog that was latest before an
 * action, so an older dialog still on screen is never taken for a new one.
 */
package com.soldemex.loqo.quiz.guess.brand;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.unity3d.ads.metadata.MetaData;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Same preferences file the activity reads and writes. Robolectric gives every test a fresh
     * application, so each test starts with this file empty unless it seeds values first.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);

    private MainActivity launch() {
        // setup() runs create, start, post-create, resume and visible, so everything the activity
        // does in those callbacks has already happened when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The dialog shown by the last action, or null when it showed none. */
    private static AlertDialog newDialog(Dialog before) {
        // The latest dialog is tracked across all activities. Identity with before means the
        // action showed nothing new, and isShowing drops dialogs that were already dismissed. The
        // cast assumes every dialog the app shows is an AlertDialog.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != before && d != null && d.isShowing() ? (AlertDialog) d : null;
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Button handlers may queue the dismissal, the next dialog or the activity start on the
        // main looper. Idling runs that queue so the caller sees the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity launchTo(int n) {
        // Each launch adds one to the stored counter, so writing n - 1 makes the coming launch the
        // n-th. For example, launchTo(3) stores 2 and the launch counts itself as the third, which
        // shows the rate prompt.
        prefs.edit().putInt("brojac", n - 1).apply();
        return launch();
    }

    private static String title(AlertDialog dialog) {
        // alertTitle is the title view inside AppCompat's alert layout, so this reads the title as
        // the user sees it.
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    @Test
    public void setsPrivacyFlagsAndConnectsBilling() {
        Context app = RuntimeEnvironment.getApplication();
        // Every flag is first forced to false, so the assertTrue checks below can only pass if
        // launching the activity writes them.
        AppLovinPrivacySettings.setHasUserConsent(false, app);
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, app);
        AppLovinPrivacySettings.setDoNotSell(false, app);
        for (String key : new String[] {"gdpr.consent", "privacy.consent"}) {
            MetaData metaData = new MetaData(app);
            metaData.set(key, false);
            metaData.commit();
        }
        MainActivity activity = launch();
        assertTrue(AppLovinPrivacySettings.hasUserConsent(activity));
        assertTrue(AppLovinPrivacySettings.isAgeRestrictedUser(activity));
        assertTrue(AppLovinPrivacySettings.isDoNotSell(activity));
        assertEquals(true, MetaData.getCommitted("gdpr.consent"));
        assertEquals(true, MetaData.getCommitted("privacy.consent"));
        // The billing client connects asynchronously. Advancing the main looper four seconds lets
        // its queued and delayed callbacks run before isReady is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(activity.billingClient.isReady());
        // showAds is read with a false default, so it must have been written as true during launch
        // or billing setup.
        assertTrue(prefs.getBoolean("showAds", false));
    }

    @Test
    public void launchesCountPromptAndMoreApps() {
        // Nine separate launches in one test. The prompt must appear exactly on multiples of
        // three, and MoreApps must start only on the fourth. For example, n = 6 gives 6 % 3 == 0,
        // so a dialog is expected and no MoreApps intent; n = 4 gives no dialog but MoreApps.
        for (int n = 1; n <= 9; n++) {
            Dialog before = ShadowDialog.getLatestDialog();
            MainActivity activity = launch();
            assertEquals(n, prefs.getInt("brojac", 0));
            assertEquals("launch " + n, n % 3 == 0, newDialog(before) != null);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals("launch " + n, n == 4,
                    next != null && MoreApps.class.getName().equals(next.getComponent().getClassName()));
        }
        // isQuizShow is expected to be set by the time these nine launches are done.
        assertTrue(prefs.getBoolean("isQuizShow", false));
    }

    @Test
    public void rateOpensStorePage() {
        Dialog before = ShadowDialog.getLatestDialog();
        // Third launch, so the rate prompt shows. Its positive button leads to a thanks dialog,
        // and that dialog's positive button opens the store page.
        MainActivity activity = launchTo(3);
        AlertDialog prompt = newDialog(before);
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        AlertDialog thanks = newDialog(prompt);
        assertEquals(activity.getString(R.string.rate_thanks_title), title(thanks));
        press(thanks, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("details?id="));
        // Once ocenio is set, the prompt is suppressed. launchTo(6) would otherwise prompt,
        // because 6 is a multiple of three.
        assertTrue(prefs.getBoolean("ocenio", false));
        Dialog last = ShadowDialog.getLatestDialog();
        launchTo(6);
        assertNull(newDialog(last));
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStoreApp() {
        // With checkActivities on, starting an intent that nothing resolves throws. Only the web
        // address below is registered with a browser resolver, so the rate flow must end up
        // starting exactly that intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.brandquiz"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        Dialog before = ShadowDialog.getLatestDialog();
        MainActivity activity = launchTo(3);
        AlertDialog prompt = newDialog(before);
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        press(newDialog(prompt), DialogInterface.BUTTON_POSITIVE);
        // The started intent must carry exactly the registered web address, and the rating still
        // counts as done.
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(prefs.getBoolean("ocenio", false));
    }

    @Test
    public void rateThenNeverSetsOdbio() {
        Dialog before = ShadowDialog.getLatestDialog();
        launchTo(3);
        AlertDialog prompt = newDialog(before);
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        // Declining on the thanks dialog records odbio but not ocenio.
        press(newDialog(prompt), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(prefs.getBoolean("odbio", false));
        assertFalse(prefs.getBoolean("ocenio", false));
    }

    @Test
    public void laterAsksForFeedbackMail() {
        Dialog before = ShadowDialog.getLatestDialog();
        MainActivity activity = launchTo(3);
        AlertDialog prompt = newDialog(before);
        // "Later" on the first prompt records odbio and goes straight to a feedback dialog instead
        // of ending the flow.
        press(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(prefs.getBoolean("odbio", false));
        AlertDialog feedback = newDialog(prompt);
        assertEquals(activity.getString(R.string.feedback_title), title(feedback));
        press(feedback, DialogInterface.BUTTON_POSITIVE);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
    }

    @Test
    public void backKeyAsksBeforeLeaving() {
        MainActivity activity = launch();
        Dialog before = ShadowDialog.getLatestDialog();
        // Returning true means the key was consumed. The activity stays open until the exit dialog
        // is answered.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog exit = newDialog(before);
        assertEquals(activity.getString(R.string.exitTitle), title(exit));
        assertFalse(activity.isFinishing());
        SecurityManager previous = System.getSecurityManager();
        // A security manager whose checkExit throws turns the app's System.exit call into an
        // exception, so the test JVM keeps running. checkPermission is left empty so that
        // installing the manager and every other permission check still pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            press(exit, DialogInterface.BUTTON_POSITIVE);
            // Reached only if the yes button returns without trying to exit.
            fail("yes should leave the app");
        } catch (SecurityException expected) {
            assertEquals("exit 1", expected.getMessage());
        } finally {
            // Restoring the previous manager keeps the exit block from leaking into later tests.
            System.setSecurityManager(previous);
        }
        // The exit attempt threw out of the click handler, so finish must have been called before
        // the exit.
        assertTrue(activity.isFinishing());
    }

    private Intent tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap sees only its own
        // intent, or null if the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mainMenuButtonsOpenTheirScreens() {
        MainActivity activity = launch();
        assertEquals(ChooseMode.class.getName(), tap(activity, R.id.playGameButton).getComponent().getClassName());
        Intent facts = tap(activity, R.id.funFacts);
        assertEquals(PlayFunFacts.class.getName(), facts.getComponent().getClassName());
        // Fun Facts is the one menu entry that also passes a league extra.
        assertEquals("Fun Facts", facts.getStringExtra("league"));
        assertEquals(ChooseRecords.class.getName(), tap(activity, R.id.records).getComponent().getClassName());
        Intent share = tap(activity, R.id.shareIcon);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // Share wraps a text intent in a chooser, and that text must contain the app's store
        // address.
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id="));
        assertEquals(Settings.class.getName(), tap(activity, R.id.settingsButton).getComponent().getClassName());
        assertEquals(GetHints.class.getName(), tap(activity, R.id.getHint).getComponent().getClassName());
    }
}
