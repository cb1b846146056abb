/*
 * Both tint methods are empty.
 */
package drawable;

import android.content.res.ColorStateList;

import graphics.TintTarget;

/** Stand-in for a library tint helper. */
public final class TintHelper {
    private TintHelper() {
    }

    public static void applyTintList(TintTarget target, ColorStateList tintList) {
    }

    public static void applyTint(TintTarget target, int color) {
    }
}
