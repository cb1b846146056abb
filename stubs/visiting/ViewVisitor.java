package visiting;

/** Stand-in for the Open Measurement SDK's processor-callback interface. */
public interface ViewVisitor {
}
