/*
 * Click listener that forwards any click on its view to the fragment's onCloseRequested, whichever
 * view was clicked.
 */
package imagepreview;

import android.view.View;

public final class AddImageClickListener implements View.OnClickListener {
    public final AddImageFragment fragment;

    public AddImageClickListener(AddImageFragment addImageFragment) {
        this.fragment = addImageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.onCloseRequested();
    }
}
