/*
 * Final FragmentException subtype; its constructor forwards the FragmentManager and cause
 * unchanged.
 */
package app.exception;



import androidx.fragment.app.FragmentManager;

public final class NoteRoute extends FragmentException {

    public NoteRoute(FragmentManager fragmentManager, String cause) {
        super(fragmentManager, cause);
    }
}
