/*
 * Entry point that BaseComponentFragment casts its Hilt component to in order to inject
 * ShareBoardFragment.
 */
package app.board.sharing;

public interface FragmentInjector {
    void injectFragment(ShareBoardFragment fragment);
}
