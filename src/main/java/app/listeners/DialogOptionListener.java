/*
 * Turns a dialog button press into a game action, picked by the integer code given at
 * construction, with the holder object cast to whatever type that code expects. Eleven code pairs
 * spend hints on a quiz screen: the cheaper code costs 2 hints and hides one wrong choice per
 * press, twice, then answers; the dearer code costs 5 and answers at once. Code 2 shows or reloads
 * a rewarded ad, 21 resets settings and stored scores, 24 records the pressed index, 25 runs an
 * action, and any other code opens a link. The listener keeps no state of its own and edits the
 * screens' public fields directly.
 */
package app.listeners;

import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.R;

import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.ads.rewarded.RewardedAd;
import callbacks.ClickCallback;
import app.storage.PrefsWriter;
import app.support.ActionRunner;
import app.support.Launcher;
import app.support.LinkHolder;
import util.HintTextFormatter;

/**
 * One instance serves one dialog button, and its holder and action must match. For example, action
 * 9 needs an AllLogosOwner and action 24 an AtomicInteger. A mismatch is not caught here at
 * construction; it surfaces as a ClassCastException inside onClick when the button is pressed.
 */
public final class DialogOptionListener implements DialogInterface.OnClickListener {

    /**
     * Selects the switch branch in onClick. Values 0 through 25 each have their own branch, and
     * any other value, negative ones included, falls to the default link branch.
     */
    public final int action;
    /**
     * Typed as Object because each branch casts it to a different class. A null holder passes the
     * cast and then fails with a NullPointerException at the first field or method access in
     * whichever branch runs.
     */
    public final Object holder;

    /**
     * Stores both values as given, without validating them. All checking happens implicitly
     * through the cast in onClick.
     */
    public DialogOptionListener(Object holder, int action){
        this.action = action;
        this.holder = holder;
    }

