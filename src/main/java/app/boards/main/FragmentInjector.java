/*
 * HiltRouterFragment casts its generated component to this type to fill in a MainFragment's
 * dependencies.
 */
package app.boards.main;

public interface FragmentInjector {
    void injectFragment(MainFragment mainFragment);
}
