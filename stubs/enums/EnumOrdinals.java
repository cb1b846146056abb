package enums;

/** Stand-in for the Open Measurement SDK's enum-ordinal lookup. */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
