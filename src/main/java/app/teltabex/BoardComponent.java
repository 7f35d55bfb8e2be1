package app.teltabex;

/**
 * The fragment component type that HiltBoardFragmentX casts its component to on attach before a
 * TeltaBexFragment is used; the fragment has no injected fields, so it declares nothing.
 */
public interface BoardComponent {
}
