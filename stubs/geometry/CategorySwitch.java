package geometry;

/** Stand-in for the Open Measurement SDK's device-category switch map. */
public final class CategorySwitch {
    public static final int[] ordinalMap = new int[3];

    private CategorySwitch() {
    }
}
