/*
 * Primary share handler. Under quota, it asks the view model to prepare the fragment's folder item
 * for sharing. Over quota, it has the view model show the share-limit popup rather than routing to
 * an upsell.
 */
package addvoice;

import app.quota.QuotaStatus;
import app.quota.QuotaStatusKt;
import androidx.compose.runtime.MutableState;
import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemPrimaryAction implements Function0 {
    public final AddVoiceFragment fragment;
    public final MutableState quotaState;

    public ItemPrimaryAction(AddVoiceFragment addVoiceFragment, MutableState mutableState) {
        this.fragment = addVoiceFragment;
        this.quotaState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // This checks the limit with QuotaStatus and QuotaStatusKt, not the parcelable variant, so
        // the captured state must hold a QuotaStatus or the cast fails.
        boolean limitReached = QuotaStatusKt.isLimitReached((QuotaStatus) quotaState.getValue());
        AddVoiceFragment fragment = this.fragment;
        if (limitReached) {
            fragment.getViewModel().showShareLimitPopup();
        } else {
            FolderItem item = fragment.folderItem;
            if (item != null) {
                fragment.getViewModel().prepareContentForSharing(item);
            }
        }
        return Unit.INSTANCE;
    }
}
