/*
 * Holds view, kind; controller starts null.
 */
package viewcompat;

import android.view.View;
import android.view.WindowInsetsController;

/** Stand-in for AndroidX core's SoftwareKeyboardControllerCompat API 30 implementation. */
public class InsetsControllerImpl {
    public View view;
    public WindowInsetsController controller;
    public final int kind;

    public InsetsControllerImpl(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
