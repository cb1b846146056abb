/*
 * Runs one delayed step on a target object when a CountDownTimer finishes, with the step picked by
 * an integer kind given at construction. The activity constructor finishes after one second and
 * the Runnable constructor after three; neither starts the timer, so the caller must call start(),
 * and calling cancel() before the end prevents the step. For quiz screens the step restores the
 * answer backgrounds and advances currentIndex. It then either shows the next question with a new
 * progress label or, past the last question, adds earned hints, writes records and play time to
 * the screen's prefs, and opens Result before finishing the screen. The timer reads and writes the
 * target's public fields directly, so those fields and the kind numbers form a shared contract
 * with each target class.
 */
package app.listeners;

import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import callbacks.ClickCallback;
import com.soldemex.loqo.quiz.guess.brand.FreePlay;
import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.GuessTheBrandCountry;
import com.soldemex.loqo.quiz.guess.brand.MainActivity;
import com.soldemex.loqo.quiz.guess.brand.PlayLevels;
import com.soldemex.loqo.quiz.guess.brand.PlayNoMistakes;
import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsAllLogos;
import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsAnimals;
import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsCarLogos;
import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsCountryFlags;
import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsFootballLogos;
import com.soldemex.loqo.quiz.guess.brand.PlayTrueFalse;
import com.soldemex.loqo.quiz.guess.brand.R;
import com.soldemex.loqo.quiz.guess.brand.RemoveAds;
import com.soldemex.loqo.quiz.guess.brand.Result;
import com.soldemex.loqo.quiz.guess.brand.Unlimited;
import util.HintTextFormatter;

/**
 * Countdown timer whose finish action depends on kind.
 *
 * <p>Quiz screens reset the answer buttons and either show the next question or
 * save the results and open the result screen. Other kinds refresh price labels
 * or update the "showAds" preference.
 */
public final class QuizFinishTimer extends CountDownTimer {
	/**
	 * Chosen once per timer; onFinish switches on it, and any value outside 0 to 12, negatives
	 * included, falls to the default branch.
	 */
	private final int kind;
	/**
	 * Either the activity or the Runnable passed in. It is kept as Object so one timer class
	 * serves every target, and its real type is checked only by the cast in onFinish, so a
	 * mismatched kind fails when the timer ends, not when it is built.
	 */
	private final Object target;

	/**
	 * Duration and interval are both 1000 ms, so after start() the step runs one second later,
	 * with the activity itself as the target.
	 */
	public QuizFinishTimer(AppCompatActivity activity, int kind) {
		super(1000L, 1000L);
		this.kind = kind;
		target = activity;
	}

	/**
	 * Same single-interval shape as above but 3000 ms. The Runnable is stored as the target and is
	 * never run by this class; it is only cast and read in onFinish.
	 */
	public QuizFinishTimer(Runnable runnable, int kind) {
		super(3000L, 3000L);
		this.kind = kind;
		target = runnable;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Only onFinish does any work.
	}

