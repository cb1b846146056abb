package app.listeners;

import android.view.View;

/**
 * Rows of the options dialog of PlayQuestionsCountryFlags: 0 opens GetHints, 1 and 2 spend 2 and
 * 5 hints (DialogOptionListener 15 and 16), 3 gives up, any other mode closes the dialog.
 */
public final class FlagsMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final FlagsClickListener holder;

    public FlagsMenuClickListener(FlagsClickListener holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        AllLogosOwner.onRow(this, this.holder.activity, this.mode, 15);
    }
}
