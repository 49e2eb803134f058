package unnamed;

/** Stand-in for a markdown AST node (commonmark's Node, R8-renamed): linked children, accepted by a visitor. */
public abstract class ChainLink {
    public ChainLink firstChild;
    public ChainLink next;

    public abstract void accept(ClassLookup visitor);
}
