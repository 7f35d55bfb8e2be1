/*
 * Final GroupRoute subtype; its constructor passes both arguments straight to the parent.
 */
package app.exception;



import androidx.fragment.app.FragmentManager;

public final class HomeRoute extends GroupRoute {

    public HomeRoute(FragmentManager fragmentManager, String cause) {
        super(fragmentManager, cause);
    }
}
