/*
 * Exercises the secondary screens by starting each one under Robolectric, tapping views by id and
 * checking the intent it starts, the text it shows or the preferences it changes. The screens
 * covered are the mode and level pickers, records, statistics, settings, about, the web page,
 * result and more-apps. The helpers keep each check to one line: opens checks the target class and
 * its "league" extra, closes checks that a tap finishes the screen, and text and icon read what a
 * view displays. Tests seed the shared preferences file before starting a screen, because the
 * screens read stored values when they are created.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);

    /**
     * Generic so callers get the concrete screen type back without a cast.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Passing null for league asserts that the intent carries no league extra at all, since
     * getStringExtra returns null for a missing key.
     */
    private static void opens(Activity activity, int id, Class<?> screen, String league) {
        Intent intent = tap(activity, id);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(league, intent.getStringExtra("league"));
    }

    /**
     * isFinishing turns true once finish() is called, which is enough to show that the tap closes
     * the screen.
     */
    private static void closes(Activity activity, int id) {
        activity.findViewById(id).performClick();
        assertTrue(activity.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    @Test
    public void chooseModeOpensEachMode() {
        ChooseMode a = start(ChooseMode.class);
        // Picker entries that lead to a further picker pass no league, while entries that start a
        // game directly pass their display name as league.
        opens(a, R.id.modeChoose, ChooseAnswer.class, null);
        opens(a, R.id.modeWrite, ChooseWriteAnswer.class, null);
        opens(a, R.id.modeQuestions, ChooseQuestions.class, "Questions");
        opens(a, R.id.modeTrueFalse, PlayTrueFalse.class, "True / False");
        opens(a, R.id.modeFunFacts, PlayFunFacts.class, "Fun Facts");
        closes(a, R.id.backIcon);
    }

    @Test
    public void chooseAnswerOpensEachMode() {
        ChooseAnswer a = start(ChooseAnswer.class);
        opens(a, R.id.modeLevels, ChooseLevel.class, null);
        // Each game mode is started with its own league string, which the game screens later pass
        // on to Result.
        opens(a, R.id.modeCountry, GuessTheBrandCountry.class, "Guess The Brand Country");
        opens(a, R.id.modeTime, PlayTime.class, "Play Time");
        opens(a, R.id.modeNoMistakes, PlayNoMistakes.class, "Play No Mistakes");
        opens(a, R.id.modeFreePlay, FreePlay.class, "Free Play");
        opens(a, R.id.modeUnlimited, Unlimited.class, "Unlimited");
        closes(a, R.id.backIcon);
    }

    @Test
    public void chooseWriteAnswerOpensEachMode() {
        ChooseWriteAnswer a = start(ChooseWriteAnswer.class);
        // The write picker mirrors the choose picker one-to-one but targets the Write variants of
        // each screen.
        opens(a, R.id.modeLevels, ChooseLevelWrite.class, null);
        opens(a, R.id.modeCountry, GuessTheBrandCountryWrite.class, "Guess The Brand Country");
        opens(a, R.id.modeTime, PlayTimeWrite.class, "Play Time");
        opens(a, R.id.modeNoMistakes, PlayNoMistakesWrite.class, "Play No Mistakes");
        opens(a, R.id.modeFreePlay, FreePlayWrite.class, "Free Play");
        opens(a, R.id.modeUnlimited, UnlimitedWrite.class, "Unlimited");
    }

    @Test
    public void chooseQuestionsOpensCategoriesAndOtherApps() {
        ChooseQuestions a = start(ChooseQuestions.class);
        opens(a, R.id.catAllLogos, PlayQuestionsAllLogos.class, "All Logos");
        opens(a, R.id.catFootball, PlayQuestionsFootballLogos.class, "Football Logos");
        opens(a, R.id.catCars, PlayQuestionsCarLogos.class, "Car Logos");
        opens(a, R.id.catFlags, PlayQuestionsCountryFlags.class, "Country Flags");
        opens(a, R.id.catAnimals, PlayQuestionsAnimals.class, "Animals");
        // appAnimals opens a developer page in the store rather than a category screen.
        Intent store = tap(a, R.id.appAnimals);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://dev?id="));
        closes(a, R.id.backIcon);
    }

    @Test
    public void levelOpensWhenThePreviousIsSolved() {
        // Four solved levels unlock level five (count plus one), while level six stays locked.
        prefs.edit().putInt("numberOfSolvedLevels", 4).apply();
        ActivityController<ChooseLevel> controller = Robolectric.buildActivity(ChooseLevel.class).setup();
        ChooseLevel a = controller.get();
        assertEquals("Level5", tap(a, R.id.level5).getStringExtra("Levels"));
        // A locked level starts nothing and explains itself with the level_locked toast.
        assertNull(tap(a, R.id.level6));
        assertEquals(a.getString(R.string.level_locked), ShadowToast.getTextOfLatestToast());
        prefs.edit().putInt("numberOfSolvedLevels", 5).apply();
        // The pause/resume cycle lets the screen pick up the raised count before the next tap,
        // without rebuilding the activity.
        controller.pause().resume();
        Intent level6 = tap(a, R.id.level6);
        assertEquals(PlayLevels.class.getName(), level6.getComponent().getClassName());
        // The Levels extra is "Level" followed by the level number.
        assertEquals("Level6", level6.getStringExtra("Levels"));
        closes(a, R.id.backIcon);
    }

    @Test
    public void writeLevelsFollowTheWriteCount() {
        // The write picker follows numberOfSolvedLevelsWrite (7, so level 8 is open and level 9 is
        // locked) and ignores the larger plain count of 14.
        prefs.edit().putInt("numberOfSolvedLevels", 14).putInt("numberOfSolvedLevelsWrite", 7).apply();
        ChooseLevelWrite a = start(ChooseLevelWrite.class);
        Intent level8 = tap(a, R.id.level8);
        assertEquals(PlayLevelsWrite.class.getName(), level8.getComponent().getClassName());
        assertEquals("Level8Write", level8.getStringExtra("Levels"));
        assertNull(tap(a, R.id.level9));
    }

    @Test
    public void chooseRecordsOpensRecordsAndStatistics() {
        ChooseRecords a = start(ChooseRecords.class);
        opens(a, R.id.recordsChoose, RecordsChoose.class, null);
        opens(a, R.id.recordsWrite, RecordsWrite.class, null);
        opens(a, R.id.recordsQuestions, RecordsQuestions.class, null);
        opens(a, R.id.statistics, ChooseStatistics.class, null);
        closes(a, R.id.backIcon);
    }

    @Test
    public void recordsChooseShowsStoredRecords() {
        // Times are stored in milliseconds and shown as mm:ss. For example, 65000 ms is 65 s,
        // which shows as 01:05.
        prefs.edit().putLong("noMistakesBestTime", 65000).putInt("noMistakesRecordAnswer", 12).apply();
        RecordsChoose a = start(RecordsChoose.class);
        assertEquals("01:05", text(a, R.id.noMistakesBestTime));
        assertEquals("12", text(a, R.id.noMistakesBestAnswer));
        // Keys that were never stored show as 00:00 and 0.
        assertEquals("00:00", text(a, R.id.freePlayBestTime));
        assertEquals("0", text(a, R.id.unlimitedBestAnswer));
        closes(a, R.id.backIcon);
    }

    @Test
    public void recordsWriteShowsWriteRecords() {
        // The plain unlimitedRecordAnswer of 99 is seeded so that showing 30 proves this screen
        // reads the Write key. The time 125000 ms is 125 s, or 2 min 5 s, which shows as 02:05.
        prefs.edit().putLong("countryBrandBestTimeWrite", 125000).putInt("unlimitedRecordAnswerWrite", 30)
                .putInt("unlimitedRecordAnswer", 99).apply();
        RecordsWrite a = start(RecordsWrite.class);
        assertEquals("02:05", text(a, R.id.countryBrandBestTime));
        assertEquals("30", text(a, R.id.unlimitedBestAnswer));
        assertEquals("0", text(a, R.id.freePlayBestAnswer));
        closes(a, R.id.backIcon);
    }

    @Test
    public void recordsQuestionsShowsCategoryRecords() {
        // 5000 ms is 5 s, which shows as 00:05. The car-logos answer count has no stored value, so
        // it shows 0.
        prefs.edit().putLong("animalsBestTimeQuestions", 5000).putInt("animalsRecordAnswerQuestions", 8).apply();
        RecordsQuestions a = start(RecordsQuestions.class);
        assertEquals("00:05", text(a, R.id.animals));
        assertEquals("8", text(a, R.id.animalsAnswers));
        assertEquals("0", text(a, R.id.carLogosAnswers));
        closes(a, R.id.backIcon);
    }

    @Test
    public void chooseStatisticsOpensEachScreen() {
        ChooseStatistics a = start(ChooseStatistics.class);
        // The ids do not match the screens they open. The mapping asserted here is the one the
        // screen actually wires up.
        opens(a, R.id.catGuessBrand, StatisticsChoose.class, null);
        opens(a, R.id.catTrueFalse, StatisticsWrite.class, null);
        opens(a, R.id.catPlayFact, StatisticsQuestions.class, null);
        closes(a, R.id.backIcon);
    }

    @Test
    public void statisticsShowDefaultsWhenNothingIsStored() {
        StatisticsChoose a = start(StatisticsChoose.class);
        // With nothing stored, hints shows 20 and levels shows 1 (zero solved plus one).
        assertEquals("20", text(a, R.id.hints));
        assertEquals("1", text(a, R.id.levels));
        assertEquals("00:00", text(a, R.id.play_summary));
        closes(a, R.id.close);
    }

    @Test
    public void statisticsShowStoredValues() {
        // Shows what the statistics screens compute from stored values. levels is the solved write
        // count plus one (4 + 1 = 5). The write summary 01:30 is 60000 + 30000 ms = 90 s, so it
        // adds the free-play write time to the timed write time and leaves out the question keys.
        prefs.edit().putInt("hints", 7).putInt("hintsUsed", 3).putInt("numberOfSolvedLevelsWrite", 4)
                .putLong("playTimeWrite", 60000).putLong("playFreePlayWrite", 30000)
                .putLong("playAnimalsQuestions", 20000).putLong("playAllLogosQuestions", 40000).apply();
        StatisticsWrite w = start(StatisticsWrite.class);
        assertEquals("7", text(w, R.id.hints));
        assertEquals("3", text(w, R.id.hints_used));
        assertEquals("5", text(w, R.id.levels));
        assertEquals("01:00", text(w, R.id.play_time));
        assertEquals("01:30", text(w, R.id.play_summary));
        closes(w, R.id.close);
        StatisticsQuestions q = start(StatisticsQuestions.class);
        assertEquals("00:20", text(q, R.id.play_animals_time));
        // The question summary is 20000 + 40000 ms = 60 s, which shows as 01:00.
        assertEquals("01:00", text(q, R.id.play_summary));
        closes(q, R.id.close);
    }

    private static int icon(Activity activity, int id) {
        // getCreatedFromResId returns the resource a drawable was loaded from, so an icon's on/off
        // state can be compared with R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void settingsToggleSoundAndVibration() {
        // isSoundOn is left unset, so sound starts on, and vibration is seeded off.
        prefs.edit().putBoolean("isVibrationOn", false).apply();
        Settings a = start(Settings.class);
        assertEquals(R.drawable.settings_on, icon(a, R.id.soundIcon));
        assertEquals(R.drawable.settings_off, icon(a, R.id.vibrationIcon));
        // Sound is toggled through its row and vibration through its icon. Each toggle saves the
        // new value and swaps the icon right away.
        a.findViewById(R.id.soundRow).performClick();
        assertFalse(prefs.getBoolean("isSoundOn", true));
        assertEquals(R.drawable.settings_off, icon(a, R.id.soundIcon));
        a.findViewById(R.id.vibrationIcon).performClick();
        assertTrue(prefs.getBoolean("isVibrationOn", false));
        assertEquals(R.drawable.settings_on, icon(a, R.id.vibrationIcon));
        opens(a, R.id.about, About.class, null);
        opens(a, R.id.removeAdsRow, RemoveAds.class, null);
        closes(a, R.id.backIcon);
    }

    @Test
    public void settingsResetClearsProgressAfterConfirmation() {
        // Reset needs confirmation. Before the positive button, hints is still 40.
        prefs.edit().putBoolean("isSoundOn", false).putInt("hints", 40).putInt("numberOfSolvedLevels", 6)
                .putLong("playTimeBestTimeWrite", 9000).putInt("animalsRecordAnswerQuestions", 5)
                .putLong("playFunFactsTime", 7000).apply();
        Settings a = start(Settings.class);
        a.findViewById(R.id.resetRow).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.reset_title), title(dialog));
        assertEquals(40, prefs.getInt("hints", 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reset sets sound back on and refreshes its icon.
        assertTrue(prefs.getBoolean("isSoundOn", false));
        assertEquals(R.drawable.settings_on, icon(a, R.id.soundIcon));
        // The -1 defaults come back as 0, so reset writes zeros rather than removing the keys, and
        // hints becomes 0 instead of the default 20.
        assertEquals(0, prefs.getInt("hints", -1));
        assertEquals(0, prefs.getInt("numberOfSolvedLevels", -1));
        assertEquals(0, prefs.getLong("playTimeBestTimeWrite", -1));
        assertEquals(0, prefs.getInt("animalsRecordAnswerQuestions", -1));
        // The fun-facts play time survives the reset unchanged.
        assertEquals(7000, prefs.getLong("playFunFactsTime", 0));
        assertEquals(a.getString(R.string.success_purchase), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsVersionAndOpensItsLinks() {
        About a = start(About.class);
        // The version name is shown with a leading space.
        assertEquals(" 1.0", text(a, R.id.txtVersionName));
        // The ids do not match their actions. rate opens the developer page, share starts a mail
        // chooser whose text contains the version, pp starts a share chooser whose text begins
        // with share_text, and moreapps is a plain view intent.
        assertTrue(tap(a, R.id.rate).getDataString().startsWith("market://dev?id="));
        Intent mail = tap(a, R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App Version: 1.0"));
        Intent share = tap(a, R.id.pp).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(a.getString(R.string.share_text)));
        assertEquals(Intent.ACTION_VIEW, tap(a, R.id.moreapps).getAction());
        closes(a, R.id.back_button);
    }

    @Test
    public void webPageLoadsTheLinkUnderItsTitle() {
        // The screen takes the page address from the "link" extra and the heading from the "title"
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenWikipedia.class)
                .putExtra("link", "https://en.wikipedia.org/wiki/Logo").putExtra("title", "Logo");
        OpenWikipedia a = Robolectric.buildActivity(OpenWikipedia.class, intent).setup().get();
        assertEquals("Logo", text(a, R.id.titleText));
        WebView web = a.findViewById(R.id.webView);
        assertEquals("https://en.wikipedia.org/wiki/Logo", shadowOf(web).getLastLoadedUrl());
        // The WebView must use the app's own LinkWebViewClient, so links are handled by the app.
        assertTrue(shadowOf(web).getWebViewClient() instanceof listeners.LinkWebViewClient);
        closes(a, R.id.backIcon);
    }

    @Test
    public void resultShowsWhatItWasSent() {
        // "corect answers" is spelled as the screen reads it. 95000 ms is 95 s, which shows as
        // 01:35.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Result.class)
                .putExtra("corect answers", 17).putExtra("total answers", 20).putExtra("league", "Play Time")
                .putExtra("time", 95000L).putExtra("hints", 1);
        prefs.edit().putInt("hints", 21).apply();
        Result a = Robolectric.buildActivity(Result.class, intent).setup().get();
        assertEquals("Play Time", text(a, R.id.resultLeague));
        assertEquals("17 / 20", text(a, R.id.resultScore));
        assertEquals("01:35", text(a, R.id.resultTime));
        assertEquals("1", text(a, R.id.resultHints));
        // Result shows the hints extra but does not add it to the stored count, which stays at 21.
        assertEquals(21, prefs.getInt("hints", 0));
        closes(a, R.id.backIcon);
    }

    @Test
    public void moreAppsLinksToTheStoreWithAWayBack() {
        MoreApps a = start(MoreApps.class);
        Intent store = tap(a, R.id.moreApps);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link points at a developer page, and backIcon gives a way back.
        assertTrue(store.getDataString().contains("dev?id="));
        closes(a, R.id.backIcon);
    }
}
