package graphics;

import java.util.ArrayList;

/** Stand-in for a library drawable that tints its items on animation. */
public class TintTarget {
    public final ArrayList tintedItems = new ArrayList();
}
