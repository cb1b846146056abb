package nodes;

/** Stand-in for a library tree node. */
public class Node {
    public Object parent;
}
