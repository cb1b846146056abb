package nodes;

/** Stand-in for a library factory interface. */
public interface Factory {
    Object create();
}
