/*
 * Bridges Google Mobile Ads banner callbacks to the rest of the app through one AdListener
 * subclass whose integer kind picks the behavior and fixes what type target must be. For kinds 0
 * to 18, target is a quiz screen and only onAdLoaded does anything: it sets that screen's banner
 * height to wrap its content and asks for a new layout. For kinds 19, 20 and 21, target is a
 * banner, native or rewarded state object, and each callback is passed on to that state's listener
 * field. A failed load first detaches the holder's AdView from its container. Each acting branch
 * casts target without a check, so kind and target have to match when the forwarder is
 * constructed.
 */
package app.listeners;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import bannerad.BannerAdHolder;
import bannerad.BannerAdState;
import com.google.android.gms.ads.AdView;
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
import nativead.NativeAdHolder;
import nativead.NativeAdState;
import rewardedad.RewardedAdHolder;
import rewardedad.RewardedAdState;

// Kinds 0-18 resize a screen's banner once loaded; kinds 19-21 forward events to an ad listener.
public final class AdEventForwarder extends AdListener {

    /**
     * Chooses the branch in every callback. Values 0 to 18 each map to one screen class in
     * onAdLoaded, and 19 to 21 map to the three ad state types. It cannot change after
     * construction.
     */
    public final int kind;

    /**
     * Either a quiz screen whose banner field gets resized, or a BannerAdState, NativeAdState or
     * RewardedAdState whose listener receives the forwarded events. Its runtime type must agree
     * with kind, because callbacks cast it blindly.
     */
    public final Object target;

