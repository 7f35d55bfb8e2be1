/*
 * Abstract FragmentException base shared by EmailRoute, FileRoute and ImageRoute; it forwards both
 * arguments.
 */
package app.exception;



import androidx.fragment.app.FragmentManager;

public abstract class ListRoute extends FragmentException {

    public ListRoute(FragmentManager fragmentManager, String cause) {
        super(fragmentManager, cause);
    }
}