	/**
	 * Runs once when the timer ends. Each branch casts target to its own class and reads or writes
	 * that object's fields directly, so a field renamed in a screen breaks the matching branch
	 * here.
	 */
	@Override
	public void onFinish() {
		Object activity = target;
		// Each kind expects one exact target class, and the cast in its branch throws
		// ClassCastException for any other: 0 FreePlay, 1 HintsRefresher, 2 GuessTheBrandCountry,
		// 3 AdsToggler, 4 PlayLevels, 5 PlayNoMistakes, 6 to 10 the PlayQuestions screens, 11
		// PlayTrueFalse, 12 AdsSetupRunnable, and any other kind Unlimited.
		switch (kind) {
			// Free play pays one hint per 16 correct answers and keeps its own record, total-time
			// and best-time keys.
			case 0:
				FreePlay freePlay = (FreePlay) activity;
				// Answer backgrounds are reset first, on both the next-question and the end paths,
				// so the drawable marking the last answer is replaced before anything else
				// happens.
				freePlay.firstChoice.setBackground(ResourcesCompat.getDrawable(freePlay.getResources(), R.drawable.answer_default, null));
				freePlay.secondChoice.setBackground(ResourcesCompat.getDrawable(freePlay.getResources(), R.drawable.answer_default, null));
				freePlay.thirdChoice.setBackground(ResourcesCompat.getDrawable(freePlay.getResources(), R.drawable.answer_default, null));
				freePlay.fourthChoice.setBackground(ResourcesCompat.getDrawable(freePlay.getResources(), R.drawable.answer_default, null));
				// Pre-increment: the index moves on before the test. With 20 answerNames, an index
				// of 19 becomes 20 and ends the quiz; an index of 5 becomes 6 and shows the next
				// question.
				if (++freePlay.currentIndex >= freePlay.answerNames.size()) {
					// Integer division rounds down: 37 correct gives 2 hints and 15 gives none.
					// The reward is added to the running hints total before that total is stored.
					freePlay.hints += freePlay.correctCount / 16;
					freePlay.prefs.edit().putInt("hints", freePlay.hints).apply();
					// hintsUsed is stored as the screen holds it; this branch does not change it.
					freePlay.prefs.edit().putInt("hintsUsed", freePlay.hintsUsed).apply();
					// The player is released and the field set to null, so the closing screen
					// keeps no live player and later code sees null rather than a released player.
					MediaPlayer mediaPlayer = freePlay.mediaPlayer;
					if (mediaPlayer != null) {
						mediaPlayer.release();
						freePlay.mediaPlayer = null;
					}
					// Stored only when beaten. With no stored value the default of 0 lets any
					// positive score become the first record.
					if (freePlay.prefs.getInt("freePlayRecordAnswer", 0) < freePlay.correctCount) {
						freePlay.prefs.edit().putInt("freePlayRecordAnswer", freePlay.correctCount).apply();
					}
					// Stored total play time is this session's elapsed milliseconds plus
					// totalPlayTime. Example: 45000 ms now and 120000 carried over gives 165000.
					freePlay.prefs.edit().putLong("playFreePlay", System.currentTimeMillis() - freePlay.startTimeMillis + freePlay.totalPlayTime).apply();
					// Best time is written only when this run's elapsed time is below bestTime.
					// The clock is read again for each use, so the compared and stored values can
					// differ by the milliseconds between reads.
					if (freePlay.bestTime > System.currentTimeMillis() - freePlay.startTimeMillis) {
						freePlay.prefs.edit().putLong("freePlayBestTime", System.currentTimeMillis() - freePlay.startTimeMillis).apply();
					}
					// The intent is kept in the screen's resultIntent field, not in a local. Its
					// extras are looked up by key name on the receiving side, so a key changed
					// here must change there too.
					freePlay.resultIntent = new Intent(freePlay, Result.class);
					freePlay.resultIntent.putExtra("corect answers", freePlay.correctCount);
					freePlay.resultIntent.putExtra("total answers", freePlay.answerNames.size());
					freePlay.resultIntent.putExtra("league", freePlay.league);
					freePlay.resultIntent.putExtra("time", System.currentTimeMillis() - freePlay.startTimeMillis);
					// This extra is only this run's reward, the same correctCount / 16 added
					// above, not the new hints total.
					freePlay.resultIntent.putExtra("hints", freePlay.correctCount / 16);
					// With an ad loaded, Result is started here only if show throws. When show
					// returns normally, this method starts nothing and leaves resultIntent set on
					// the screen.
					if (freePlay.interstitialAd != null) {
						try {
							freePlay.interstitialAd.show(freePlay);
						} catch (Exception e) {
							e.printStackTrace();
							freePlay.startActivity(freePlay.resultIntent);
						}
					} else {
						freePlay.startActivity(freePlay.resultIntent);
					}
					// finish() runs on every end path, including the one where the ad is showing.
					freePlay.finish();
				} else {
					// showQuestion is called after the increment, so it works with the new index.
					freePlay.showQuestion();
					TextView textView = freePlay.progressView;
					StringBuilder sb = new StringBuilder();
					// appendCount builds the label from currentIndex, the 1 and the separator, and
					// the total count is appended after it.
					HintTextFormatter.appendCount(freePlay.currentIndex, 1, " / ", sb);
					sb.append(freePlay.answerNames.size());
					textView.setText(sb.toString());
				}
				// Set on both paths, after finish() as well, so the flag is TRUE whenever this
				// branch returns.
				freePlay.answerOpen = Boolean.TRUE;
				break;
			// Refreshes the four price labels of the GetHints screen reached through
			// refresher.callback.activity. Each price is checked on its own, so a label whose
			// price already holds other text keeps it while the others are reset.
			case 1:
				Log.e("test", "onFinish");
				HintsRefresher refresher = (HintsRefresher) activity;
				// A price counts as not loaded when it is empty or equals, ignoring case, the
				// string resource 2131951661. price50 must not be null, because equals is called
				// on it.
				if (refresher.callback.activity.price50.equals("") || refresher.callback.activity.price50.equalsIgnoreCase(refresher.callback.activity.getResources().getString(2131951661))) {
					Log.e("test", "onFinish if 50");
					GetHints getHints = refresher.callback.activity;
					// In that case the first label is set to that same resource and price50Loaded
					// is cleared.
					HintTextFormatter.setText(getHints, 2131951661, getHints.priceView1);
					refresher.callback.activity.price50Loaded = false;
				}
				// The same test and reset repeat for price120, price300 and price800, with the
				// second, third and fourth labels and their loaded flags.
				if (refresher.callback.activity.price120.equals("") || refresher.callback.activity.price120.equalsIgnoreCase(refresher.callback.activity.getResources().getString(2131951661))) {
					Log.e("test", "onFinish if 120");
					GetHints getHints2 = refresher.callback.activity;
					HintTextFormatter.setText(getHints2, 2131951661, getHints2.priceView2);
					refresher.callback.activity.price120Loaded = false;
				}
				if (refresher.callback.activity.price300.equals("") || refresher.callback.activity.price300.equalsIgnoreCase(refresher.callback.activity.getResources().getString(2131951661))) {
					Log.e("test", "onFinish if 300");
					GetHints getHints3 = refresher.callback.activity;
					HintTextFormatter.setText(getHints3, 2131951661, getHints3.priceView3);
					refresher.callback.activity.price300Loaded = false;
				}
				if (refresher.callback.activity.price800.equals("") || refresher.callback.activity.price800.equalsIgnoreCase(refresher.callback.activity.getResources().getString(2131951661))) {
					Log.e("test", "onFinish if 800");
					GetHints getHints4 = refresher.callback.activity;
					HintTextFormatter.setText(getHints4, 2131951661, getHints4.priceView4);
					refresher.callback.activity.price800Loaded = false;
				}
				break;
			// Same sequence as kind 0 but with one hint per 4 correct answers, so 10 correct gives
			// 2. The player field here is soundPlayer and the intent field is launchIntent.
			case 2:
				GuessTheBrandCountry countryBrandQuiz = (GuessTheBrandCountry) activity;
				countryBrandQuiz.firstChoice.setBackground(ResourcesCompat.getDrawable(countryBrandQuiz.getResources(), R.drawable.answer_default, null));
				countryBrandQuiz.secondChoice.setBackground(ResourcesCompat.getDrawable(countryBrandQuiz.getResources(), R.drawable.answer_default, null));
				countryBrandQuiz.thirdChoice.setBackground(ResourcesCompat.getDrawable(countryBrandQuiz.getResources(), R.drawable.answer_default, null));
				countryBrandQuiz.fourthChoice.setBackground(ResourcesCompat.getDrawable(countryBrandQuiz.getResources(), R.drawable.answer_default, null));
				if (++countryBrandQuiz.currentIndex >= countryBrandQuiz.answerNames.size()) {
					countryBrandQuiz.hints += countryBrandQuiz.correctCount / 4;
					countryBrandQuiz.prefs.edit().putInt("hints", countryBrandQuiz.hints).apply();
					countryBrandQuiz.prefs.edit().putInt("hintsUsed", countryBrandQuiz.hintsUsed).apply();
					MediaPlayer mediaPlayer2 = countryBrandQuiz.soundPlayer;
					if (mediaPlayer2 != null) {
						mediaPlayer2.release();
						countryBrandQuiz.soundPlayer = null;
					}
					// The countryBrand keys keep this mode's record, play time and best time apart
					// from the other modes.
					if (countryBrandQuiz.prefs.getInt("countryBrandRecordAnswer", 0) < countryBrandQuiz.correctCount) {
						countryBrandQuiz.prefs.edit().putInt("countryBrandRecordAnswer", countryBrandQuiz.correctCount).apply();
					}
					countryBrandQuiz.prefs.edit().putLong("playCountryBrandTime", System.currentTimeMillis() - countryBrandQuiz.startTimeMillis + countryBrandQuiz.totalPlayTime).apply();
					if (countryBrandQuiz.bestTime > System.currentTimeMillis() - countryBrandQuiz.startTimeMillis) {
						countryBrandQuiz.prefs.edit().putLong("countryBrandBestTime", System.currentTimeMillis() - countryBrandQuiz.startTimeMillis).apply();
					}
					countryBrandQuiz.launchIntent = new Intent(countryBrandQuiz, Result.class);
					countryBrandQuiz.launchIntent.putExtra("corect answers", countryBrandQuiz.correctCount);
					countryBrandQuiz.launchIntent.putExtra("total answers", countryBrandQuiz.answerNames.size());
					countryBrandQuiz.launchIntent.putExtra("league", countryBrandQuiz.league);
					countryBrandQuiz.launchIntent.putExtra("time", System.currentTimeMillis() - countryBrandQuiz.startTimeMillis);
					// Uses the same divisor of 4 as above, so the reward passed on equals the
					// hints just added.
					countryBrandQuiz.launchIntent.putExtra("hints", countryBrandQuiz.correctCount / 4);
					if (countryBrandQuiz.interstitialAd != null) {
						try {
							countryBrandQuiz.interstitialAd.show(countryBrandQuiz);
						} catch (Exception e2) {
							e2.printStackTrace();
							countryBrandQuiz.startActivity(countryBrandQuiz.launchIntent);
						}
					} else {
						countryBrandQuiz.startActivity(countryBrandQuiz.launchIntent);
					}
					countryBrandQuiz.finish();
				} else {
					countryBrandQuiz.showQuestion();
					TextView textView2 = countryBrandQuiz.progressView;
					StringBuilder sb2 = new StringBuilder();
					HintTextFormatter.appendCount(countryBrandQuiz.currentIndex, 1, " / ", sb2);
					sb2.append(countryBrandQuiz.answerNames.size());
					textView2.setText(sb2.toString());
				}
				countryBrandQuiz.answerOpen = Boolean.TRUE;
				break;
			// Writes showAds to MainActivity's prefs from the static MainActivity.ratingShown:
			// false when it is set, true otherwise. The value is written on every run, replacing
			// any earlier one.
			case 3:
				if (MainActivity.ratingShown) {
					// MainActivity is reached through a chain. The target is an AdsToggler whose
					// target is another AdsToggler, whose target is a ClickCallback, whose target
					// is the MainActivity; each cast throws ClassCastException if the chain
					// differs.
					AdsToggler adsToggler = (AdsToggler) activity;
					((MainActivity) ((ClickCallback) ((AdsToggler) adsToggler.target).target).target).prefs.edit().putBoolean("showAds", false).apply();
				} else {
					AdsToggler adsToggler2 = (AdsToggler) activity;
					((MainActivity) ((ClickCallback) ((AdsToggler) adsToggler2.target).target).target).prefs.edit().putBoolean("showAds", true).apply();
				}
				break;
			// Level play pays one hint per 4 correct answers and, unlike the other quiz kinds,
			// stores no record or best time. After the result extras are set it may mark the level
			// solved.
			case 4:
				PlayLevels playLevels = (PlayLevels) activity;
				playLevels.firstChoice.setBackground(ResourcesCompat.getDrawable(playLevels.getResources(), R.drawable.answer_default, null));
				playLevels.secondChoice.setBackground(ResourcesCompat.getDrawable(playLevels.getResources(), R.drawable.answer_default, null));
				playLevels.thirdChoice.setBackground(ResourcesCompat.getDrawable(playLevels.getResources(), R.drawable.answer_default, null));
				playLevels.fourthChoice.setBackground(ResourcesCompat.getDrawable(playLevels.getResources(), R.drawable.answer_default, null));
				if (++playLevels.currentIndex >= playLevels.answerNames.size()) {
					playLevels.hints += playLevels.correctCount / 4;
					playLevels.prefs.edit().putInt("hints", playLevels.hints).apply();
					playLevels.prefs.edit().putInt("hintsUsed", playLevels.hintsUsed).apply();
					MediaPlayer mediaPlayer3 = playLevels.soundPlayer;
					if (mediaPlayer3 != null) {
						mediaPlayer3.release();
						playLevels.soundPlayer = null;
					}
					// Only the total play time key is updated for this mode.
					playLevels.prefs.edit().putLong("playLevelsTime", System.currentTimeMillis() - playLevels.startTimeMillis + playLevels.totalPlayTime).apply();
					playLevels.launchIntent = new Intent(playLevels, Result.class);
					playLevels.launchIntent.putExtra("corect answers", playLevels.correctCount);
					playLevels.launchIntent.putExtra("total answers", playLevels.answerNames.size());
					playLevels.launchIntent.putExtra("league", playLevels.league);
					playLevels.launchIntent.putExtra("time", System.currentTimeMillis() - playLevels.startTimeMillis);
					playLevels.launchIntent.putExtra("hints", playLevels.correctCount / 4);
					// A level with every logo right is solved; ChooseLevel unlocks the next one.
					if (playLevels.correctCount == playLevels.answerNames.size() && playLevels.prefs.getInt("numberOfSolvedLevels", 0) < playLevels.level) {
						// Example: level 3 with 12 of 12 correct and 2 levels solved stores 3.
						// With 5 already solved nothing changes, so replaying an earlier level
						// never lowers the count. Eleven of 12 correct stores nothing.
						playLevels.prefs.edit().putInt("numberOfSolvedLevels", playLevels.level).apply();
					}
					// Ad and Result handling match kind 0. The solved-level write happens before
					// it, so it is saved whichever way Result is reached.
					if (playLevels.interstitialAd != null) {
						try {
							playLevels.interstitialAd.show(playLevels);
						} catch (Exception e) {
							e.printStackTrace();
							playLevels.startActivity(playLevels.launchIntent);
						}
					} else {
						playLevels.startActivity(playLevels.launchIntent);
					}
					playLevels.finish();
				} else {
					playLevels.showQuestion();
					TextView textView3 = playLevels.progressView;
					StringBuilder sb3 = new StringBuilder();
					HintTextFormatter.appendCount(playLevels.currentIndex, 1, " / ", sb3);
					sb3.append(playLevels.answerNames.size());
					textView3.setText(sb3.toString());
				}
				playLevels.answerOpen = Boolean.TRUE;
				break;
			// No-mistakes play branches on lastAnswerCorrect. A right answer follows the usual
			// next-or-end sequence, and a wrong one ends the run at once.
			case 5:
				PlayNoMistakes playNoMistakesQuiz = (PlayNoMistakes) activity;
				if (playNoMistakesQuiz.lastAnswerCorrect) {
					Resources resources2 = playNoMistakesQuiz.getResources();
					playNoMistakesQuiz.firstChoice.setBackground(ResourcesCompat.getDrawable(resources2, R.drawable.answer_default, null));
					playNoMistakesQuiz.secondChoice.setBackground(ResourcesCompat.getDrawable(playNoMistakesQuiz.getResources(), R.drawable.answer_default, null));
					playNoMistakesQuiz.thirdChoice.setBackground(ResourcesCompat.getDrawable(playNoMistakesQuiz.getResources(), R.drawable.answer_default, null));
					playNoMistakesQuiz.fourthChoice.setBackground(ResourcesCompat.getDrawable(playNoMistakesQuiz.getResources(), R.drawable.answer_default, null));
					// As in kind 0, the pre-increment ends the run when the index reaches the size
					// of answerNames.
					if (++playNoMistakesQuiz.currentIndex >= playNoMistakesQuiz.answerNames.size()) {
						// One hint per 16 correct, as in free play.
						playNoMistakesQuiz.hints += playNoMistakesQuiz.correctCount / 16;
						playNoMistakesQuiz.prefs.edit().putInt("hints", playNoMistakesQuiz.hints).apply();
						playNoMistakesQuiz.prefs.edit().putInt("hintsUsed", playNoMistakesQuiz.hintsUsed).apply();
						MediaPlayer mediaPlayer4 = playNoMistakesQuiz.soundPlayer;
						if (mediaPlayer4 != null) {
							mediaPlayer4.release();
							playNoMistakesQuiz.soundPlayer = null;
						}
						if (playNoMistakesQuiz.prefs.getInt("noMistakesRecordAnswer", 0) < playNoMistakesQuiz.correctCount) {
							playNoMistakesQuiz.prefs.edit().putInt("noMistakesRecordAnswer", playNoMistakesQuiz.correctCount).apply();
						}
						playNoMistakesQuiz.prefs.edit().putLong("playNoMistakes", System.currentTimeMillis() - playNoMistakesQuiz.startTimeMillis + playNoMistakesQuiz.totalPlayTime).apply();
						// Best time is checked only on this full-run path; the mistake path below
						// leaves noMistakesBestTime unchanged.
						if (playNoMistakesQuiz.bestTime > System.currentTimeMillis() - playNoMistakesQuiz.startTimeMillis) {
							playNoMistakesQuiz.prefs.edit().putLong("noMistakesBestTime", System.currentTimeMillis() - playNoMistakesQuiz.startTimeMillis).apply();
						}
						playNoMistakesQuiz.launchIntent = new Intent(playNoMistakesQuiz, Result.class);
						playNoMistakesQuiz.launchIntent.putExtra("corect answers", playNoMistakesQuiz.correctCount);
						playNoMistakesQuiz.launchIntent.putExtra("total answers", playNoMistakesQuiz.answerNames.size());
						playNoMistakesQuiz.launchIntent.putExtra("league", playNoMistakesQuiz.league);
						playNoMistakesQuiz.launchIntent.putExtra("time", System.currentTimeMillis() - playNoMistakesQuiz.startTimeMillis);
						playNoMistakesQuiz.launchIntent.putExtra("hints", playNoMistakesQuiz.correctCount / 16);
						if (playNoMistakesQuiz.interstitialAd != null) {
							try {
								playNoMistakesQuiz.interstitialAd.show(playNoMistakesQuiz);
							} catch (Exception e3) {
								e3.printStackTrace();
								playNoMistakesQuiz.startActivity(playNoMistakesQuiz.launchIntent);
							}
						} else {
							playNoMistakesQuiz.startActivity(playNoMistakesQuiz.launchIntent);
						}
						playNoMistakesQuiz.finish();
					} else {
						playNoMistakesQuiz.showQuestion();
						TextView textView4 = playNoMistakesQuiz.progressView;
						StringBuilder sb4 = new StringBuilder();
						HintTextFormatter.appendCount(playNoMistakesQuiz.currentIndex, 1, " / ", sb4);
						sb4.append(playNoMistakesQuiz.answerNames.size());
						textView4.setText(sb4.toString());
					}
				} else {
					// Mistake path: there is no background reset and no index advance, since the
					// screen closes. Hints still pay out; for example, 35 correct before the
					// mistake gives 2.
					int i = playNoMistakesQuiz.correctCount / 16;
					playNoMistakesQuiz.hints += i;
					playNoMistakesQuiz.prefs.edit().putInt("hints", playNoMistakesQuiz.hints).apply();
					playNoMistakesQuiz.prefs.edit().putInt("hintsUsed", playNoMistakesQuiz.hintsUsed).apply();
					MediaPlayer mediaPlayer5 = playNoMistakesQuiz.soundPlayer;
					if (mediaPlayer5 != null) {
						mediaPlayer5.release();
						playNoMistakesQuiz.soundPlayer = null;
					}
					// The record is still updated here, so a long run that ends on a mistake can
					// set it.
					if (playNoMistakesQuiz.prefs.getInt("noMistakesRecordAnswer", 0) < playNoMistakesQuiz.correctCount) {
						playNoMistakesQuiz.prefs.edit().putInt("noMistakesRecordAnswer", playNoMistakesQuiz.correctCount).apply();
					}
					// Play time accumulates the same way as on the full-run path.
					playNoMistakesQuiz.prefs.edit().putLong("playNoMistakes", System.currentTimeMillis() - playNoMistakesQuiz.startTimeMillis + playNoMistakesQuiz.totalPlayTime).apply();
					playNoMistakesQuiz.launchIntent = new Intent(playNoMistakesQuiz, Result.class);
					playNoMistakesQuiz.launchIntent.putExtra("corect answers", playNoMistakesQuiz.correctCount);
					playNoMistakesQuiz.launchIntent.putExtra("total answers", playNoMistakesQuiz.answerNames.size());
					playNoMistakesQuiz.launchIntent.putExtra("league", playNoMistakesQuiz.league);
					playNoMistakesQuiz.launchIntent.putExtra("time", System.currentTimeMillis() - playNoMistakesQuiz.startTimeMillis);
					playNoMistakesQuiz.launchIntent.putExtra("hints", playNoMistakesQuiz.correctCount / 16);
					// Same ad-or-Result handling as the full-run path, ending in finish().
					if (playNoMistakesQuiz.interstitialAd != null) {
						try {
							playNoMistakesQuiz.interstitialAd.show(playNoMistakesQuiz);
						} catch (Exception e4) {
							e4.printStackTrace();
							playNoMistakesQuiz.startActivity(playNoMistakesQuiz.launchIntent);
						}
					} else {
						playNoMistakesQuiz.startActivity(playNoMistakesQuiz.launchIntent);
					}
					playNoMistakesQuiz.finish();
				}
				// Reached on both paths, after finish() on either end.
				playNoMistakesQuiz.answerOpen = Boolean.TRUE;
				break;
			// Same sequence as kind 0, with one hint per 16 correct, using soundPlayer,
			// launchIntent and the allLogos...Questions preference keys.
			case 6:
				PlayQuestionsAllLogos allLogos = (PlayQuestionsAllLogos) activity;
				allLogos.firstChoice.setBackground(ResourcesCompat.getDrawable(allLogos.getResources(), R.drawable.answer_default, null));
				allLogos.secondChoice.setBackground(ResourcesCompat.getDrawable(allLogos.getResources(), R.drawable.answer_default, null));
				allLogos.thirdChoice.setBackground(ResourcesCompat.getDrawable(allLogos.getResources(), R.drawable.answer_default, null));
				allLogos.fourthChoice.setBackground(ResourcesCompat.getDrawable(allLogos.getResources(), R.drawable.answer_default, null));
				if (++allLogos.currentIndex >= allLogos.answerNames.size()) {
					allLogos.hints += allLogos.correctCount / 16;
					allLogos.prefs.edit().putInt("hints", allLogos.hints).apply();
					allLogos.prefs.edit().putInt("hintsUsed", allLogos.hintsUsed).apply();
					MediaPlayer mediaPlayer6 = allLogos.soundPlayer;
					if (mediaPlayer6 != null) {
						mediaPlayer6.release();
						allLogos.soundPlayer = null;
					}
					if (allLogos.prefs.getInt("allLogosRecordAnswerQuestions", 0) < allLogos.correctCount) {
						allLogos.prefs.edit().putInt("allLogosRecordAnswerQuestions", allLogos.correctCount).apply();
					}
					// Total play time is carried over through totalPlayTime, as in kind 0.
					allLogos.prefs.edit().putLong("playAllLogosQuestions", System.currentTimeMillis() - allLogos.startTimeMillis + allLogos.totalPlayTime).apply();
					if (allLogos.bestTime > System.currentTimeMillis() - allLogos.startTimeMillis) {
						allLogos.prefs.edit().putLong("allLogosBestTimeQuestions", System.currentTimeMillis() - allLogos.startTimeMillis).apply();
					}
					allLogos.launchIntent = new Intent(allLogos, Result.class);
					allLogos.launchIntent.putExtra("corect answers", allLogos.correctCount);
					allLogos.launchIntent.putExtra("total answers", allLogos.answerNames.size());
					allLogos.launchIntent.putExtra("league", allLogos.league);
					allLogos.launchIntent.putExtra("time", System.currentTimeMillis() - allLogos.startTimeMillis);
					allLogos.launchIntent.putExtra("hints", allLogos.correctCount / 16);
					if (allLogos.interstitialAd != null) {
						try {
							allLogos.interstitialAd.show(allLogos);
						} catch (Exception e5) {
							e5.printStackTrace();
							allLogos.startActivity(allLogos.launchIntent);
						}
					} else {
						allLogos.startActivity(allLogos.launchIntent);
					}
					allLogos.finish();
				} else {
					allLogos.showQuestion();
					TextView textView5 = allLogos.progressView;
					StringBuilder sb5 = new StringBuilder();
					HintTextFormatter.appendCount(allLogos.currentIndex, 1, " / ", sb5);
					sb5.append(allLogos.answerNames.size());
					textView5.setText(sb5.toString());
				}
				allLogos.answerOpen = Boolean.TRUE;
				break;
			// Same sequence as kind 6, with the animals...Questions keys.
			case 7:
				PlayQuestionsAnimals animals = (PlayQuestionsAnimals) activity;
				animals.firstChoice.setBackground(ResourcesCompat.getDrawable(animals.getResources(), R.drawable.answer_default, null));
				animals.secondChoice.setBackground(ResourcesCompat.getDrawable(animals.getResources(), R.drawable.answer_default, null));
				animals.thirdChoice.setBackground(ResourcesCompat.getDrawable(animals.getResources(), R.drawable.answer_default, null));
				animals.fourthChoice.setBackground(ResourcesCompat.getDrawable(animals.getResources(), R.drawable.answer_default, null));
				if (++animals.currentIndex >= animals.answerNames.size()) {
					animals.hints += animals.correctCount / 16;
					animals.prefs.edit().putInt("hints", animals.hints).apply();
					animals.prefs.edit().putInt("hintsUsed", animals.hintsUsed).apply();
					MediaPlayer mediaPlayer7 = animals.soundPlayer;
					if (mediaPlayer7 != null) {
						mediaPlayer7.release();
						animals.soundPlayer = null;
					}
					if (animals.prefs.getInt("animalsRecordAnswerQuestions", 0) < animals.correctCount) {
						animals.prefs.edit().putInt("animalsRecordAnswerQuestions", animals.correctCount).apply();
					}
					animals.prefs.edit().putLong("playAnimalsQuestions", System.currentTimeMillis() - animals.startTimeMillis + animals.totalPlayTime).apply();
					if (animals.bestTime > System.currentTimeMillis() - animals.startTimeMillis) {
						animals.prefs.edit().putLong("animalsBestTimeQuestions", System.currentTimeMillis() - animals.startTimeMillis).apply();
					}
					animals.launchIntent = new Intent(animals, Result.class);
					animals.launchIntent.putExtra("corect answers", animals.correctCount);
					animals.launchIntent.putExtra("total answers", animals.answerNames.size());
					animals.launchIntent.putExtra("league", animals.league);
					animals.launchIntent.putExtra("time", System.currentTimeMillis() - animals.startTimeMillis);
					animals.launchIntent.putExtra("hints", animals.correctCount / 16);
					if (animals.interstitialAd != null) {
						try {
							animals.interstitialAd.show(animals);
						} catch (Exception e6) {
							e6.printStackTrace();
							animals.startActivity(animals.launchIntent);
						}
					} else {
						animals.startActivity(animals.launchIntent);
					}
					animals.finish();
				} else {
					animals.showQuestion();
					TextView textView6 = animals.progressView;
					StringBuilder sb6 = new StringBuilder();
					HintTextFormatter.appendCount(animals.currentIndex, 1, " / ", sb6);
					sb6.append(animals.answerNames.size());
					textView6.setText(sb6.toString());
				}
				animals.answerOpen = Boolean.TRUE;
				break;
			// Same sequence as kind 6, with the carLogos...Questions keys.
			case 8:
				PlayQuestionsCarLogos carLogos = (PlayQuestionsCarLogos) activity;
				carLogos.firstChoice.setBackground(ResourcesCompat.getDrawable(carLogos.getResources(), R.drawable.answer_default, null));
				carLogos.secondChoice.setBackground(ResourcesCompat.getDrawable(carLogos.getResources(), R.drawable.answer_default, null));
				carLogos.thirdChoice.setBackground(ResourcesCompat.getDrawable(carLogos.getResources(), R.drawable.answer_default, null));
				carLogos.fourthChoice.setBackground(ResourcesCompat.getDrawable(carLogos.getResources(), R.drawable.answer_default, null));
				if (++carLogos.currentIndex >= carLogos.answerNames.size()) {
					carLogos.hints += carLogos.correctCount / 16;
					carLogos.prefs.edit().putInt("hints", carLogos.hints).apply();
					carLogos.prefs.edit().putInt("hintsUsed", carLogos.hintsUsed).apply();
					MediaPlayer mediaPlayer8 = carLogos.soundPlayer;
					if (mediaPlayer8 != null) {
						mediaPlayer8.release();
						carLogos.soundPlayer = null;
					}
					if (carLogos.prefs.getInt("carLogosRecordAnswerQuestions", 0) < carLogos.correctCount) {
						carLogos.prefs.edit().putInt("carLogosRecordAnswerQuestions", carLogos.correctCount).apply();
					}
					carLogos.prefs.edit().putLong("playCarLogosQuestions", System.currentTimeMillis() - carLogos.startTimeMillis + carLogos.totalPlayTime).apply();
					if (carLogos.bestTime > System.currentTimeMillis() - carLogos.startTimeMillis) {
						carLogos.prefs.edit().putLong("carLogosBestTimeQuestions", System.currentTimeMillis() - carLogos.startTimeMillis).apply();
					}
					carLogos.launchIntent = new Intent(carLogos, Result.class);
					carLogos.launchIntent.putExtra("corect answers", carLogos.correctCount);
					carLogos.launchIntent.putExtra("total answers", carLogos.answerNames.size());
					carLogos.launchIntent.putExtra("league", carLogos.league);
					carLogos.launchIntent.putExtra("time", System.currentTimeMillis() - carLogos.startTimeMillis);
					carLogos.launchIntent.putExtra("hints", carLogos.correctCount / 16);
					if (carLogos.interstitialAd != null) {
						try {
							carLogos.interstitialAd.show(carLogos);
						} catch (Exception e7) {
							e7.printStackTrace();
							carLogos.startActivity(carLogos.launchIntent);
						}
					} else {
						carLogos.startActivity(carLogos.launchIntent);
					}
					carLogos.finish();
				} else {
					carLogos.showQuestion();
					TextView textView7 = carLogos.progressView;
					StringBuilder sb7 = new StringBuilder();
					HintTextFormatter.appendCount(carLogos.currentIndex, 1, " / ", sb7);
					sb7.append(carLogos.answerNames.size());
					textView7.setText(sb7.toString());
				}
				carLogos.answerOpen = Boolean.TRUE;
				break;
			// Same sequence as kind 6, with the countryFlags...Questions keys.
			case 9:
				PlayQuestionsCountryFlags countryFlags = (PlayQuestionsCountryFlags) activity;
				countryFlags.firstChoice.setBackground(ResourcesCompat.getDrawable(countryFlags.getResources(), R.drawable.answer_default, null));
				countryFlags.secondChoice.setBackground(ResourcesCompat.getDrawable(countryFlags.getResources(), R.drawable.answer_default, null));
				countryFlags.thirdChoice.setBackground(ResourcesCompat.getDrawable(countryFlags.getResources(), R.drawable.answer_default, null));
				countryFlags.fourthChoice.setBackground(ResourcesCompat.getDrawable(countryFlags.getResources(), R.drawable.answer_default, null));
				if (++countryFlags.currentIndex >= countryFlags.answerNames.size()) {
					countryFlags.hints += countryFlags.correctCount / 16;
					countryFlags.prefs.edit().putInt("hints", countryFlags.hints).apply();
					countryFlags.prefs.edit().putInt("hintsUsed", countryFlags.hintsUsed).apply();
					MediaPlayer mediaPlayer9 = countryFlags.soundPlayer;
					if (mediaPlayer9 != null) {
						mediaPlayer9.release();
						countryFlags.soundPlayer = null;
					}
					if (countryFlags.prefs.getInt("countryFlagsRecordAnswerQuestions", 0) < countryFlags.correctCount) {
						countryFlags.prefs.edit().putInt("countryFlagsRecordAnswerQuestions", countryFlags.correctCount).apply();
					}
					countryFlags.prefs.edit().putLong("playCountryFlagsQuestions", System.currentTimeMillis() - countryFlags.startTimeMillis + countryFlags.totalPlayTime).apply();
					if (countryFlags.bestTime > System.currentTimeMillis() - countryFlags.startTimeMillis) {
						countryFlags.prefs.edit().putLong("countryFlagsBestTimeQuestions", System.currentTimeMillis() - countryFlags.startTimeMillis).apply();
					}
					countryFlags.launchIntent = new Intent(countryFlags, Result.class);
					countryFlags.launchIntent.putExtra("corect answers", countryFlags.correctCount);
					countryFlags.launchIntent.putExtra("total answers", countryFlags.answerNames.size());
					countryFlags.launchIntent.putExtra("league", countryFlags.league);
					countryFlags.launchIntent.putExtra("time", System.currentTimeMillis() - countryFlags.startTimeMillis);
					countryFlags.launchIntent.putExtra("hints", countryFlags.correctCount / 16);
					if (countryFlags.interstitialAd != null) {
						try {
							countryFlags.interstitialAd.show(countryFlags);
						} catch (Exception e8) {
							e8.printStackTrace();
							countryFlags.startActivity(countryFlags.launchIntent);
						}
					} else {
						countryFlags.startActivity(countryFlags.launchIntent);
					}
					countryFlags.finish();
				} else {
					countryFlags.showQuestion();
					TextView textView8 = countryFlags.progressView;
					StringBuilder sb8 = new StringBuilder();
					HintTextFormatter.appendCount(countryFlags.currentIndex, 1, " / ", sb8);
					sb8.append(countryFlags.answerNames.size());
					textView8.setText(sb8.toString());
				}
				countryFlags.answerOpen = Boolean.TRUE;
				break;
			// Same sequence as kind 6, with the footballLogos...Questions keys.
			case 10:
				PlayQuestionsFootballLogos footballLogos = (PlayQuestionsFootballLogos) activity;
				footballLogos.firstChoice.setBackground(ResourcesCompat.getDrawable(footballLogos.getResources(), R.drawable.answer_default, null));
				footballLogos.secondChoice.setBackground(ResourcesCompat.getDrawable(footballLogos.getResources(), R.drawable.answer_default, null));
				footballLogos.thirdChoice.setBackground(ResourcesCompat.getDrawable(footballLogos.getResources(), R.drawable.answer_default, null));
				footballLogos.fourthChoice.setBackground(ResourcesCompat.getDrawable(footballLogos.getResources(), R.drawable.answer_default, null));
				if (++footballLogos.currentIndex >= footballLogos.answerNames.size()) {
					footballLogos.hints += footballLogos.correctCount / 16;
					footballLogos.prefs.edit().putInt("hints", footballLogos.hints).apply();
					footballLogos.prefs.edit().putInt("hintsUsed", footballLogos.hintsUsed).apply();
					MediaPlayer mediaPlayer10 = footballLogos.soundPlayer;
					if (mediaPlayer10 != null) {
						mediaPlayer10.release();
						footballLogos.soundPlayer = null;
					}
					if (footballLogos.prefs.getInt("footballLogosRecordAnswerQuestions", 0) < footballLogos.correctCount) {
						footballLogos.prefs.edit().putInt("footballLogosRecordAnswerQuestions", footballLogos.correctCount).apply();
					}
					footballLogos.prefs.edit().putLong("playFootballLogosQuestions", System.currentTimeMillis() - footballLogos.startTimeMillis + footballLogos.totalPlayTime).apply();
					if (footballLogos.bestTime > System.currentTimeMillis() - footballLogos.startTimeMillis) {
						footballLogos.prefs.edit().putLong("footballLogosBestTimeQuestions", System.currentTimeMillis() - footballLogos.startTimeMillis).apply();
					}
					footballLogos.launchIntent = new Intent(footballLogos, Result.class);
					footballLogos.launchIntent.putExtra("corect answers", footballLogos.correctCount);
					footballLogos.launchIntent.putExtra("total answers", footballLogos.answerNames.size());
					footballLogos.launchIntent.putExtra("league", footballLogos.league);
					footballLogos.launchIntent.putExtra("time", System.currentTimeMillis() - footballLogos.startTimeMillis);
					footballLogos.launchIntent.putExtra("hints", footballLogos.correctCount / 16);
					if (footballLogos.interstitialAd != null) {
						try {
							footballLogos.interstitialAd.show(footballLogos);
						} catch (Exception e9) {
							e9.printStackTrace();
							footballLogos.startActivity(footballLogos.launchIntent);
						}
					} else {
						footballLogos.startActivity(footballLogos.launchIntent);
					}
					footballLogos.finish();
				} else {
					footballLogos.showQuestion();
					TextView textView9 = footballLogos.progressView;
					StringBuilder sb9 = new StringBuilder();
					HintTextFormatter.appendCount(footballLogos.currentIndex, 1, " / ", sb9);
					sb9.append(footballLogos.answerNames.size());
					textView9.setText(sb9.toString());
				}
				footballLogos.answerOpen = Boolean.TRUE;
				break;
			// True/false play has two answer buttons, so only two backgrounds are reset. Otherwise
			// it matches kind 0, with soundPlayer, resultIntent and the trueFalse keys.
			case 11:
				PlayTrueFalse trueFalse = (PlayTrueFalse) activity;
				trueFalse.firstChoice.setBackground(ResourcesCompat.getDrawable(trueFalse.getResources(), R.drawable.answer_default, null));
				trueFalse.secondChoice.setBackground(ResourcesCompat.getDrawable(trueFalse.getResources(), R.drawable.answer_default, null));
				if (++trueFalse.currentIndex >= trueFalse.answerNames.size()) {
					trueFalse.hints += trueFalse.correctCount / 16;
					trueFalse.prefs.edit().putInt("hints", trueFalse.hints).apply();
					trueFalse.prefs.edit().putInt("hintsUsed", trueFalse.hintsUsed).apply();
					MediaPlayer mediaPlayer11 = trueFalse.soundPlayer;
					if (mediaPlayer11 != null) {
						mediaPlayer11.release();
						trueFalse.soundPlayer = null;
					}
					if (trueFalse.prefs.getInt("trueFalseRecordAnswer", 0) < trueFalse.correctCount) {
						trueFalse.prefs.edit().putInt("trueFalseRecordAnswer", trueFalse.correctCount).apply();
					}
					trueFalse.prefs.edit().putLong("playTrueFalseTime", System.currentTimeMillis() - trueFalse.startTimeMillis + trueFalse.totalPlayTime).apply();
					if (trueFalse.bestTime > System.currentTimeMillis() - trueFalse.startTimeMillis) {
						trueFalse.prefs.edit().putLong("trueFalseBestTime", System.currentTimeMillis() - trueFalse.startTimeMillis).apply();
					}
					trueFalse.resultIntent = new Intent(trueFalse, Result.class);
					trueFalse.resultIntent.putExtra("corect answers", trueFalse.correctCount);
					trueFalse.resultIntent.putExtra("total answers", trueFalse.answerNames.size());
					trueFalse.resultIntent.putExtra("league", trueFalse.league);
					trueFalse.resultIntent.putExtra("time", System.currentTimeMillis() - trueFalse.startTimeMillis);
					trueFalse.resultIntent.putExtra("hints", trueFalse.correctCount / 16);
					if (trueFalse.interstitialAd != null) {
						try {
							trueFalse.interstitialAd.show(trueFalse);
						} catch (Exception e10) {
							e10.printStackTrace();
							trueFalse.startActivity(trueFalse.resultIntent);
						}
					} else {
						trueFalse.startActivity(trueFalse.resultIntent);
					}
					trueFalse.finish();
				} else {
					trueFalse.showQuestion();
					TextView textView10 = trueFalse.progressView;
					StringBuilder sb10 = new StringBuilder();
					HintTextFormatter.appendCount(trueFalse.currentIndex, 1, " / ", sb10);
					sb10.append(trueFalse.answerNames.size());
					textView10.setText(sb10.toString());
				}
				trueFalse.answerOpen = Boolean.TRUE;
				break;
			// Resets the RemoveAds price label when its price is not loaded. The label keeps its
			// text when price is non-empty and differs, ignoring case, from the string resource
			// 2131951661.
			case 12:
				Log.e("test", "onFinish");
				AdsSetupRunnable removeAdsHolder = (AdsSetupRunnable) activity;
				// A non-empty price falls through to the reset only when it equals that resource
				// string; otherwise the break keeps the label. Example: an empty price skips both
				// tests and is reset.
				if (!removeAdsHolder.holder.removeAds.price.equals("")) {
					RemoveAds pendingScreen = removeAdsHolder.holder.removeAds;
					if (!pendingScreen.price.equalsIgnoreCase(pendingScreen.getResources().getString(2131951661))) {
						break;
					}
				}
				Log.e("test", "onFinish if");
				RemoveAds removeAds = removeAdsHolder.holder.removeAds;
				// Unlike kind 1, the text here is set straight from resources rather than through
				// HintTextFormatter.setText.
				removeAds.priceView.setText(removeAds.getResources().getString(2131951661));
				// priceLoaded is cleared only when the label is reset.
				removeAdsHolder.holder.removeAds.priceLoaded = false;
				break;
			// Unlimited play never ends from here: there is no index change and no result screen,
			// only reset backgrounds and the next question. Any kind outside 0 to 12 lands here
			// and needs an Unlimited target.
			default:
				Unlimited unlimited = (Unlimited) activity;
				unlimited.firstChoice.setBackground(ResourcesCompat.getDrawable(unlimited.getResources(), R.drawable.answer_default, null));
				unlimited.secondChoice.setBackground(ResourcesCompat.getDrawable(unlimited.getResources(), R.drawable.answer_default, null));
				unlimited.thirdChoice.setBackground(ResourcesCompat.getDrawable(unlimited.getResources(), R.drawable.answer_default, null));
				unlimited.fourthChoice.setBackground(ResourcesCompat.getDrawable(unlimited.getResources(), R.drawable.answer_default, null));
				// currentIndex is not advanced here, unlike the other quiz branches, so the next
				// question depends on showQuestion alone.
				unlimited.showQuestion();
				unlimited.answerOpen = Boolean.TRUE;
				break;
		}
	}
}
