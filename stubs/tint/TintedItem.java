package tint;

/** Stand-in for a library item with tint information. */
public class TintedItem {
    public TintInfo info;
}
