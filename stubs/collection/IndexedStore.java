package collection;

/** Stand-in for AndroidX collection's SparseArrayCompat (its size and values). */
public class IndexedStore {
    public int size;
    public Object[] values = new Object[10];
}