    /**
     * Called by the dialog with the dialog itself and the index of the pressed button or list
     * item. Only action 24 reads n, and no branch uses d. Each branch reads its screen's fields at
     * click time rather than at construction, so changes made while the dialog was open are seen.
     */
    @Override
    public final void onClick(DialogInterface d, int n) {
        // Codes 0..23, except 2 and 21, come in pairs per quiz screen: the lower code of each pair
        // is the 2-hint step and the higher is the 5-hint answer. Pairs 0/1, 3/4, 5/6, 7/8, 19/20
        // and 22/23 are exceptions to strict even/odd, so look up the code rather than its parity.
        switch (action) {
            case 0:
                // Every field this branch touches belongs to the freePlayScreen reached through
                // the listener's holder. That includes the hint counts, the press counter
                // answerState, the two decoy indexes, the four choice buttons and correctIndex.
                final FreePlayClickListener2 positiveClick = (FreePlayClickListener2) holder;
                // The cost is deducted without comparing it to the balance first. For example, 7
                // hints become 5, and with 1 hint left the stored value becomes -1.
                positiveClick.holder.freePlayScreen.hints = positiveClick.holder.freePlayScreen.hints - 2;
                // hintsUsed rises by exactly what hints fell by, so their sum stays the same
                // across this branch. The same holds for every other hint-spending branch below.
                positiveClick.holder.freePlayScreen.hintsUsed = positiveClick.holder.freePlayScreen.hintsUsed + 2;
                // The label is refreshed only after the subtraction, so it shows the new balance.
                // The view passed in is this screen's hintsView.
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick.holder.freePlayScreen.hints, "", positiveClick.holder.freePlayScreen.hintsView);
                // Saves the new balance under "hints". apply() updates the in-memory preferences
                // at once and writes them to disk in the background, so a read right after sees
                // the new value.
                positiveClick.holder.freePlayScreen.prefs.edit().putInt("hints", positiveClick.holder.freePlayScreen.hints).apply();
                // Counts presses of this 2-hint option for the current question. It is incremented
                // before the test, so the first press reads 1. Nothing in this listener resets it.
                positiveClick.holder.freePlayScreen.answerState++;
                // On the first press, hides the button whose index is stored in decoyChoiceA,
                // using 0→A, 1→B, 2→C, 3→D. For example, decoyChoiceA = 2 hides choiceButtonC. Any
                // value outside 0..3 hides nothing, although the 2 hints are already spent.
                if(positiveClick.holder.freePlayScreen.answerState == 1) {
                    // INVISIBLE keeps each button's space in the layout, so the remaining choices
                    // stay where the player saw them.
                    if (positiveClick.holder.freePlayScreen.decoyChoiceA == 0) positiveClick.holder.freePlayScreen.choiceButtonA.setVisibility(View.INVISIBLE);
                    else if (positiveClick.holder.freePlayScreen.decoyChoiceA == 1) positiveClick.holder.freePlayScreen.choiceButtonB.setVisibility(View.INVISIBLE);
                    else if (positiveClick.holder.freePlayScreen.decoyChoiceA == 2) positiveClick.holder.freePlayScreen.choiceButtonC.setVisibility(View.INVISIBLE);
                    else if (positiveClick.holder.freePlayScreen.decoyChoiceA == 3) positiveClick.holder.freePlayScreen.choiceButtonD.setVisibility(View.INVISIBLE);
                } else if(positiveClick.holder.freePlayScreen.answerState == 2) {
                    // On the second press, hides the button at decoyChoiceB by the same 0..3
                    // mapping. If decoyChoiceB equals decoyChoiceA, the already hidden button is
                    // targeted again, and only one choice has disappeared after two presses.
                    if (positiveClick.holder.freePlayScreen.decoyChoiceB == 0) positiveClick.holder.freePlayScreen.choiceButtonA.setVisibility(View.INVISIBLE);
                    else if (positiveClick.holder.freePlayScreen.decoyChoiceB == 1) positiveClick.holder.freePlayScreen.choiceButtonB.setVisibility(View.INVISIBLE);
                    else if (positiveClick.holder.freePlayScreen.decoyChoiceB == 2) positiveClick.holder.freePlayScreen.choiceButtonC.setVisibility(View.INVISIBLE);
                    else if (positiveClick.holder.freePlayScreen.decoyChoiceB == 3) positiveClick.holder.freePlayScreen.choiceButtonD.setVisibility(View.INVISIBLE);
                } else {
                    // From the third tap on, no button is hidden. correctIndex is passed to
                    // chooseOption instead.
                    positiveClick.holder.freePlayScreen.chooseOption(positiveClick.holder.freePlayScreen.correctIndex);
                }
                // Without this break, control would fall into case 1 and charge another 5 hints on
                // the same press.
                break;
            // Five-hint option for the same screen as case 0. It skips the hiding steps and
            // answers immediately, leaving answerState untouched.
            case 1:
                final FreePlayClickListener2 positiveClick2 = (FreePlayClickListener2) holder;
                // For example, 12 hints become 7 and hintsUsed rises by 5. As in case 0, the
                // balance is not checked first.
                positiveClick2.holder.freePlayScreen.hints = positiveClick2.holder.freePlayScreen.hints - 5;
                positiveClick2.holder.freePlayScreen.hintsUsed = positiveClick2.holder.freePlayScreen.hintsUsed + 5;
                // The new balance is shown before chooseOption runs, so whatever that call does
                // next starts with an up-to-date label.
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick2.holder.freePlayScreen.hints, "", positiveClick2.holder.freePlayScreen.hintsView);
                // Saves the balance under the same "hints" key as case 0, so both options on this
                // screen draw from one stored count.
                positiveClick2.holder.freePlayScreen.prefs.edit().putInt("hints", positiveClick2.holder.freePlayScreen.hints).apply();
                // Submits correctIndex through the screen's own chooseOption, the same entry point
                // used by the third press in case 0.
                positiveClick2.holder.freePlayScreen.chooseOption(positiveClick2.holder.freePlayScreen.correctIndex);
                break;
            // The braces scope a local named holder that shadows the field. Inside this block,
            // holder means the GetHints activity, and the Object field has to be written as
            // this.holder.
            case 2: {
                // GetHints serves both as the owner of the ad state and as the Activity context
                // passed to show, load and Toast.
                final GetHints holder = (GetHints) this.holder;
                // A ready ad is shown with a ClickCallback built from this listener and the value
                // 10. In that case no reload and no toast happen.
                if (holder.rewardedAd != null) holder.rewardedAd.show(holder, new ClickCallback(this, 10));
                else {
                    // Milliseconds since startTime, the moment the last load request was made from
                    // this branch.
                    final long delayFromPreviousLoading = System.currentTimeMillis() - holder.startTime;
                    // Strict 3000 ms gate. For example, with startTime at 10000, a tap at 12500
                    // gives 2500 and starts no load, while a tap at 13001 gives 3001 and loads. A
                    // gap of exactly 3000 does not load.
                    if (delayFromPreviousLoading > 3000) {
                        // Stamped before the request, so further taps in the next 3 seconds fall
                        // below the gate and don't start overlapping loads.
                        holder.startTime = System.currentTimeMillis();
                        // Requests an ad with the activity's ad unit id and request. The result is
                        // delivered asynchronously to holder.rewardListener, and this tap does not
                        // wait for it, so nothing is shown on this press.
                        RewardedAd.load(holder, holder.adUnitId, holder.adRequest, holder.rewardListener);
                    }
                    // Shown on every tap that finds no ad, whether or not the gate let a new load
                    // start.
                    Toast.makeText(holder, holder.getResources().getString(R.string.ad_error), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Same two-step pattern as case 0, applied to the activity reached through a
            // GuessCountryOwner. The third press finishes with checkAnswer instead of
            // chooseOption.
            case 3:
                final GuessCountryOwner positiveClick3 = (GuessCountryOwner) holder;
                // Deducted with no balance check; for example, 4 hints become 2.
                positiveClick3.holder.activity.hints = positiveClick3.holder.activity.hints - 2;
                positiveClick3.holder.activity.hintsUsed = positiveClick3.holder.activity.hintsUsed + 2;
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick3.holder.activity.hints, "", positiveClick3.holder.activity.hintsView);
                // Persists under the shared "hints" key, so the deduction made on this screen
                // carries over to the other screens that store under it.
                positiveClick3.holder.activity.prefs.edit().putInt("hints", positiveClick3.holder.activity.hints).apply();
                // The press counter lives on the activity, so it survives between separate
                // openings of this dialog while the activity keeps it.
                positiveClick3.holder.activity.answerState++;
                // First press hides the decoyChoiceA button by the 0..3 → A..D mapping.
                if(positiveClick3.holder.activity.answerState == 1) {
                    if (positiveClick3.holder.activity.decoyChoiceA == 0) positiveClick3.holder.activity.choiceButtonA.setVisibility(View.INVISIBLE);
                    else if (positiveClick3.holder.activity.decoyChoiceA == 1) positiveClick3.holder.activity.choiceButtonB.setVisibility(View.INVISIBLE);
                    else if (positiveClick3.holder.activity.decoyChoiceA == 2) positiveClick3.holder.activity.choiceButtonC.setVisibility(View.INVISIBLE);
                    else if (positiveClick3.holder.activity.decoyChoiceA == 3) positiveClick3.holder.activity.choiceButtonD.setVisibility(View.INVISIBLE);
                } else if(positiveClick3.holder.activity.answerState == 2) {
                    // Second press hides the decoyChoiceB button. The ordering is fixed: A's decoy
                    // always goes first.
                    if (positiveClick3.holder.activity.decoyChoiceB == 0) positiveClick3.holder.activity.choiceButtonA.setVisibility(View.INVISIBLE);
                    else if (positiveClick3.holder.activity.decoyChoiceB == 1) positiveClick3.holder.activity.choiceButtonB.setVisibility(View.INVISIBLE);
                    else if (positiveClick3.holder.activity.decoyChoiceB == 2) positiveClick3.holder.activity.choiceButtonC.setVisibility(View.INVISIBLE);
                    else if (positiveClick3.holder.activity.decoyChoiceB == 3) positiveClick3.holder.activity.choiceButtonD.setVisibility(View.INVISIBLE);
                } else {
                    // From the third press on, each press answers with correctIndex and still
                    // costs 2 hints.
                    positiveClick3.holder.activity.checkAnswer(positiveClick3.holder.activity.correctIndex);
                }
                break;
            // Five-hint answer for the country screen, with no intermediate hiding.
            case 4:
                final GuessCountryOwner positiveClick4 = (GuessCountryOwner) holder;
                positiveClick4.holder.activity.hints = positiveClick4.holder.activity.hints - 5;
                positiveClick4.holder.activity.hintsUsed = positiveClick4.holder.activity.hintsUsed + 5;
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick4.holder.activity.hints, "", positiveClick4.holder.activity.hintsView);
                // Written before checkAnswer, so the stored balance is already reduced whatever
                // checkAnswer does next.
                positiveClick4.holder.activity.prefs.edit().putInt("hints", positiveClick4.holder.activity.hints).apply();
                // checkAnswer receives the correct index, just as the third 2-hint press does in
                // case 3.
                positiveClick4.holder.activity.checkAnswer(positiveClick4.holder.activity.correctIndex);
                break;
            // Two-step hint for the levels screen, reached through the levelsDialog of a
            // PlayLevelsDialogClickListener rather than through a holder field.
            case 5:
                final PlayLevelsDialogClickListener positiveClick5 = (PlayLevelsDialogClickListener) holder;
                // For example, 9 hints become 7 and hintsUsed goes up by 2.
                positiveClick5.levelsDialog.activity.hints = positiveClick5.levelsDialog.activity.hints - 2;
                positiveClick5.levelsDialog.activity.hintsUsed = positiveClick5.levelsDialog.activity.hintsUsed + 2;
                // Updates the levels activity's hintsView with the reduced count.
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick5.levelsDialog.activity.hints, "", positiveClick5.levelsDialog.activity.hintsView);
                // Incremented before the branch test, so presses 1 and 2 hide choices and press 3
                // answers.
                positiveClick5.levelsDialog.activity.answerState++;
                // First press uses decoyChoiceA with the same A..D button mapping as the other
                // screens.
                if(positiveClick5.levelsDialog.activity.answerState == 1) {
                    if (positiveClick5.levelsDialog.activity.decoyChoiceA == 0) positiveClick5.levelsDialog.activity.choiceButtonA.setVisibility(View.INVISIBLE);
                    else if (positiveClick5.levelsDialog.activity.decoyChoiceA == 1) positiveClick5.levelsDialog.activity.choiceButtonB.setVisibility(View.INVISIBLE);
                    else if (positiveClick5.levelsDialog.activity.decoyChoiceA == 2) positiveClick5.levelsDialog.activity.choiceButtonC.setVisibility(View.INVISIBLE);
                    else if (positiveClick5.levelsDialog.activity.decoyChoiceA == 3) positiveClick5.levelsDialog.activity.choiceButtonD.setVisibility(View.INVISIBLE);
                } else if(positiveClick5.levelsDialog.activity.answerState == 2) {
                    // Second press uses decoyChoiceB.
                    if (positiveClick5.levelsDialog.activity.decoyChoiceB == 0) positiveClick5.levelsDialog.activity.choiceButtonA.setVisibility(View.INVISIBLE);
                    else if (positiveClick5.levelsDialog.activity.decoyChoiceB == 1) positiveClick5.levelsDialog.activity.choiceButtonB.setVisibility(View.INVISIBLE);
                    else if (positiveClick5.levelsDialog.activity.decoyChoiceB == 2) positiveClick5.levelsDialog.activity.choiceButtonC.setVisibility(View.INVISIBLE);
                    else if (positiveClick5.levelsDialog.activity.decoyChoiceB == 3) positiveClick5.levelsDialog.activity.choiceButtonD.setVisibility(View.INVISIBLE);
                } else {
                    // Answers through the levels activity's checkAnswer.
                    positiveClick5.levelsDialog.activity.checkAnswer(positiveClick5.levelsDialog.activity.correctIndex);
                }
                break;
            // Five-hint answer for the levels screen.
            case 6:
                final PlayLevelsDialogClickListener positiveClick6 = (PlayLevelsDialogClickListener) holder;
                positiveClick6.levelsDialog.activity.hints = positiveClick6.levelsDialog.activity.hints - 5;
                positiveClick6.levelsDialog.activity.hintsUsed = positiveClick6.levelsDialog.activity.hintsUsed + 5;
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick6.levelsDialog.activity.hints, "", positiveClick6.levelsDialog.activity.hintsView);
                // Submits correctIndex after the label shows the new balance.
                positiveClick6.levelsDialog.activity.checkAnswer(positiveClick6.levelsDialog.activity.correctIndex);
                break;
            // Two-step hint for the screen reached as holder.game through a NoMistakesOwner. That
            // screen finishes through selectAnswer.
            case 7:
                final NoMistakesOwner positiveClick7 = (NoMistakesOwner) holder;
                // For example, 2 hints become 0. A further press would take the balance to -2.
                positiveClick7.holder.game.hints = positiveClick7.holder.game.hints - 2;
                positiveClick7.holder.game.hintsUsed = positiveClick7.holder.game.hintsUsed + 2;
                // Refreshes the game's hintsView.
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick7.holder.game.hints, "", positiveClick7.holder.game.hintsView);
                // The game keeps its own answerState, separate from the other screens' counters.
                positiveClick7.holder.game.answerState++;
                // First press hides the decoyChoiceA button.
                if(positiveClick7.holder.game.answerState == 1) {
                    if (positiveClick7.holder.game.decoyChoiceA == 0) positiveClick7.holder.game.choiceButtonA.setVisibility(View.INVISIBLE);
                    else if (positiveClick7.holder.game.decoyChoiceA == 1) positiveClick7.holder.game.choiceButtonB.setVisibility(View.INVISIBLE);
                    else if (positiveClick7.holder.game.decoyChoiceA == 2) positiveClick7.holder.game.choiceButtonC.setVisibility(View.INVISIBLE);
                    else if (positiveClick7.holder.game.decoyChoiceA == 3) positiveClick7.holder.game.choiceButtonD.setVisibility(View.INVISIBLE);
                } else if(positiveClick7.holder.game.answerState == 2) {
                    // Second press hides the decoyChoiceB button.
                    if (positiveClick7.holder.game.decoyChoiceB == 0) positiveClick7.holder.game.choiceButtonA.setVisibility(View.INVISIBLE);
                    else if (positiveClick7.holder.game.decoyChoiceB == 1) positiveClick7.holder.game.choiceButtonB.setVisibility(View.INVISIBLE);
                    else if (positiveClick7.holder.game.decoyChoiceB == 2) positiveClick7.holder.game.choiceButtonC.setVisibility(View.INVISIBLE);
                    else if (positiveClick7.holder.game.decoyChoiceB == 3) positiveClick7.holder.game.choiceButtonD.setVisibility(View.INVISIBLE);
                } else {
                    // Third and later presses submit correctIndex through selectAnswer.
                    positiveClick7.holder.game.selectAnswer(positiveClick7.holder.game.correctIndex);
                }
                break;
            // Five-hint answer for the same game.
            case 8:
                final NoMistakesOwner positiveClick8 = (NoMistakesOwner) holder;
                positiveClick8.holder.game.hints = positiveClick8.holder.game.hints - 5;
                positiveClick8.holder.game.hintsUsed = positiveClick8.holder.game.hintsUsed + 5;
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick8.holder.game.hints, "", positiveClick8.holder.game.hintsView);
                // Answers at once, bypassing answerState.
                positiveClick8.holder.game.selectAnswer(positiveClick8.holder.game.correctIndex);
                break;
            // Two-step hint for the AllLogosOwner activity. This group of screens names things
            // differently: clickCount for the counter, decoySlot1/decoySlot2 for the decoys,
            // firstChoice..fourthChoice for the buttons and hintCountView for the label.
            case 9:
                final AllLogosOwner positiveClick9 = (AllLogosOwner) holder;
                // For example, 6 hints become 4.
                positiveClick9.holder.activity.hints = positiveClick9.holder.activity.hints - 2;
                positiveClick9.holder.activity.hintsUsed = positiveClick9.holder.activity.hintsUsed + 2;
                // Writes into hintCountView, the label field used by this group of screens.
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick9.holder.activity.hints, "", positiveClick9.holder.activity.hintCountView);
                // Press counter for the current question on this activity.
                positiveClick9.holder.activity.clickCount++;
                // First press hides the choice at decoySlot1, with 0 mapping to firstChoice and 3
                // to fourthChoice.
                if(positiveClick9.holder.activity.clickCount == 1) {
                    if (positiveClick9.holder.activity.decoySlot1 == 0) positiveClick9.holder.activity.firstChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick9.holder.activity.decoySlot1 == 1) positiveClick9.holder.activity.secondChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick9.holder.activity.decoySlot1 == 2) positiveClick9.holder.activity.thirdChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick9.holder.activity.decoySlot1 == 3) positiveClick9.holder.activity.fourthChoice.setVisibility(View.INVISIBLE);
                } else if(positiveClick9.holder.activity.clickCount == 2) {
                    // Second press hides the choice at decoySlot2.
                    if (positiveClick9.holder.activity.decoySlot2 == 0) positiveClick9.holder.activity.firstChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick9.holder.activity.decoySlot2 == 1) positiveClick9.holder.activity.secondChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick9.holder.activity.decoySlot2 == 2) positiveClick9.holder.activity.thirdChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick9.holder.activity.decoySlot2 == 3) positiveClick9.holder.activity.fourthChoice.setVisibility(View.INVISIBLE);
                } else {
                    // Third and later presses call checkAnswer with correctIndex.
                    positiveClick9.holder.activity.checkAnswer(positiveClick9.holder.activity.correctIndex);
                }
                break;
            // Five-hint answer for the all-logos activity.
            case 10:
                final AllLogosOwner positiveClick10 = (AllLogosOwner) holder;
                positiveClick10.holder.activity.hints = positiveClick10.holder.activity.hints - 5;
                positiveClick10.holder.activity.hintsUsed = positiveClick10.holder.activity.hintsUsed + 5;
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick10.holder.activity.hints, "", positiveClick10.holder.activity.hintCountView);
                // Answers with correctIndex immediately, leaving clickCount as it was.
                positiveClick10.holder.activity.checkAnswer(positiveClick10.holder.activity.correctIndex);
                break;
            // Two-step hint for the animals activity, reached through an AnimalsOwner. It uses the
            // same field names as case 9.
            case 11:
                final AnimalsOwner positiveClick11 = (AnimalsOwner) holder;
                // The cost is fixed at 2 regardless of how many choices remain visible.
                positiveClick11.holder.activity.hints = positiveClick11.holder.activity.hints - 2;
                positiveClick11.holder.activity.hintsUsed = positiveClick11.holder.activity.hintsUsed + 2;
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick11.holder.activity.hints, "", positiveClick11.holder.activity.hintCountView);
                // On this activity, clickCount decides which stage the next press reaches.
                positiveClick11.holder.activity.clickCount++;
                // First press hides the decoySlot1 choice.
                if(positiveClick11.holder.activity.clickCount == 1) {
                    if (positiveClick11.holder.activity.decoySlot1 == 0) positiveClick11.holder.activity.firstChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick11.holder.activity.decoySlot1 == 1) positiveClick11.holder.activity.secondChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick11.holder.activity.decoySlot1 == 2) positiveClick11.holder.activity.thirdChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick11.holder.activity.decoySlot1 == 3) positiveClick11.holder.activity.fourthChoice.setVisibility(View.INVISIBLE);
                } else if(positiveClick11.holder.activity.clickCount == 2) {
                    // Second press hides the decoySlot2 choice.
                    if (positiveClick11.holder.activity.decoySlot2 == 0) positiveClick11.holder.activity.firstChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick11.holder.activity.decoySlot2 == 1) positiveClick11.holder.activity.secondChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick11.holder.activity.decoySlot2 == 2) positiveClick11.holder.activity.thirdChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick11.holder.activity.decoySlot2 == 3) positiveClick11.holder.activity.fourthChoice.setVisibility(View.INVISIBLE);
                } else {
                    // Third press answers through checkAnswer.
                    positiveClick11.holder.activity.checkAnswer(positiveClick11.holder.activity.correctIndex);
                }
                break;
            // Five-hint answer for the animals activity.
            case 12:
                final AnimalsOwner positiveClick12 = (AnimalsOwner) holder;
                positiveClick12.holder.activity.hints = positiveClick12.holder.activity.hints - 5;
                positiveClick12.holder.activity.hintsUsed = positiveClick12.holder.activity.hintsUsed + 5;
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick12.holder.activity.hints, "", positiveClick12.holder.activity.hintCountView);
                // Correct index submitted directly.
                positiveClick12.holder.activity.checkAnswer(positiveClick12.holder.activity.correctIndex);
                break;
            // Two-step hint for the car-logos activity, reached through a CarLogosOwner.
            case 13:
                final CarLogosOwner positiveClick13 = (CarLogosOwner) holder;
                // For example, 3 hints become 1 and hintsUsed rises by 2.
                positiveClick13.holder.activity.hints = positiveClick13.holder.activity.hints - 2;
                positiveClick13.holder.activity.hintsUsed = positiveClick13.holder.activity.hintsUsed + 2;
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick13.holder.activity.hints, "", positiveClick13.holder.activity.hintCountView);
                // Per-activity press counter, shared by every dialog built on this activity.
                positiveClick13.holder.activity.clickCount++;
                // First press hides the decoySlot1 choice.
                if(positiveClick13.holder.activity.clickCount == 1) {
                    if (positiveClick13.holder.activity.decoySlot1 == 0) positiveClick13.holder.activity.firstChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick13.holder.activity.decoySlot1 == 1) positiveClick13.holder.activity.secondChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick13.holder.activity.decoySlot1 == 2) positiveClick13.holder.activity.thirdChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick13.holder.activity.decoySlot1 == 3) positiveClick13.holder.activity.fourthChoice.setVisibility(View.INVISIBLE);
                } else if(positiveClick13.holder.activity.clickCount == 2) {
                    // Second press hides the decoySlot2 choice.
                    if (positiveClick13.holder.activity.decoySlot2 == 0) positiveClick13.holder.activity.firstChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick13.holder.activity.decoySlot2 == 1) positiveClick13.holder.activity.secondChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick13.holder.activity.decoySlot2 == 2) positiveClick13.holder.activity.thirdChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick13.holder.activity.decoySlot2 == 3) positiveClick13.holder.activity.fourthChoice.setVisibility(View.INVISIBLE);
                } else {
                    // Answers from the third press on.
                    positiveClick13.holder.activity.checkAnswer(positiveClick13.holder.activity.correctIndex);
                }
                break;
            // Five-hint answer for the car-logos activity.
            case 14:
                final CarLogosOwner positiveClick14 = (CarLogosOwner) holder;
                positiveClick14.holder.activity.hints = positiveClick14.holder.activity.hints - 5;
                positiveClick14.holder.activity.hintsUsed = positiveClick14.holder.activity.hintsUsed + 5;
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick14.holder.activity.hints, "", positiveClick14.holder.activity.hintCountView);
                // Submits correctIndex right after the cost is shown.
                positiveClick14.holder.activity.checkAnswer(positiveClick14.holder.activity.correctIndex);
                break;
            // Two-step hint for the flags activity. Here the holder is a FlagsMenuClickListener,
            // whose holder field leads to the activity.
            case 15:
                final FlagsMenuClickListener positiveClick15 = (FlagsMenuClickListener) holder;
                // Same 2-hint cost as the other step-by-step branches.
                positiveClick15.holder.activity.hints = positiveClick15.holder.activity.hints - 2;
                positiveClick15.holder.activity.hintsUsed = positiveClick15.holder.activity.hintsUsed + 2;
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick15.holder.activity.hints, "", positiveClick15.holder.activity.hintCountView);
                // Increment happens before the test, so the first press reads 1.
                positiveClick15.holder.activity.clickCount++;
                // First press hides the decoySlot1 choice.
                if(positiveClick15.holder.activity.clickCount == 1) {
                    if (positiveClick15.holder.activity.decoySlot1 == 0) positiveClick15.holder.activity.firstChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick15.holder.activity.decoySlot1 == 1) positiveClick15.holder.activity.secondChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick15.holder.activity.decoySlot1 == 2) positiveClick15.holder.activity.thirdChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick15.holder.activity.decoySlot1 == 3) positiveClick15.holder.activity.fourthChoice.setVisibility(View.INVISIBLE);
                } else if(positiveClick15.holder.activity.clickCount == 2) {
                    // Second press hides the decoySlot2 choice.
                    if (positiveClick15.holder.activity.decoySlot2 == 0) positiveClick15.holder.activity.firstChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick15.holder.activity.decoySlot2 == 1) positiveClick15.holder.activity.secondChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick15.holder.activity.decoySlot2 == 2) positiveClick15.holder.activity.thirdChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick15.holder.activity.decoySlot2 == 3) positiveClick15.holder.activity.fourthChoice.setVisibility(View.INVISIBLE);
                } else {
                    // Third press answers with checkAnswer.
                    positiveClick15.holder.activity.checkAnswer(positiveClick15.holder.activity.correctIndex);
                }
                break;
            // Five-hint answer for the flags activity.
            case 16:
                final FlagsMenuClickListener positiveClick16 = (FlagsMenuClickListener) holder;
                positiveClick16.holder.activity.hints = positiveClick16.holder.activity.hints - 5;
                positiveClick16.holder.activity.hintsUsed = positiveClick16.holder.activity.hintsUsed + 5;
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick16.holder.activity.hints, "", positiveClick16.holder.activity.hintCountView);
                // Calls checkAnswer with the correct index.
                positiveClick16.holder.activity.checkAnswer(positiveClick16.holder.activity.correctIndex);
                break;
            // Two-step hint for the football-logos activity. This holder exposes it through a
            // field named parent rather than holder.
            case 17:
                final FootballLogosPopupClickListener positiveClick17 = (FootballLogosPopupClickListener) holder;
                // For example, 10 hints become 8.
                positiveClick17.parent.activity.hints = positiveClick17.parent.activity.hints - 2;
                positiveClick17.parent.activity.hintsUsed = positiveClick17.parent.activity.hintsUsed + 2;
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick17.parent.activity.hints, "", positiveClick17.parent.activity.hintCountView);
                // Counter kept on the football activity.
                positiveClick17.parent.activity.clickCount++;
                // First press hides the decoySlot1 choice.
                if(positiveClick17.parent.activity.clickCount == 1) {
                    if (positiveClick17.parent.activity.decoySlot1 == 0) positiveClick17.parent.activity.firstChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick17.parent.activity.decoySlot1 == 1) positiveClick17.parent.activity.secondChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick17.parent.activity.decoySlot1 == 2) positiveClick17.parent.activity.thirdChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick17.parent.activity.decoySlot1 == 3) positiveClick17.parent.activity.fourthChoice.setVisibility(View.INVISIBLE);
                } else if(positiveClick17.parent.activity.clickCount == 2) {
                    // Second press hides the decoySlot2 choice by the same 0..3 mapping.
                    if (positiveClick17.parent.activity.decoySlot2 == 0) positiveClick17.parent.activity.firstChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick17.parent.activity.decoySlot2 == 1) positiveClick17.parent.activity.secondChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick17.parent.activity.decoySlot2== 2) positiveClick17.parent.activity.thirdChoice.setVisibility(View.INVISIBLE);
                    else if (positiveClick17.parent.activity.decoySlot2 == 3) positiveClick17.parent.activity.fourthChoice.setVisibility(View.INVISIBLE);
                } else {
                    // Third press answers.
                    positiveClick17.parent.activity.checkAnswer(positiveClick17.parent.activity.correctIndex);
                }
                break;
            // Five-hint answer for the football-logos activity.
            case 18:
                final FootballLogosPopupClickListener positiveClick18 = (FootballLogosPopupClickListener) holder;
                positiveClick18.parent.activity.hints = positiveClick18.parent.activity.hints - 5;
                positiveClick18.parent.activity.hintsUsed = positiveClick18.parent.activity.hintsUsed + 5;
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick18.parent.activity.hints, "", positiveClick18.parent.activity.hintCountView);
                // Submits correctIndex through checkAnswer.
                positiveClick18.parent.activity.checkAnswer(positiveClick18.parent.activity.correctIndex);
                break;
            // Two-step hint for the timed activity reached through a PlayTimeOwner. It returns to
            // the answerState, decoyChoice and choiceButton field names used by cases 0 to 8.
            case 19:
                final PlayTimeOwner positiveClick19 = (PlayTimeOwner) holder;
                // For example, 5 hints become 3.
                positiveClick19.holder.activity.hints = positiveClick19.holder.activity.hints - 2;
                positiveClick19.holder.activity.hintsUsed = positiveClick19.holder.activity.hintsUsed + 2;
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick19.holder.activity.hints, "", positiveClick19.holder.activity.hintsView);
                // Press counter for the timed activity.
                positiveClick19.holder.activity.answerState++;
                // First press hides the decoyChoiceA button.
                if(positiveClick19.holder.activity.answerState == 1) {
                    if (positiveClick19.holder.activity.decoyChoiceA == 0) positiveClick19.holder.activity.choiceButtonA.setVisibility(View.INVISIBLE);
                    else if (positiveClick19.holder.activity.decoyChoiceA == 1) positiveClick19.holder.activity.choiceButtonB.setVisibility(View.INVISIBLE);
                    else if (positiveClick19.holder.activity.decoyChoiceA == 2) positiveClick19.holder.activity.choiceButtonC.setVisibility(View.INVISIBLE);
                    else if (positiveClick19.holder.activity.decoyChoiceA == 3) positiveClick19.holder.activity.choiceButtonD.setVisibility(View.INVISIBLE);
                } else if(positiveClick19.holder.activity.answerState == 2) {
                    // Second press hides the decoyChoiceB button.
                    if (positiveClick19.holder.activity.decoyChoiceB == 0) positiveClick19.holder.activity.choiceButtonA.setVisibility(View.INVISIBLE);
                    else if (positiveClick19.holder.activity.decoyChoiceB == 1) positiveClick19.holder.activity.choiceButtonB.setVisibility(View.INVISIBLE);
                    else if (positiveClick19.holder.activity.decoyChoiceB == 2) positiveClick19.holder.activity.choiceButtonC.setVisibility(View.INVISIBLE);
                    else if (positiveClick19.holder.activity.decoyChoiceB == 3) positiveClick19.holder.activity.choiceButtonD.setVisibility(View.INVISIBLE);
                } else {
                    // Third press answers with checkAnswer.
                    positiveClick19.holder.activity.checkAnswer(positiveClick19.holder.activity.correctIndex);
                }
                break;
            // Five-hint answer for the timed activity.
            case 20:
                final PlayTimeOwner positiveClick20 = (PlayTimeOwner) holder;
                positiveClick20.holder.activity.hints = positiveClick20.holder.activity.hints - 5;
                positiveClick20.holder.activity.hintsUsed = positiveClick20.holder.activity.hintsUsed + 5;
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick20.holder.activity.hints, "", positiveClick20.holder.activity.hintsView);
                // Answers immediately after the deduction.
                positiveClick20.holder.activity.checkAnswer(positiveClick20.holder.activity.correctIndex);
                break;
            // Resets the settings activity. Sound and vibration go back on both in memory and in
            // preferences, and every listed progress, time and record key goes back to zero.
            case 21:
                final SettingsClickListener positiveClick21 = (SettingsClickListener) holder;
                // The in-memory flags are set before reset() runs, so reset sees sound and
                // vibration already on.
                positiveClick21.activity.soundOn = true;
                positiveClick21.activity.vibrationOn = true;
                positiveClick21.activity.reset();
                // Each line opens its own editor. The two boolean writes are applied separately,
                // so they are not one atomic change.
                positiveClick21.activity.prefs.edit().putBoolean("isVibrationOn", true).apply();
                positiveClick21.activity.prefs.edit().putBoolean("isSoundOn", true).apply();
                // Counter-style keys are written as ints through PrefsWriter.putInt, and time keys
                // as longs through HintTextFormatter.putLong. A key must keep the type its readers
                // request, because getInt on a stored long throws ClassCastException.
                PrefsWriter.putInt(positiveClick21.activity.prefs, "numberOfSolvedLevels", 0);
                // Zeroes the stored hint balance that the hint branches above deduct from.
                PrefsWriter.putInt(positiveClick21.activity.prefs, "hints", 0);
                PrefsWriter.putInt(positiveClick21.activity.prefs, "hintsUsed", 0);
                // Time keys take a long 0 and are read back as longs.
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "playCountryBrandTime", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "playLevelsTime", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "playNoMistakes", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "playFreePlay", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "playTime", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "playUnlimited", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "countryBrandBestTime", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "freePlayBestTime", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "playTimeBestTime", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "noMistakesBestTime", 0);
                PrefsWriter.putInt(positiveClick21.activity.prefs, "countryBrandRecordAnswer", 0);
                PrefsWriter.putInt(positiveClick21.activity.prefs, "playTimeRecordAnswer", 0);
                PrefsWriter.putInt(positiveClick21.activity.prefs, "noMistakesRecordAnswer", 0);
                PrefsWriter.putInt(positiveClick21.activity.prefs, "freePlayRecordAnswer", 0);
                PrefsWriter.putInt(positiveClick21.activity.prefs, "unlimitedRecordAnswer", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "playTrueFalseTime", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "trueFalseBestTime", 0);
                PrefsWriter.putInt(positiveClick21.activity.prefs, "trueFalseRecordAnswer", 0);
                // Each key ending in "Write" is reset along with its plain counterpart. Adding a
                // new key means adding both here, with matching int or long types.
                PrefsWriter.putInt(positiveClick21.activity.prefs, "numberOfSolvedLevelsWrite", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "playCountryBrandTimeWrite", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "playLevelsTimeWrite", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "playNoMistakesWrite", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "playFreePlayWrite", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "playTimeWrite", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "playUnlimitedWrite", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "countryBrandBestTimeWrite", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "freePlayBestTimeWrite", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "playTimeBestTimeWrite", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "noMistakesBestTimeWrite", 0);
                PrefsWriter.putInt(positiveClick21.activity.prefs, "countryBrandRecordAnswerWrite", 0);
                PrefsWriter.putInt(positiveClick21.activity.prefs, "playTimeRecordAnswerWrite", 0);
                PrefsWriter.putInt(positiveClick21.activity.prefs, "noMistakesRecordAnswerWrite", 0);
                PrefsWriter.putInt(positiveClick21.activity.prefs, "freePlayRecordAnswerWrite", 0);
                PrefsWriter.putInt(positiveClick21.activity.prefs, "unlimitedRecordAnswerWrite", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "playTrueFalseTimeWrite", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "trueFalseBestTimeWrite", 0);
                PrefsWriter.putInt(positiveClick21.activity.prefs, "trueFalseRecordAnswerWrite", 0);
                // Per-category question counters, best times and records for the five category
                // screens follow.
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "playAllLogosQuestions", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "playFootballLogosQuestions", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "playCarLogosQuestions", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "playCountryFlagsQuestions", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "playAnimalsQuestions", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "allLogosBestTimeQuestions", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "footballLogosBestTimeQuestions", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "carLogosBestTimeQuestions", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "countryFlagsBestTimeQuestions", 0);
                HintTextFormatter.putLong(positiveClick21.activity.prefs, "animalsBestTimeQuestions", 0);
                PrefsWriter.putInt(positiveClick21.activity.prefs, "allLogosRecordAnswerQuestions", 0);
                PrefsWriter.putInt(positiveClick21.activity.prefs, "footballLogosRecordAnswerQuestions", 0);
                PrefsWriter.putInt(positiveClick21.activity.prefs, "carLogosRecordAnswerQuestions", 0);
                PrefsWriter.putInt(positiveClick21.activity.prefs, "countryFlagsRecordAnswerQuestions", 0);
                PrefsWriter.putInt(positiveClick21.activity.prefs, "animalsRecordAnswerQuestions", 0);
                // The toast appears after all the writes have been queued.
                Toast.makeText(positiveClick21.activity, positiveClick21.activity.getResources().getString(R.string.success_purchase), Toast.LENGTH_LONG).show();
                break;
            // Two-step hint for the unlimited screen, reached as holder.unlimited through an
            // UnlimitedHintMenuListener. It mixes naming styles: clickCount and decoySlot1/2, but
            // choiceButtonA..D.
            case 22:
                final UnlimitedHintMenuListener positiveClick22 = (UnlimitedHintMenuListener) holder;
                // For example, 8 hints become 6.
                positiveClick22.holder.unlimited.hints = positiveClick22.holder.unlimited.hints - 2;
                positiveClick22.holder.unlimited.hintsUsed = positiveClick22.holder.unlimited.hintsUsed + 2;
                // Updates that screen's hintCountView.
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick22.holder.unlimited.hints, "", positiveClick22.holder.unlimited.hintCountView);
                // Press counter for the unlimited screen.
                positiveClick22.holder.unlimited.clickCount++;
                // First press hides the choiceButton selected by decoySlot1.
                if(positiveClick22.holder.unlimited.clickCount == 1) {
                    if (positiveClick22.holder.unlimited.decoySlot1 == 0) positiveClick22.holder.unlimited.choiceButtonA.setVisibility(View.INVISIBLE);
                    else if (positiveClick22.holder.unlimited.decoySlot1 == 1) positiveClick22.holder.unlimited.choiceButtonB.setVisibility(View.INVISIBLE);
                    else if (positiveClick22.holder.unlimited.decoySlot1 == 2) positiveClick22.holder.unlimited.choiceButtonC.setVisibility(View.INVISIBLE);
                    else if (positiveClick22.holder.unlimited.decoySlot1 == 3) positiveClick22.holder.unlimited.choiceButtonD.setVisibility(View.INVISIBLE);
                } else if(positiveClick22.holder.unlimited.clickCount == 2) {
                    // Second press hides the button selected by decoySlot2.
                    if (positiveClick22.holder.unlimited.decoySlot2 == 0) positiveClick22.holder.unlimited.choiceButtonA.setVisibility(View.INVISIBLE);
                    else if (positiveClick22.holder.unlimited.decoySlot2 == 1) positiveClick22.holder.unlimited.choiceButtonB.setVisibility(View.INVISIBLE);
                    else if (positiveClick22.holder.unlimited.decoySlot2 == 2) positiveClick22.holder.unlimited.choiceButtonC.setVisibility(View.INVISIBLE);
                    else if (positiveClick22.holder.unlimited.decoySlot2 == 3) positiveClick22.holder.unlimited.choiceButtonD.setVisibility(View.INVISIBLE);
                } else {
                    // Third press answers through selectAnswer.
                    positiveClick22.holder.unlimited.selectAnswer(positiveClick22.holder.unlimited.correctIndex);
                }
                break;
            // Five-hint answer for the unlimited screen.
            case 23:
                final UnlimitedHintMenuListener positiveClick23 = (UnlimitedHintMenuListener) holder;
                positiveClick23.holder.unlimited.hints = positiveClick23.holder.unlimited.hints - 5;
                positiveClick23.holder.unlimited.hintsUsed = positiveClick23.holder.unlimited.hintsUsed + 5;
                HintTextFormatter.formatHints(new StringBuilder(), positiveClick23.holder.unlimited.hints, "", positiveClick23.holder.unlimited.hintCountView);
                // Answers at once with correctIndex.
                positiveClick23.holder.unlimited.selectAnswer(positiveClick23.holder.unlimited.correctIndex);
                break;
            // Stores which item was pressed so code holding the same AtomicInteger can read it
            // later. The atomic set makes the value visible from another thread as well.
            case 24:
                final AtomicInteger choice = (AtomicInteger) holder;
                // n is the value the dialog passed. For a list item this is its position, and for
                // a button it is the platform's negative button constant.
                choice.set(n);
                break;
            // Runs a caller-supplied ActionRunner, letting any dialog button trigger arbitrary
            // code without a dedicated case.
            case 25:
                final ActionRunner runner = (ActionRunner) this.holder;
                runner.run();
                break;
            // Reached for every action outside 0..25, so an unintended code opens the link instead
            // of failing.
            default:
                final LinkHolder linkHolder = (LinkHolder) this.holder;
                // Opens the holder's url with a second, fixed Uri passed as the other argument.
                // How the two are used is decided by Launcher.open.
                Launcher.open(linkHolder.url,
                        Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                break;
        }
    }
}
