/*
 * Adapts an onShare callback into a callback with no arguments that shares the folder item
 * currently held by the stored FolderItemState.
 */
package app.panels;

import app.content.adapter.FolderItemState;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FolderItemShare implements Function0 {
    public final Function1<FolderItem, Unit> onShare;
    public final FolderItemState holder;

    public FolderItemShare(Function1<? super FolderItem, Unit> onShare, FolderItemState holder) {
        this.onShare = (Function1<FolderItem, Unit>) onShare;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // The item is read on every invoke, so a later change to holder.folderItem is what gets
        // shared.
        FolderItem item = holder.folderItem;
        onShare.invoke(item);
        return Unit.INSTANCE;
    }
}
