/*
 * Receives the result of a rewarded-ad load and hands it to whichever quiz screen asked for it.
 * The index chosen at construction decides which of twenty activity classes the stored activity is
 * cast to, and both callbacks switch on it in the same way. On failure the screen's public
 * rewardedAd field is cleared. On success the loaded ad is stored there and given the full-screen
 * callback this object holds. That rewardedAd field is the state shared with the rest of the
 * screen, and code such as FreePlayDialogListener reads it, showing a toast instead of an ad while
 * it is null.
 */
package app.listeners;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.soldemex.loqo.quiz.guess.brand.FreePlay;
import com.soldemex.loqo.quiz.guess.brand.FreePlayWrite;
import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.GuessTheBrandCountry;
import com.soldemex.loqo.quiz.guess.brand.GuessTheBrandCountryWrite;
import com.soldemex.loqo.quiz.guess.brand.PlayFunFacts;
import com.soldemex.loqo.quiz.guess.brand.PlayLevels;
import com.soldemex.loqo.quiz.guess.brand.PlayLevelsWrite;
import com.soldemex.loqo.quiz.guess.brand.PlayNoMistakes;
import com.soldemex.loqo.quiz.guess.brand.PlayNoMistakesWrite;
import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsAllLogos;
import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsAnimals;
import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsCarLogos;
import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsCountryFlags;
import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsFootballLogos;
import com.soldemex.loqo.quiz.guess.brand.PlayTime;
import com.soldemex.loqo.quiz.guess.brand.PlayTimeWrite;
import com.soldemex.loqo.quiz.guess.brand.PlayTrueFalse;
import com.soldemex.loqo.quiz.guess.brand.Unlimited;
import com.soldemex.loqo.quiz.guess.brand.UnlimitedWrite;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Keeps everything the two load callbacks need in three final fields, so the callbacks use no
 * other state.
 */
public final class AdLoadListener extends RewardedAdLoadCallback {

    /**
     * Selects the target screen. Values 0 through 18 name one class each, and every other value,
     * including 19 and negatives, falls to UnlimitedWrite in both switches.
     */
    public final int index;
    /**
     * The screen whose rewardedAd field is written. Its runtime class must match index, or the
     * cast in either callback throws ClassCastException.
     */
    public final AppCompatActivity activity;
    /**
     * Attached to each loaded ad so that its full-screen events reach this object. It is only
     * passed on here and never invoked.
     */
    public final FullScreenContentCallback listener;

    /**
     * General form for any screen. The caller supplies both the index and the callback, and
     * nothing here checks that the index agrees with the activity's class.
     */
    public AdLoadListener(AppCompatActivity activity, FullScreenContentCallback listener, int index) {
    super();
    this.index = index;
    this.activity = activity;
    this.listener = listener;
  }

    /**
     * Shortcut for the GetHints screen. The index is fixed at 2, which is the GetHints case in
     * both switches, and the callback is created here instead of being passed in.
     */
    public AdLoadListener(GetHints getHints) {
        super();
        this.index = 2;
        this.activity = getHints;
        // The new AdContentCallback receives this listener and code 0. Case 2 of onAdLoaded later
        // casts listener back to AdContentCallback, so an instance built with the general
        // constructor and index 2 must also pass an AdContentCallback.
        this.listener = new AdContentCallback(this, 0);
    }

