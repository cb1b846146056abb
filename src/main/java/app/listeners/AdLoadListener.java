package app.listeners;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import adevents.ContentCallback;
import adevents.LoadError;
import ads.LoadCallback;
import com.google.android.gms.internal.ads.ed;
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
import rewarded.AdPresenter;

/**
 * Rewarded-ad load callback shared by many screens. The index picks which activity class the
 * stored activity is cast to. An index that does not match the activity's real class throws
 * ClassCastException on the first callback. Every index not listed, including 19 and up and
 * negatives, is treated as UnlimitedWrite.
 */
public final class AdLoadListener extends LoadCallback {

    public final int index;
    public final AppCompatActivity activity;
    public final ContentCallback listener;

    /**
     * General constructor. The caller must pass the index that matches the activity's class and
     * the content callback to attach once an ad loads.
     */
    public AdLoadListener(AppCompatActivity appCompatActivity, ContentCallback listener, int i) {
    super();
    this.index = i;
    this.activity = appCompatActivity;
    this.listener = listener;
  }

    /**
     * Shortcut for the hints screen. It fixes index 2, the GetHints case, and builds its own
     * AdContentCallback with code 0 bound to this listener.
     */
    public AdLoadListener(GetHints getHints) {
        super();
        this.index = 2;
        this.activity = getHints;
        this.listener = new AdContentCallback(this, 0);
    }

