/*
 * Forwards a dialog result to the fragment's preview view model, which confirms only on
 * BUTTON_POSITIVE and ignores all other values.
 */
package app.ui.uploadvideo

import android.content.DialogInterface.BUTTON_POSITIVE
import app.observer.Listener

public class DismissResultListener(private val fragment: VideoPreviewFragment) :
    Listener<Int> {
    public override fun onChanged(value: Int) {
        when(value) {
            BUTTON_POSITIVE -> fragment.previewViewModel.onResultConfirmed()
        }
    }
}
