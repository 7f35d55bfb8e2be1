/*
 * Click handler that reads two Compose states captured at construction. It reads the quota status
 * to decide between the edit-content upsell and edit mode, and it writes the recorder state to
 * enter editing.
 */
package addvoice;

import app.monetization.UpsellSource;
import app.quota.ParcelableQuotaStatus;
import app.quota.ParcelableQuotaStatusKt;
import co.selnenia.blisskeyboard.ui.ContentActions;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditClickAction implements Function0 {
    public final AddVoiceFragment fragment;
    /**
     * The quota status is read on every click, so changes made after construction are seen. It is
     * cast to ParcelableQuotaStatus, so it must hold that type.
     */
    public final MutableState quotaState;
    public final MutableState recorderState;

    public EditClickAction(AddVoiceFragment addVoiceFragment, MutableState mutableState, MutableState mutableState2) {
        this.fragment = addVoiceFragment;
        this.quotaState = mutableState;
        this.recorderState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (ParcelableQuotaStatusKt.isLimitReached((ParcelableQuotaStatus) quotaState.getValue())) {
            // Over quota: show the upsell instead of entering edit mode
            fragment.getRootRouter().setPendingMedia(UpsellSource.ContentEdit.INSTANCE, null, null);
        } else {
            // Only reached under quota. The new value goes into the shared MutableState, which
            // other holders of that state observe.
            ContentMode editing = RecorderState.EDITING;
            recorderState.setValue(editing);
        }
        return Unit.INSTANCE;
    }
}
