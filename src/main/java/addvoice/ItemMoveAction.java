/*
 * Move handler for the fragment's folder item. When the captured quota state reports the limit, it
 * opens the move-content upsell. Otherwise it asks the board router to move a one-item list with
 * the MOVE_KEY behaviour. The source board's name and id are both parsed from the view model's
 * board context key.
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

public final class ItemMoveAction implements Function0 {
    public final AddVoiceFragment fragment;
    public final MutableState quotaState;

    public ItemMoveAction(AddVoiceFragment addVoiceFragment, MutableState mutableState) {
        this.fragment = addVoiceFragment;
        this.quotaState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The quota is read from the captured state on every click, so a change made after
        // construction is seen.
        boolean limitReached = ParcelableQuotaStatusKt.isLimitReached((ParcelableQuotaStatus) this.quotaState.getValue());
        AddVoiceFragment fragment = this.fragment;
        String noId = null;
        if (limitReached) {
            fragment.getRootRouter().setPendingMedia(UpsellSource.MoveContent.INSTANCE, null, null);
        } else {
            FolderItem item = fragment.folderItem;
            // If there is no folder item, the click silently does nothing.
            if (item != null) {
                BoardView router = fragment.getRouter();
                List items = CollectionsKt.listOf(item);
                FolderAction behaviour = FolderAction.MOVE_KEY;
                String boardKey = fragment.getViewModel().boardContext.getBoardKey();
                String boardName = boardKey != null ? UrlTextKt.extractName(boardKey) : null;
                String boardKeyForId = fragment.getViewModel().boardContext.getBoardKey();
                // The name and id both come from the same board key, and each is null when the key
                // is missing. The last argument is null, so no shortcut is passed.
                router.moveItems(items, behaviour, boardName, boardKeyForId != null ? UrlTextKt.extractId(boardKeyForId) : noId, fragment.getViewModel().boardContext.getBoardSource(), null);
            }
        }
        return Unit.INSTANCE;
    }
}
