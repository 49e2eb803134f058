package unnamed;

/** Stand-in for a markdown AST visitor (commonmark's Visitor, R8-renamed): one visit per node kind. */
public interface ClassLookup {
    void R(ChildNode node);

    void e0(GroupNode node);

    void g0(MarkerNode node);

    void m0(ScopeNode node);
}