    /**
     * Nothing is validated here. An out-of-range kind or a mismatched target only shows up when a
     * later callback casts target.
     */
    public AdEventForwarder(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * For kinds 19 to 21 the base AdListener handler runs before the click is passed to the
     * state's listener. For all other kinds only the base handler runs.
     */
    @Override
    public void onAdClicked() {
        switch (kind) {
            case 19: {
                super.onAdClicked();
                BannerAdState state = (BannerAdState) target;
                state.listener.onAdClicked();
                return;
            }
            case 20: {
                super.onAdClicked();
                NativeAdState state = (NativeAdState) target;
                state.listener.onAdClicked();
                return;
            }
            case 21: {
                super.onAdClicked();
                RewardedAdState state = (RewardedAdState) target;
                state.listener.onAdClicked();
                return;
            }
            default:
                super.onAdClicked();
                return;
        }
    }

    /**
     * Closing is passed on only for kinds 19 to 21. Screen kinds ignore it entirely, and unlike
     * onAdClicked the base handler is never called here.
     */
    @Override
    public void onAdClosed() {
        switch (kind) {
            case 19: {
                BannerAdState state = (BannerAdState) target;
                state.listener.onAdClosed();
                return;
            }
            case 20: {
                NativeAdState state = (NativeAdState) target;
                state.listener.onAdClosed();
                return;
            }
            case 21: {
                RewardedAdState state = (RewardedAdState) target;
                state.listener.onAdClosed();
                return;
            }
            default:
                return;
        }
    }

    /**
     * On a failed load the AdView stored in the state's holder is removed from its container
     * before the listener is told, so the failed ad no longer sits in the layout.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {
            case 19: {
                BannerAdState state = (BannerAdState) target;
                BannerAdHolder holder = state.holder;
                ViewGroup container = holder.container;
                // If either the container or the AdView is null, the removal is skipped, but the
                // error is still reported below.
                if (container != null) {
                    AdView adView = holder.adView;
                    if (adView != null) {
                        container.removeView(adView);
                    }
                }
                String message = error.getMessage();
                // The error's code and message are passed through unchanged.
                state.listener.onAdFailedToLoad(error.getCode(), message);
                return;
            }
            // Same detach-then-report sequence as the banner case, applied to the native state's
            // holder and listener.
            case 20: {
                NativeAdState state = (NativeAdState) target;
                NativeAdHolder holder = state.holder;
                ViewGroup container = holder.container;
                if (container != null) {
                    AdView adView = holder.adView;
                    if (adView != null) {
                        container.removeView(adView);
                    }
                }
                String message = error.getMessage();
                state.listener.onAdFailedToLoad(error.getCode(), message);
                return;
            }
            // Same sequence again for the rewarded state's holder and listener. Kinds 0 to 18 fall
            // through to the default and ignore load failures.
            case 21: {
                RewardedAdState state = (RewardedAdState) target;
                RewardedAdHolder holder = state.holder;
                ViewGroup container = holder.container;
                if (container != null) {
                    AdView adView = holder.adView;
                    if (adView != null) {
                        container.removeView(adView);
                    }
                }
                String message = error.getMessage();
                state.listener.onAdFailedToLoad(error.getCode(), message);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Impressions reach a listener only for kinds 19 to 21. No base call is made, and screen kinds
     * drop the event.
     */
    @Override
    public void onAdImpression() {
        switch (kind) {
            case 19: {
                BannerAdState state = (BannerAdState) target;
                state.listener.onAdImpression();
                return;
            }
            case 20: {
                NativeAdState state = (NativeAdState) target;
                state.listener.onAdImpression();
                return;
            }
            case 21: {
                RewardedAdState state = (RewardedAdState) target;
                state.listener.onAdImpression();
                return;
            }
            default:
                return;
        }
    }

    /**
     * Each screen kind wraps its resize in a try block that catches any exception, such as a null
     * banner field or missing layout params, and prints it. This way a failed resize never escapes
     * the ad callback.
     */
    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0: {
                FreePlay screen = (FreePlay) target;
                try {
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. Changing the params object in
                    // place has no effect until requestLayout on the next line triggers a new
                    // layout pass.
                    screen.adView.getLayoutParams().height = -2;
                    screen.adView.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                FreePlayWrite screen = (FreePlayWrite) target;
                try {
                    screen.adView.getLayoutParams().height = -2;
                    screen.adView.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                GuessTheBrandCountry screen = (GuessTheBrandCountry) target;
                try {
                    screen.adView.getLayoutParams().height = -2;
                    screen.adView.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                GuessTheBrandCountryWrite screen = (GuessTheBrandCountryWrite) target;
                try {
                    screen.adView.getLayoutParams().height = -2;
                    screen.adView.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // This screen holds its banner in bannerView rather than adView. Apart from that field
            // name, the step matches every other screen kind.
            case 4: {
                PlayFunFacts screen = (PlayFunFacts) target;
                try {
                    screen.bannerView.getLayoutParams().height = -2;
                    screen.bannerView.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 5: {
                PlayLevels screen = (PlayLevels) target;
                try {
                    screen.adView.getLayoutParams().height = -2;
                    screen.adView.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 6: {
                PlayLevelsWrite screen = (PlayLevelsWrite) target;
                try {
                    screen.adView.getLayoutParams().height = -2;
                    screen.adView.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 7: {
                PlayNoMistakes screen = (PlayNoMistakes) target;
                try {
                    screen.adView.getLayoutParams().height = -2;
                    screen.adView.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 8: {
                PlayNoMistakesWrite screen = (PlayNoMistakesWrite) target;
                try {
                    screen.adView.getLayoutParams().height = -2;
                    screen.adView.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 9: {
                PlayQuestionsAllLogos screen = (PlayQuestionsAllLogos) target;
                try {
                    screen.adView.getLayoutParams().height = -2;
                    screen.adView.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 10: {
                PlayQuestionsAnimals screen = (PlayQuestionsAnimals) target;
                try {
                    screen.adView.getLayoutParams().height = -2;
                    screen.adView.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 11: {
                PlayQuestionsCarLogos screen = (PlayQuestionsCarLogos) target;
                try {
                    screen.adView.getLayoutParams().height = -2;
                    screen.adView.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 12: {
                PlayQuestionsCountryFlags screen = (PlayQuestionsCountryFlags) target;
                try {
                    screen.adView.getLayoutParams().height = -2;
                    screen.adView.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 13: {
                PlayQuestionsFootballLogos screen = (PlayQuestionsFootballLogos) target;
                try {
                    screen.adView.getLayoutParams().height = -2;
                    screen.adView.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 14: {
                PlayTime screen = (PlayTime) target;
                try {
                    screen.adView.getLayoutParams().height = -2;
                    screen.adView.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 15: {
                PlayTimeWrite screen = (PlayTimeWrite) target;
                try {
                    screen.adView.getLayoutParams().height = -2;
                    screen.adView.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 16: {
                PlayTrueFalse screen = (PlayTrueFalse) target;
                try {
                    screen.adView.getLayoutParams().height = -2;
                    screen.adView.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 17: {
                Unlimited screen = (Unlimited) target;
                try {
                    screen.adView.getLayoutParams().height = -2;
                    screen.adView.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 18: {
                UnlimitedWrite screen = (UnlimitedWrite) target;
                try {
                    screen.adView.getLayoutParams().height = -2;
                    screen.adView.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // The two ad-state kinds call the base handler first and then tell the state's
            // listener that the ad has loaded.
            case 19: {
                super.onAdLoaded();
                BannerAdState state = (BannerAdState) target;
                state.listener.onAdLoaded();
                return;
            }
            case 20: {
                super.onAdLoaded();
                NativeAdState state = (NativeAdState) target;
                state.listener.onAdLoaded();
                return;
            }
            // Kind 21, and any kind not listed above, lands here and treats target as a
            // RewardedAdState.
            default: {
                super.onAdLoaded();
                RewardedAdState state = (RewardedAdState) target;
                state.listener.onAdLoaded();
                return;
            }
        }
    }

    /**
     * Opening is passed on only for kinds 19 to 21, with no base call. Screen kinds ignore it.
     */
    @Override
    public void onAdOpened() {
        switch (kind) {
            case 19: {
                BannerAdState state = (BannerAdState) target;
                state.listener.onAdOpened();
                return;
            }
            case 20: {
                NativeAdState state = (NativeAdState) target;
                state.listener.onAdOpened();
                return;
            }
            case 21: {
                RewardedAdState state = (RewardedAdState) target;
                state.listener.onAdOpened();
                return;
            }
            default:
                return;
        }
    }
}
