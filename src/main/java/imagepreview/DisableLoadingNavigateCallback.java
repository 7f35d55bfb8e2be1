/*
 * Callback that calls hideShareLimitPopup with false, then hands the root router the
 * daily-share-limit upsell source with null extra arguments, and returns Unit.
 */
package imagepreview;

import app.monetization.UpsellSource;
import co.selnenia.blisskeyboard.ui.ContentActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DisableLoadingNavigateCallback implements Function0 {
    public final ImagePreviewFragment fragment;

    public DisableLoadingNavigateCallback(ImagePreviewFragment imagePreviewFragment) {
        this.fragment = imagePreviewFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.getImageViewModel().hideShareLimitPopup(false);
        this.fragment.getRootRouter().setPendingMedia(UpsellSource.DailyShareLimitReached.INSTANCE, null, null);
        return Unit.INSTANCE;
    }
}
