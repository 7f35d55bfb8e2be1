/*
 * Adapts an onOpen callback for a single folder entry into a callback with no arguments, reading
 * the item from the stored FolderItemState.
 */
package app.panels;

import app.content.adapter.FolderItemState;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FolderItemOpen implements Function0 {
    public final Function1<FolderItem, Unit> onOpen;
    public final FolderItemState holder;

    public FolderItemOpen(Function1<? super FolderItem, Unit> onOpen, FolderItemState holder) {
        this.onOpen = (Function1<FolderItem, Unit>) onOpen;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // holder.folderItem is fetched on each call, so the value passed reflects the holder at
        // invoke time.
        FolderItem item =holder.folderItem;
        onOpen.invoke(item);
        return Unit.INSTANCE;
    }
}
