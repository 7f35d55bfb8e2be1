package app.teltabex;

/**
 * The fragment component type that HiltBoardFragmentW casts its component to on attach before a
 * RepliesBoardFragment is used; the fragment has no injected fields, so it declares nothing.
 */
public interface BoardAccessEvent {
}
