/*
 * Copy handler for the fragment's folder item. When the captured quota state reports the limit, it
 * opens the copy-content upsell. Otherwise it routes a one-item list to the board router, along
 * with the source board's name and id. It is the only routing action here that picks its behaviour
 * from the fragment's viewOnly flag.
 */
package addvoice;

import app.boards.ui2.BoardView;
import app.quota.ParcelableQuotaStatus;
import app.quota.ParcelableQuotaStatusKt;
import app.video.UrlTextKt;
import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import co.selnenia.blisskeyboard.ui.ContentActions;
import androidx.compose.runtime.MutableState;
import dorvotro.DorvoTroBehaviour.FolderAction;
import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.monetization.UpsellSource;

public final class ItemShareAction implements Function0 {
    public final AddVoiceFragment fragment;
    public final MutableState quotaState;

    public ItemShareAction(AddVoiceFragment addVoiceFragment, MutableState mutableState) {
        this.fragment = addVoiceFragment;
        this.quotaState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean limitReached = ParcelableQuotaStatusKt.isLimitReached((ParcelableQuotaStatus) this.quotaState.getValue());
        AddVoiceFragment fragment = this.fragment;
        String noId = null;
        if (limitReached) {
            fragment.getRootRouter().setPendingMedia(UpsellSource.CopyContent.INSTANCE, null, null);
        } else {
            FolderItem item = fragment.folderItem;
            if (item != null) {
                BoardView router = fragment.getRouter();
                List items = CollectionsKt.listOf(item);
                // Example: viewOnly true gives VIEW_ONLY_KEY and false gives COPY_KEY; every other
                // argument of the moveItems call is the same in both cases.
                FolderAction behaviour = fragment.viewOnly ? FolderAction.VIEW_ONLY_KEY : FolderAction.COPY_KEY;
                String boardKey = fragment.getViewModel().boardContext.getBoardKey();
                // extractName and extractId each run only when the board key is non-null;
                // otherwise null is passed in their place.
                String boardName = boardKey != null ? UrlTextKt.extractName(boardKey) : null;
                String boardKeyForId = fragment.getViewModel().boardContext.getBoardKey();
                // The final argument is null, so unlike ItemInfoShareAction this passes no
                // shortcut.
                router.moveItems(items, behaviour, boardName, boardKeyForId != null ? UrlTextKt.extractId(boardKeyForId) : noId, fragment.getViewModel().boardContext.getBoardSource(), null);
            }
        }
        return Unit.INSTANCE;
    }
}
