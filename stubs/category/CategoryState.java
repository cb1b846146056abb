package category;

/** Stand-in for the Open Measurement SDK's device-category state. */
public final class CategoryState {
    public static int category;

    private CategoryState() {
    }
}
