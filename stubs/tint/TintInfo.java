package tint;

import android.content.res.ColorStateList;

/** Stand-in for a library tint (colour list and state). */
public class TintInfo {
    public ColorStateList tintList;
    public int[] state;
}
