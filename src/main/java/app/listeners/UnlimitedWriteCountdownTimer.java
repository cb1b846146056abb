/*
 * Runs a one-shot countdown for the unlimited writing game, and all of its work is done in
 * onFinish, chosen by mode. Mode 0 lasts one second and then resets the board for the next
 * question. It clears the answer, shows the 21 letter buttons and both layouts, gives the 30
 * answer slots the same size and margins, and zeroes the 30 slot states. It then calls
 * showNextQuestion, prepareQuestion and startRound in that order. Mode 1 lasts half a second, and
 * any mode other than 0 only applies a drawable when it ends; ticks do nothing.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.soldemex.loqo.quiz.guess.brand.UnlimitedWrite;

public final class UnlimitedWriteCountdownTimer extends CountDownTimer {
    /**
     * 0 selects the full board reset in onFinish; any other value only applies the drawable.
     */
    public final int mode;
    public final UnlimitedWrite activity;

    // Mode 1 runs for half a second, every other mode for one second
    public UnlimitedWriteCountdownTimer(UnlimitedWrite unlimitedWrite, int i) {
        // The interval equals the total length, so the timer serves only as a single end event
        // after 500 or 1000 ms, not as a periodic tick.
        super(i == 1 ? 500L : 1000L, i == 1 ? 500L : 1000L);
        this.mode = i;
        this.activity = unlimitedWrite;
    }

    private final void setIntervalMillis(long j) {
    }

    private final void setTotalMillis(long j) {
    }

    @Override
    public final void onFinish() {
        int i = this.mode;
        UnlimitedWrite unlimitedWrite = this.activity;
        switch (i) {
            case 0:
                // Reset the board: show all letters, resize the answer slots and clear their state
                unlimitedWrite.currentAnswer = "";
                // The same drawable ID is applied in both branches, and here it comes before the
                // board is rebuilt.
                unlimitedWrite.applyDrawable(2131231122);
                // 0 is View.VISIBLE, so any letter button hidden while the last answer was being
                // typed shows again.
                unlimitedWrite.letterButton1.setVisibility(0);
                unlimitedWrite.letterButton2.setVisibility(0);
                unlimitedWrite.letterButton3.setVisibility(0);
                unlimitedWrite.letterButton4.setVisibility(0);
                unlimitedWrite.letterButton5.setVisibility(0);
                unlimitedWrite.letterButton6.setVisibility(0);
                unlimitedWrite.letterButton7.setVisibility(0);
                unlimitedWrite.letterButton8.setVisibility(0);
                unlimitedWrite.letterButton9.setVisibility(0);
                unlimitedWrite.letterButton10.setVisibility(0);
                unlimitedWrite.letterButton11.setVisibility(0);
                unlimitedWrite.letterButton12.setVisibility(0);
                unlimitedWrite.letterButton13.setVisibility(0);
                unlimitedWrite.letterButton14.setVisibility(0);
                unlimitedWrite.letterButton15.setVisibility(0);
                unlimitedWrite.letterButton16.setVisibility(0);
                unlimitedWrite.letterButton17.setVisibility(0);
                unlimitedWrite.letterButton18.setVisibility(0);
                unlimitedWrite.letterButton19.setVisibility(0);
                unlimitedWrite.letterButton20.setVisibility(0);
                unlimitedWrite.letterButton21.setVisibility(0);
                // Unit 1 is dip, so the slots become 25dp squares with 2dp margins, and the cast
                // drops fractions. At density 2.0 that is 50px and 4px. At density 1.5, 37.5
                // becomes 37px and the margin 3px.
                int applyDimension = (int) TypedValue.applyDimension(1, 25.0f, unlimitedWrite.getResources().getDisplayMetrics());
                int applyDimension2 = (int) TypedValue.applyDimension(1, 2.0f, unlimitedWrite.getResources().getDisplayMetrics());
                // One params object is handed to all 30 slots, so every slot gets the identical
                // size and margins.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(applyDimension, applyDimension);
                layoutParams.setMargins(applyDimension2, applyDimension2, applyDimension2, applyDimension2);
                unlimitedWrite.answerSlot1.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot2.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot3.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot4.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot5.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot6.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot7.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot8.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot9.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot10.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot11.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot12.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot13.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot14.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot15.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot16.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot17.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot18.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot19.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot20.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot21.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot22.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot23.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot24.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot25.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot26.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot27.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot28.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot29.setLayoutParams(layoutParams);
                unlimitedWrite.answerSlot30.setLayoutParams(layoutParams);
                // Asks for a new layout pass so that the changed slot sizes take effect.
                unlimitedWrite.answerSlot30.requestLayout();
                unlimitedWrite.answerLayout.setVisibility(0);
                // showNextQuestion runs before the slot states are zeroed, and prepareQuestion and
                // startRound run after. Moving these calls changes which of them sees the states
                // left from the previous question.
                unlimitedWrite.showNextQuestion();
                unlimitedWrite.lettersLayout.setVisibility(0);
                // Each of the 30 slot states returns to 0 for the new question.
                unlimitedWrite.slotState1 = 0;
                unlimitedWrite.slotState2 = 0;
                unlimitedWrite.slotState3 = 0;
                unlimitedWrite.slotState4 = 0;
                unlimitedWrite.slotState5 = 0;
                unlimitedWrite.slotState6 = 0;
                unlimitedWrite.slotState7 = 0;
                unlimitedWrite.slotState8 = 0;
                unlimitedWrite.slotState9 = 0;
                unlimitedWrite.slotState10 = 0;
                unlimitedWrite.slotState11 = 0;
                unlimitedWrite.slotState12 = 0;
                unlimitedWrite.slotState13 = 0;
                unlimitedWrite.slotState14 = 0;
                unlimitedWrite.slotState15 = 0;
                unlimitedWrite.slotState16 = 0;
                unlimitedWrite.slotState17 = 0;
                unlimitedWrite.slotState18 = 0;
                unlimitedWrite.slotState19 = 0;
                unlimitedWrite.slotState20 = 0;
                unlimitedWrite.slotState21 = 0;
                unlimitedWrite.slotState22 = 0;
                unlimitedWrite.slotState23 = 0;
                unlimitedWrite.slotState24 = 0;
                unlimitedWrite.slotState25 = 0;
                unlimitedWrite.slotState26 = 0;
                unlimitedWrite.slotState27 = 0;
                unlimitedWrite.slotState28 = 0;
                unlimitedWrite.slotState29 = 0;
                unlimitedWrite.slotState30 = 0;
                // startRound comes last, once the board, the slots and the question are all
                // prepared.
                unlimitedWrite.prepareQuestion();
                unlimitedWrite.startRound();
                return;
            default:
                int i2 = UnlimitedWrite.counter;
                // Mode 1 and any other mode except 0 stop here after changing the drawable, with
                // no board reset and no new question.
                unlimitedWrite.applyDrawable(2131231122);
                return;
        }
    }

    @Override
    public final void onTick(long j) {
        // Ticks carry no work for either mode.
        int i = this.mode;
    }
}
