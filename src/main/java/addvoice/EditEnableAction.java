/*
 * Click handler that either routes the user to an upsell through the root router when the quota
 * limit is reached, or sets a captured Boolean state to true.
 */
package addvoice;

import app.monetization.UpsellSource;
import app.quota.ParcelableQuotaStatus;
import app.quota.ParcelableQuotaStatusKt;
import co.selnenia.blisskeyboard.ui.ContentActions;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditEnableAction implements Function0 {
    public final AddVoiceFragment fragment;
    public final MutableState quotaState;
    /**
     * Boolean state this handler only ever sets to true; resetting it to false is left to other
     * code that holds the same state.
     */
    public final MutableState visibleState;

    public EditEnableAction(AddVoiceFragment addVoiceFragment, MutableState mutableState, MutableState mutableState2) {
        this.fragment = addVoiceFragment;
        this.quotaState = mutableState;
        this.visibleState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (ParcelableQuotaStatusKt.isLimitReached((ParcelableQuotaStatus) this.quotaState.getValue())) {
            fragment.getRootRouter().setPendingMedia(UpsellSource.DeleteContent.INSTANCE, null, null);
        } else {
            Boolean visible = Boolean.TRUE;
            visibleState.setValue(visible);
        }
        return Unit.INSTANCE;
    }
}