    @Override
    public final void onAdFailedToLoad(LoadError loadAdError) {
        // On failure the screen's rewardedAd is set to null, so screens that test for null report
        // that no ad is ready instead of showing an old one. The error message is only logged;
        // nothing here retries the load.
        switch (index) {
            case 0: {
                Log.d("test", loadAdError.message);
                FreePlay freePlay = (FreePlay) activity;
                freePlay.rewardedAd = null;
                return;
            }
            case 1: {
                Log.d("test", loadAdError.message);
                ((FreePlayWrite) activity).rewardedAd = null;
                return;
            }
            case 2: {
                Log.d("test", loadAdError.message);
                ((GetHints) activity).rewardedAd = null;
                return;
            }
            case 3: {
                Log.d("test", loadAdError.message);
                ((GuessTheBrandCountry) activity).rewardedAd = null;
                return;
            }
            case 4: {
                Log.d("test", loadAdError.message);
                ((GuessTheBrandCountryWrite) activity).rewardedAd = null;
                return;
            }
            case 5: {
                Log.d("test", loadAdError.message);
                ((PlayFunFacts) activity).rewardedAd = null;
                return;
            }
            case 6: {
                Log.d("test", loadAdError.message);
                ((PlayLevels) activity).rewardedAd = null;
                return;
            }
            case 7: {
                Log.d("test", loadAdError.message);
                ((PlayLevelsWrite) activity).rewardedAd = null;
                return;
            }
            case 8: {
                Log.d("test", loadAdError.message);
                ((PlayNoMistakes) activity).rewardedAd = null;
                return;
            }
            case 9: {
                Log.d("test", loadAdError.message);
                ((PlayNoMistakesWrite) activity).rewardedAd = null;
                return;
            }
            case 10: {
                Log.d("test", loadAdError.message);
                ((PlayQuestionsAllLogos) activity).rewardedAd = null;
                return;
            }
            case 11: {
                Log.d("test", loadAdError.message);
                ((PlayQuestionsAnimals) activity).rewardedAd = null;
                return;
            }
            case 12: {
                Log.d("test", loadAdError.message);
                ((PlayQuestionsCarLogos) activity).rewardedAd = null;
                return;
            }
            case 13: {
                Log.d("test", loadAdError.message);
                ((PlayQuestionsCountryFlags) activity).rewardedAd = null;
                return;
            }
            case 14: {
                Log.d("test", loadAdError.message);
                ((PlayQuestionsFootballLogos) activity).rewardedAd = null;
                return;
            }
            case 15: {
                Log.d("test", loadAdError.message);
                ((PlayTime) activity).rewardedAd = null;
                return;
            }
            case 16: {
                Log.d("test", loadAdError.message);
                ((PlayTimeWrite) activity).rewardedAd = null;
                return;
            }
            case 17: {
                Log.d("test", loadAdError.message);
                ((PlayTrueFalse) activity).rewardedAd = null;
                return;
            }
            case 18: {
                Log.d("test", loadAdError.message);
                ((Unlimited) activity).rewardedAd = null;
                return;
            }
            default:
                Log.d("test", loadAdError.message);
                ((UnlimitedWrite) activity).rewardedAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // Uses the same index-to-class mapping as onAdFailedToLoad; both switches must change
        // together when a screen is added.
        switch (index) {
            case 0: {
                final AdPresenter rewardedAd = (AdPresenter) ad;
                final FreePlay freePlay = (FreePlay) activity;
                // The ad is stored on the activity first because the next step reads it back from
                // that field to attach the callback.
                freePlay.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                ((ed) freePlay.rewardedAd).c.a = listener;
                return;
            }
            case 1: {
                final AdPresenter rewardedAd = (AdPresenter) ad;
                final FreePlayWrite freePlayWrite = (FreePlayWrite) activity;
                freePlayWrite.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                ((ed) freePlayWrite.rewardedAd).c.a = listener;
                return;
            }
            case 2: {
                final AdPresenter rewardedAd2 = (AdPresenter) ad;
                final GetHints getHints = (GetHints) activity;
                getHints.rewardedAd = rewardedAd2;
                Log.d("test", "Ad was loaded.");
                final AdPresenter rewardedAd3 = getHints.rewardedAd;
                // This case alone casts the listener to AdContentCallback. A GetHints instance
                // built with the general constructor must therefore pass that type, or this throws
                // ClassCastException.
                final AdContentCallback listener2 = (AdContentCallback) listener;
                ((ed) rewardedAd3).c.a = listener2;
                return;
            }
            case 3: {
                final AdPresenter rewardedAd = (AdPresenter) ad;
                final GuessTheBrandCountry guessTheBrandCountry = (GuessTheBrandCountry) activity;
                guessTheBrandCountry.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                ((ed) guessTheBrandCountry.rewardedAd).c.a = listener;
                return;
            }
            case 4: {
                final AdPresenter rewardedAd = (AdPresenter) ad;
                final GuessTheBrandCountryWrite guessTheBrandCountryWrite = (GuessTheBrandCountryWrite) activity;
                guessTheBrandCountryWrite.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                ((ed) guessTheBrandCountryWrite.rewardedAd).c.a = listener;
                return;
            }
            case 5: {
                final AdPresenter rewardedAd = (AdPresenter) ad;
                final PlayFunFacts playFunFacts = (PlayFunFacts) activity;
                playFunFacts.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                ((ed) playFunFacts.rewardedAd).c.a = listener;
                return;
            }
            case 6: {
                final AdPresenter rewardedAd = (AdPresenter) ad;
                final PlayLevels playLevels = (PlayLevels) activity;
                playLevels.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                ((ed) playLevels.rewardedAd).c.a = listener;
                return;
            }
            case 7: {
                final AdPresenter rewardedAd = (AdPresenter) ad;
                final PlayLevelsWrite playLevelsWrite = (PlayLevelsWrite) activity;
                playLevelsWrite.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                ((ed) playLevelsWrite.rewardedAd).c.a = listener;
                return;
            }
            case 8: {
                final AdPresenter rewardedAd = (AdPresenter) ad;
                final PlayNoMistakes playNoMistakes = (PlayNoMistakes) activity;
                playNoMistakes.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                ((ed) playNoMistakes.rewardedAd).c.a = listener;
                return;
            }
            case 9: {
                final AdPresenter rewardedAd = (AdPresenter) ad;
                final PlayNoMistakesWrite playNoMistakesWrite = (PlayNoMistakesWrite) activity;
                playNoMistakesWrite.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                ((ed) playNoMistakesWrite.rewardedAd).c.a = listener;
                return;
            }
            case 10: {
                final AdPresenter rewardedAd = (AdPresenter) ad;
                final PlayQuestionsAllLogos playQuestionsAllLogos = (PlayQuestionsAllLogos) activity;
                playQuestionsAllLogos.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                ((ed) playQuestionsAllLogos.rewardedAd).c.a = listener;
                return;
            }
            case 11: {
                final AdPresenter rewardedAd = (AdPresenter) ad;
                final PlayQuestionsAnimals playQuestionsAnimals = (PlayQuestionsAnimals) activity;
                playQuestionsAnimals.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                ((ed) playQuestionsAnimals.rewardedAd).c.a = listener;
                return;
            }
            case 12: {
                final AdPresenter rewardedAd = (AdPresenter) ad;
                final PlayQuestionsCarLogos playQuestionsCarLogos = (PlayQuestionsCarLogos) activity;
                playQuestionsCarLogos.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                ((ed) playQuestionsCarLogos.rewardedAd).c.a = listener;
                return;
            }
            case 13: {
                final AdPresenter rewardedAd = (AdPresenter) ad;
                final PlayQuestionsCountryFlags playQuestionsCountryFlags = (PlayQuestionsCountryFlags) activity;
                playQuestionsCountryFlags.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                ((ed) playQuestionsCountryFlags.rewardedAd).c.a = listener;
                return;
            }
            case 14: {
                final AdPresenter rewardedAd = (AdPresenter) ad;
                final PlayQuestionsFootballLogos playQuestionsFootballLogos = (PlayQuestionsFootballLogos) activity;
                playQuestionsFootballLogos.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                ((ed) playQuestionsFootballLogos.rewardedAd).c.a = listener;
                return;
            }
            case 15: {
                final AdPresenter rewardedAd = (AdPresenter) ad;
                final PlayTime playTime = (PlayTime) activity;
                playTime.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                ((ed) playTime.rewardedAd).c.a = listener;
                return;
            }
            case 16: {
                final AdPresenter rewardedAd = (AdPresenter) ad;
                final PlayTimeWrite playTimeWrite = (PlayTimeWrite) activity;
                playTimeWrite.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                ((ed) playTimeWrite.rewardedAd).c.a = listener;
                return;
            }
            case 17: {
                final AdPresenter rewardedAd = (AdPresenter) ad;
                final PlayTrueFalse playTrueFalse = (PlayTrueFalse) activity;
                playTrueFalse.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                ((ed) playTrueFalse.rewardedAd).c.a = listener;
                return;
            }
            case 18: {
                final AdPresenter rewardedAd = (AdPresenter) ad;
                final Unlimited unlimited = (Unlimited) activity;
                unlimited.rewardedAd = rewardedAd;
                Log.d("test", "Ad was loaded.");
                ((ed) unlimited.rewardedAd).c.a = listener;
                return;
            }
            // Matches the failure default: any unlisted index is handled as UnlimitedWrite.
            default: {
                final AdPresenter rewardedAd4 = (AdPresenter) ad;
                final UnlimitedWrite unlimitedWrite = (UnlimitedWrite) activity;
                unlimitedWrite.rewardedAd = rewardedAd4;
                Log.d("test", "Ad was loaded.");
                ((ed) unlimitedWrite.rewardedAd).c.a = listener;
                return;
            }
        }
    }
}
