package factory;

/** Stand-in for a lifecycle ViewModelProvider.Factory. */
public class TypedFactory {
    public final int kind;

    public TypedFactory(int kind) {
        this.kind = kind;
    }
}
