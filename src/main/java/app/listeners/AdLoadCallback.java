/*
 * Receives the outcome of an interstitial ad load and hands it to one of nineteen game activities,
 * picked by the integer mode given at construction. On success the ad is stored in that activity's
 * interstitialAd field and the supplied FullScreenContentCallback is attached to it. On failure
 * the same field is set to null. Each case casts activity to the class its mode names, so the mode
 * must match the activity's runtime class or the cast throws ClassCastException. Modes 0 to 17
 * each name one class, and every other value, negative ones included, falls to UnlimitedWrite.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.soldemex.loqo.quiz.guess.brand.FreePlay;
import com.soldemex.loqo.quiz.guess.brand.FreePlayWrite;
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

// The mode selects which activity receives the loaded ad
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * The screen that owns the ad slot. It is cast according to mode, so passing a PlayTime
     * instance with mode 0 fails at the FreePlay cast when the load completes.
     */
    public final AppCompatActivity activity;
    /**
     * Fixed per instance, and both load outcomes switch on it, so one callback object always
     * targets one activity class.
     */
    public final int mode;
    /**
     * Attached to the ad delivered on success, so the screen learns when that ad is shown,
     * dismissed or fails to show.
     */
    public final FullScreenContentCallback callback;

    /**
     * The arguments come in a different order from the fields: activity, then callback, then mode.
     */
    public AdLoadCallback(AppCompatActivity activity, FullScreenContentCallback callback, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Nothing here shows the ad. It is only stored and wired, and showing it is left to code that
     * reads the activity field.
     */
    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Worked example: mode 7 casts activity to PlayNoMistakes and fills its interstitialAd,
        // while mode 18 or -1 reaches the default branch and is treated as UnlimitedWrite.
        switch (this.mode) {
            case 0: {
                InterstitialAd h = ad;
                ((FreePlay) activity).interstitialAd = h;
                // Both steps happen in the same call, so whichever code later shows the stored ad
                // finds the callback already attached.
                h.setFullScreenContentCallback(callback);
                return;
            }
            case 1: {
                InterstitialAd h = ad;
                ((FreePlayWrite) activity).interstitialAd = h;
                h.setFullScreenContentCallback(callback);
                return;
            }
            case 2: {
                InterstitialAd h = ad;
                ((GuessTheBrandCountry) activity).interstitialAd = h;
                h.setFullScreenContentCallback(callback);
                return;
            }
            case 3: {
                InterstitialAd h = ad;
                ((GuessTheBrandCountryWrite) activity).interstitialAd = h;
                h.setFullScreenContentCallback(callback);
                return;
            }
            case 4: {
                InterstitialAd h = ad;
                ((PlayFunFacts) activity).interstitialAd = h;
                h.setFullScreenContentCallback(callback);
                return;
            }

            case 5: {
                InterstitialAd h = ad;
                ((PlayLevels) activity).interstitialAd = h;
                h.setFullScreenContentCallback(callback);
                return;
            }
            case 6: {
                InterstitialAd h = ad;
                ((PlayLevelsWrite) activity).interstitialAd = h;
                h.setFullScreenContentCallback(callback);
                return;
            }
            case 7: {
                InterstitialAd h = ad;
                ((PlayNoMistakes) activity).interstitialAd = h;
                h.setFullScreenContentCallback(callback);
                return;
            }
            case 8: {
                InterstitialAd h = ad;
                ((PlayNoMistakesWrite) activity).interstitialAd = h;
                h.setFullScreenContentCallback(callback);
                return;
            }
            case 9: {
                InterstitialAd h = ad;
                ((PlayQuestionsAllLogos) activity).interstitialAd = h;
                h.setFullScreenContentCallback(callback);
                return;
            }
            case 10: {
                InterstitialAd h = ad;
                ((PlayQuestionsAnimals) activity).interstitialAd = h;
                h.setFullScreenContentCallback(callback);
                return;
            }
            case 11: {
                InterstitialAd h = ad;
                ((PlayQuestionsCarLogos) activity).interstitialAd = h;
                h.setFullScreenContentCallback(callback);
                return;
            }
            case 12: {
                InterstitialAd h = ad;
                ((PlayQuestionsCountryFlags) activity).interstitialAd = h;
                h.setFullScreenContentCallback(callback);
                return;
            }
            case 13: {
                InterstitialAd h = ad;
                ((PlayQuestionsFootballLogos) activity).interstitialAd = h;
                h.setFullScreenContentCallback(callback);
                return;
            }
            case 14: {
                InterstitialAd h = ad;
                ((PlayTime) activity).interstitialAd = h;
                h.setFullScreenContentCallback(callback);
                return;
            }
            case 15: {
                InterstitialAd h = ad;
                ((PlayTimeWrite) activity).interstitialAd = h;
                h.setFullScreenContentCallback(callback);
                return;
            }

            // Mode 16 is the only true/false screen, and it has no Write counterpart in this
            // mapping.
            case 16: {
                InterstitialAd h = ad;
                ((PlayTrueFalse) activity).interstitialAd = h;
                h.setFullScreenContentCallback(callback);
                return;
            }

            // Mode 17 is Unlimited. Its Write counterpart has no number of its own and is reached
            // only through the default branch.
            case 17: {
                InterstitialAd h = ad;
                ((Unlimited) activity).interstitialAd = h;
                h.setFullScreenContentCallback(callback);
                return;
            }
            // Any mode not matched above lands here, so an unexpected value targets UnlimitedWrite
            // and throws only if the activity is of another class.
            default: {
                InterstitialAd h = ad;
                ((UnlimitedWrite) activity).interstitialAd = h;
                h.setFullScreenContentCallback(callback);
                return;
            }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load clears the slot rather than keeping an older ad. Code that tests
        // interstitialAd != null, such as the end-of-round path in PlayLevelsCountdown, then opens
        // the result screen directly.
        switch (this.mode) {
            case 0: {
                ((FreePlay) activity).interstitialAd = null;
                return;
            }
            case 1: {
                ((FreePlayWrite) activity).interstitialAd = null;
                return;
            }
            case 2: {
                ((GuessTheBrandCountry) activity).interstitialAd = null;
                return;
            }
            case 3: {
                ((GuessTheBrandCountryWrite) activity).interstitialAd = null;
                return;
            }
            case 4: {
                ((PlayFunFacts) activity).interstitialAd = null;
                return;
            }

            case 5: {
                ((PlayLevels) activity).interstitialAd = null;
                return;
            }
            case 6: {
                ((PlayLevelsWrite) activity).interstitialAd = null;
                return;
            }
            case 7: {
                ((PlayNoMistakes) activity).interstitialAd = null;
                return;
            }
            case 8: {
                ((PlayNoMistakesWrite) activity).interstitialAd = null;
                return;
            }
            case 9: {
                ((PlayQuestionsAllLogos) activity).interstitialAd = null;
                return;
            }
            case 10: {
                ((PlayQuestionsAnimals) activity).interstitialAd = null;
                return;
            }
            case 11: {
                ((PlayQuestionsCarLogos) activity).interstitialAd = null;
                return;
            }
            case 12: {
                ((PlayQuestionsCountryFlags) activity).interstitialAd = null;
                return;
            }
            case 13: {
                ((PlayQuestionsFootballLogos) activity).interstitialAd = null;
                return;
            }
            case 14: {
                ((PlayTime) activity).interstitialAd = null;
                return;
            }
            case 15: {
                ((PlayTimeWrite) activity).interstitialAd = null;
                return;
            }

            case 16: {
                ((PlayTrueFalse) activity).interstitialAd = null;
                return;
            }

            case 17: {
                ((Unlimited) activity).interstitialAd = null;
                return;
            }
            // The failure path mirrors the success path case for case, including this default, so
            // a mode value reaches the same activity class in both methods.
            default: {
                ((UnlimitedWrite) activity).interstitialAd = null;
                return;
            }
        }
    }
}
