/*
 * Click handler that reports a null value to the preview fragment's router, which must implement
 * IntegerListener or the cast throws ClassCastException.
 */
package imagepreview;

import android.view.View;

import app.boards.ui2.IntegerListener;

public final class RouterBackListener implements View.OnClickListener {
    public final ImagePreviewFragment fragment;

    public RouterBackListener(ImagePreviewFragment imagePreviewFragment) {
        this.fragment = imagePreviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((IntegerListener) this.fragment.getRouter()).onValueChanged(null);
    }
}
