/*
 * Dialog button listener whose action is fixed by the mode given at construction: mode 1 dismisses
 * the clicked dialog, and every other mode does nothing.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissDialogClickListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
           case 1:
                dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
