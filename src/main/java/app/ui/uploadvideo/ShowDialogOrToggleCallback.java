/*
 * Chooses one of two outcomes from the quota state. When isPremium is true, it sets pending media
 * on the root router with the DeleteContent upsell source; otherwise it sets the dialog flag to
 * true.
 */
package app.ui.uploadvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ShowDialogOrToggleCallback implements Function0 {
    public final VideoPreviewFragment fragment;
    public final MutableState quotaState;
    public final MutableState dialogVisible;

    public ShowDialogOrToggleCallback(VideoPreviewFragment fragment, MutableState quotaState, MutableState dialogVisible) {
        this.fragment = fragment;
        this.quotaState = quotaState;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke() {
        // quotaState must hold a ParcelableQuotaStatus, or the cast throws ClassCastException.
        if (app.quota.ParcelableQuotaStatusKt.isPremium((app.quota.ParcelableQuotaStatus) quotaState.getValue())) {
            fragment.getRootRouter().setPendingMedia(app.monetization.UpsellSource.DeleteContent.INSTANCE, null, null);
        } else {
            Boolean visible = Boolean.TRUE;
            dialogVisible.setValue(visible);
        }
        return Unit.INSTANCE;
    }
}
