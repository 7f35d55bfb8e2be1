package app.teltabex;

/**
 * The fragment component type that HiltBoardFragmentV casts its component to on attach before a
 * FirstBoardFlowFragment is used; the fragment has no injected fields, so it declares nothing.
 */
public interface AddItemsContinuation {
}
