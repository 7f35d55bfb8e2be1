/*
 * Handler that adds the fragment's folder item to the user's boards with the
 * VIEW_ONLY_KEY_WITH_SHORTCUT behaviour, or opens the shared-folder copy upsell when the limit is
 * reached. Unlike the move and share actions, the limit comes from the fragment's limitReached
 * field, not a Compose state. Before routing, it logs an analytics event carrying the item's type
 * name.
 */
package addvoice;

import analytics2.AnalyticsHelper;
import app.analytics2.AddToMyBoardsClickEvent;
import app.boards.ui2.BoardView;
import app.video.UrlTextKt;
import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import dorvotro.DorvoTroBehaviour.FolderAction;
import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.monetization.UpsellSource;
import co.selnenia.blisskeyboard.ui.ContentActions;

public final class ItemInfoShareAction implements Function0 {
    public final AddVoiceFragment fragment;

    public ItemInfoShareAction(AddVoiceFragment addVoiceFragment) {
        this.fragment = addVoiceFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AddVoiceFragment fragment = this.fragment;
        boolean limitReached = fragment.limitReached;
        // Null fallback for the board id, used when the board context has no key.
        String noId = null;
        if (limitReached) {
            fragment.getRootRouter().setPendingMedia(UpsellSource.CopyContentSharedFolder.INSTANCE, null, null);
        } else {
            FolderItem item = fragment.folderItem;
            // With no folder item nothing happens, not even the analytics event.
            if (item != null) {
                AddToMyBoardsClickEvent event = new AddToMyBoardsClickEvent(item.getType().getTypeName());
                AnalyticsHelper.logAnalyticsEvent(event, false);
                BoardView router = fragment.getRouter();
                List items = CollectionsKt.listOf(item);
                FolderAction behaviour = FolderAction.VIEW_ONLY_KEY_WITH_SHORTCUT;
                String boardKey = fragment.getViewModel().boardContext.getBoardKey();
                String boardName = boardKey != null ? UrlTextKt.extractName(boardKey) : null;
                String boardKeyForId = fragment.getViewModel().boardContext.getBoardKey();
                // The board key is read twice, once for the name and once for the id, and neither
                // extraction runs when it is null. The fragment's shortcut goes in as the last
                // argument.
                router.moveItems(items, behaviour, boardName, boardKeyForId != null ? UrlTextKt.extractId(boardKeyForId) : noId, fragment.getViewModel().boardContext.getBoardSource(), fragment.shortcut);
            }
        }
        return Unit.INSTANCE;
    }
}
