/*
 * Callback that calls hideShareLimitPopup with true on the preview fragment's image view model and
 * returns Unit; ImagePreviewContent passes it to showConfirmDialog.
 */
package imagepreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnableLoadingCallback implements Function0 {
    public final ImagePreviewFragment fragment;

    public EnableLoadingCallback(ImagePreviewFragment imagePreviewFragment) {
        this.fragment = imagePreviewFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.getImageViewModel().hideShareLimitPopup(true);
        return Unit.INSTANCE;
    }
}