    /**
     * Called by the ads SDK when loading fails. Each branch logs the SDK's error message under the
     * tag "test" and then sets the screen's rewardedAd to null.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The cases follow the alphabetical order of the screen classes: FreePlay is 0,
        // FreePlayWrite 1, GetHints 2, Unlimited 18, and anything unmatched is UnlimitedWrite.
        // onAdLoaded repeats this exact table, so a change to one switch has to be made in the
        // other as well.
        switch (index) {
            case 0: {
                // The message is logged before the cast, so it still reaches the log even if the
                // cast that follows throws.
                Log.d("test", loadAdError.getMessage());
                FreePlay freePlay = (FreePlay) activity;
                // The field is cleared whatever it held before. A screen that still kept an ad
                // from an earlier load therefore loses it when a later load fails, and null checks
                // elsewhere then treat the ad as unavailable.
                freePlay.rewardedAd = null;
                return;
            }
            case 1: {
                Log.d("test", loadAdError.getMessage());
                ((FreePlayWrite) activity).rewardedAd = null;
                return;
            }
            case 2: {
                Log.d("test", loadAdError.getMessage());
                ((GetHints) activity).rewardedAd = null;
                return;
            }
            case 3: {
                Log.d("test", loadAdError.getMessage());
                ((GuessTheBrandCountry) activity).rewardedAd = null;
                return;
            }
            case 4: {
                Log.d("test", loadAdError.getMessage());
                ((GuessTheBrandCountryWrite) activity).rewardedAd = null;
                return;
            }
            case 5: {
                Log.d("test", loadAdError.getMessage());
                ((PlayFunFacts) activity).rewardedAd = null;
                return;
            }
            case 6: {
                Log.d("test", loadAdError.getMessage());
                ((PlayLevels) activity).rewardedAd = null;
                return;
            }
            case 7: {
                Log.d("test", loadAdError.getMessage());
                ((PlayLevelsWrite) activity).rewardedAd = null;
                return;
            }
            case 8: {
                Log.d("test", loadAdError.getMessage());
                ((PlayNoMistakes) activity).rewardedAd = null;
                return;
            }
            case 9: {
                Log.d("test", loadAdError.getMessage());
                ((PlayNoMistakesWrite) activity).rewardedAd = null;
                return;
            }
            case 10: {
                Log.d("test", loadAdError.getMessage());
                ((PlayQuestionsAllLogos) activity).rewardedAd = null;
                return;
            }
            case 11: {
                Log.d("test", loadAdError.getMessage());
                ((PlayQuestionsAnimals) activity).rewardedAd = null;
                return;
            }
            case 12: {
                Log.d("test", loadAdError.getMessage());
                ((PlayQuestionsCarLogos) activity).rewardedAd = null;
                return;
            }
            case 13: {
                Log.d("test", loadAdError.getMessage());
                ((PlayQuestionsCountryFlags) activity).rewardedAd = null;
                return;
            }
            case 14: {
                Log.d("test", loadAdError.getMessage());
                ((PlayQuestionsFootballLogos) activity).rewardedAd = null;
                return;
            }
            case 15: {
                Log.d("test", loadAdError.getMessage());
                ((PlayTime) activity).rewardedAd = null;
                return;
            }
            case 16: {
                Log.d("test", loadAdError.getMessage());
                ((PlayTimeWrite) activity).rewardedAd = null;
                return;
            }
            case 17: {
                Log.d("test", loadAdError.getMessage());
                ((PlayTrueFalse) activity).rewardedAd = null;
                return;
            }
            case 18: {
                Log.d("test", loadAdError.getMessage());
                ((Unlimited) activity).rewardedAd = null;
                return;
            }
            // The default catches index 19 and every value outside the table alike. A mistaken
            // index therefore lands here, and the cast throws unless the activity really is an
            // UnlimitedWrite.
            default:
                Log.d("test", loadAdError.getMessage());
                ((UnlimitedWrite) activity).rewardedAd = null;
                return;
        }
    }

    /**
     * Called by the ads SDK with the freshly loaded ad. Every branch stores the ad in the screen's
     * rewardedAd field first and then calls setFullScreenContentCallback through that same field,
     * so the stored ad is the one that gets the callback.
     */
    @Override
    public final void onAdLoaded(RewardedAd ad) {
        // Uses the same index table as onAdFailedToLoad. Only case 2 has a different shape,
        // because it casts the listener to AdContentCallback before attaching it.
        switch (index) {
            case 0: {
                final RewardedAd rewardedAd = ad;
                final FreePlay freePlay = (FreePlay) activity;
                // The store has to come first, because the next lines read the ad back through the
                // field. With the order swapped, the call would go to the previous value, which is
                // null after a failed load.
                freePlay.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                // From here on, presentation events of this ad go to listener, which for this
                // screen is whatever its creator passed to the general constructor.
                freePlay.rewardedAd.setFullScreenContentCallback(listener);
                return;
            }
            case 1: {
                final RewardedAd rewardedAd = ad;
                final FreePlayWrite freePlayWrite = (FreePlayWrite) activity;
                freePlayWrite.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                freePlayWrite.rewardedAd.setFullScreenContentCallback(listener);
                return;
            }
            case 2: {
                final RewardedAd rewardedAd = ad;
                final GetHints getHints = (GetHints) activity;
                getHints.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                // This cast is why index 2 needs an AdContentCallback. With any other
                // FullScreenContentCallback it throws ClassCastException after the ad has been
                // stored but before the callback is attached.
                final AdContentCallback contentCallback = (AdContentCallback) listener;
                getHints.rewardedAd.setFullScreenContentCallback(contentCallback);
                return;
            }
            case 3: {
                final RewardedAd rewardedAd = ad;
                final GuessTheBrandCountry guessTheBrandCountry = (GuessTheBrandCountry) activity;
                guessTheBrandCountry.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                guessTheBrandCountry.rewardedAd.setFullScreenContentCallback(listener);
                return;
            }
            case 4: {
                final RewardedAd rewardedAd = ad;
                final GuessTheBrandCountryWrite guessTheBrandCountryWrite = (GuessTheBrandCountryWrite) activity;
                guessTheBrandCountryWrite.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                guessTheBrandCountryWrite.rewardedAd.setFullScreenContentCallback(listener);
                return;
            }
            case 5: {
                final RewardedAd rewardedAd = ad;
                final PlayFunFacts playFunFacts = (PlayFunFacts) activity;
                playFunFacts.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                playFunFacts.rewardedAd.setFullScreenContentCallback(listener);
                return;
            }
            case 6: {
                final RewardedAd rewardedAd = ad;
                final PlayLevels playLevels = (PlayLevels) activity;
                playLevels.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                playLevels.rewardedAd.setFullScreenContentCallback(listener);
                return;
            }
            case 7: {
                final RewardedAd rewardedAd = ad;
                final PlayLevelsWrite playLevelsWrite = (PlayLevelsWrite) activity;
                playLevelsWrite.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                playLevelsWrite.rewardedAd.setFullScreenContentCallback(listener);
                return;
            }
            case 8: {
                final RewardedAd rewardedAd = ad;
                final PlayNoMistakes playNoMistakes = (PlayNoMistakes) activity;
                playNoMistakes.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                playNoMistakes.rewardedAd.setFullScreenContentCallback(listener);
                return;
            }
            case 9: {
                final RewardedAd rewardedAd = ad;
                final PlayNoMistakesWrite playNoMistakesWrite = (PlayNoMistakesWrite) activity;
                playNoMistakesWrite.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                playNoMistakesWrite.rewardedAd.setFullScreenContentCallback(listener);
                return;
            }
            case 10: {
                final RewardedAd rewardedAd = ad;
                final PlayQuestionsAllLogos playQuestionsAllLogos = (PlayQuestionsAllLogos) activity;
                playQuestionsAllLogos.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                playQuestionsAllLogos.rewardedAd.setFullScreenContentCallback(listener);
                return;
            }
            case 11: {
                final RewardedAd rewardedAd = ad;
                final PlayQuestionsAnimals playQuestionsAnimals = (PlayQuestionsAnimals) activity;
                playQuestionsAnimals.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                playQuestionsAnimals.rewardedAd.setFullScreenContentCallback(listener);
                return;
            }
            case 12: {
                final RewardedAd rewardedAd = ad;
                final PlayQuestionsCarLogos playQuestionsCarLogos = (PlayQuestionsCarLogos) activity;
                playQuestionsCarLogos.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                playQuestionsCarLogos.rewardedAd.setFullScreenContentCallback(listener);
                return;
            }
            case 13: {
                final RewardedAd rewardedAd = ad;
                final PlayQuestionsCountryFlags playQuestionsCountryFlags = (PlayQuestionsCountryFlags) activity;
                playQuestionsCountryFlags.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                playQuestionsCountryFlags.rewardedAd.setFullScreenContentCallback(listener);
                return;
            }
            case 14: {
                final RewardedAd rewardedAd = ad;
                final PlayQuestionsFootballLogos playQuestionsFootballLogos = (PlayQuestionsFootballLogos) activity;
                playQuestionsFootballLogos.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                playQuestionsFootballLogos.rewardedAd.setFullScreenContentCallback(listener);
                return;
            }
            case 15: {
                final RewardedAd rewardedAd = ad;
                final PlayTime playTime = (PlayTime) activity;
                playTime.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                playTime.rewardedAd.setFullScreenContentCallback(listener);
                return;
            }
            case 16: {
                final RewardedAd rewardedAd = ad;
                final PlayTimeWrite playTimeWrite = (PlayTimeWrite) activity;
                playTimeWrite.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                playTimeWrite.rewardedAd.setFullScreenContentCallback(listener);
                return;
            }
            case 17: {
                final RewardedAd rewardedAd = ad;
                final PlayTrueFalse playTrueFalse = (PlayTrueFalse) activity;
                playTrueFalse.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                playTrueFalse.rewardedAd.setFullScreenContentCallback(listener);
                return;
            }
            case 18: {
                final RewardedAd rewardedAd = ad;
                final Unlimited unlimited = (Unlimited) activity;
                unlimited.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                unlimited.rewardedAd.setFullScreenContentCallback(listener);
                return;
            }
            // As in onAdFailedToLoad, index 19 and any unlisted index end here, and they require
            // the activity to be an UnlimitedWrite.
            default: {
                final RewardedAd rewardedAd = ad;
                final UnlimitedWrite unlimitedWrite = (UnlimitedWrite) activity;
                unlimitedWrite.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                unlimitedWrite.rewardedAd.setFullScreenContentCallback(listener);
                return;
            }
        }
    }
}
