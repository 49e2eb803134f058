package unnamed;

/** Stand-in for one kind of markdown AST node (a commonmark Node subclass, R8-renamed). */
public class ChildNode extends ChainLink {
    @Override
    public void accept(ClassLookup visitor) {
        visitor.R(this);
    }
}
