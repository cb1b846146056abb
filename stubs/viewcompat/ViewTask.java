package viewcompat;

import android.view.View;

/** Stand-in for AndroidX core's posted show-keyboard task. */
public class ViewTask implements Runnable {
    public final View view;
    public final int kind;

    public ViewTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    /**
     * Does nothing, whereas the AndroidX task asks the input method manager to show the keyboard.
     */
    @Override
    public void run() {
    }
}
