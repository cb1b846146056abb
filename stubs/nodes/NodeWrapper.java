package nodes;

/** Stand-in for a library wrapper of a tree node. */
public class NodeWrapper {
    public final Node node;

    public NodeWrapper(Node node) {
        this.node = node;
    }
}
