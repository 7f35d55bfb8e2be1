/*
 * Injection entry point that InjectableFragment.inject calls with itself cast to
 * BoardNavigationFragment.
 */
package app.boards.ui2;

public interface ComponentInjector {
    void inject(BoardNavigationFragment fragment);
}
