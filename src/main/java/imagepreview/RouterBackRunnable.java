/*
 * Runnable that reports a null value to the add-image fragment's router through IntegerListener;
 * the cast throws if the router does not implement it.
 */
package imagepreview;

import app.boards.ui2.IntegerListener;

public final class RouterBackRunnable implements Runnable {
    public final AddImageFragment fragment;

    public RouterBackRunnable(AddImageFragment addImageFragment) {
        this.fragment = addImageFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((IntegerListener) this.fragment.getRouter()).onValueChanged(null);
    }
}
