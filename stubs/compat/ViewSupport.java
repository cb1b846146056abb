package compat;

import java.util.WeakHashMap;

/** Stand-in for AndroidX core ViewCompat's static view map. */
public final class ViewSupport {
    public static WeakHashMap viewMap;

    private ViewSupport() {
    }
}
