/*
 * Abstract FragmentException base shared by DocumentRoute and HomeRoute; it only forwards both
 * arguments.
 */
package app.exception;



import androidx.fragment.app.FragmentManager;

public abstract class GroupRoute extends FragmentException {

    public GroupRoute(FragmentManager fragmentManager, String cause) {
        super(fragmentManager, cause);
    }
}
