package unnamed;

/** Stand-in for one kind of markdown AST node (a commonmark Node subclass, R8-renamed). */
public class GroupNode extends ChainLink {
    @Override
    public void accept(ClassLookup visitor) {
        visitor.e0(this);
    }
}
