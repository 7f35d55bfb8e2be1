/*
 * Wraps an onRemove callback and a FolderItemState, so a callback with no arguments can remove
 * whichever item the holder carries when it fires.
 */
package app.panels;

import app.content.adapter.FolderItemState;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FolderItemRemove implements Function0 {
    public final Function1<FolderItem, Unit> onRemove;
    public final FolderItemState holder;

    public FolderItemRemove(Function1<? super FolderItem, Unit> onRemove, FolderItemState holder) {
        this.onRemove = (Function1<FolderItem, Unit>) onRemove;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // The lookup happens per invoke, so an item that changed after construction is the one
        // handed to onRemove.
        FolderItem item = holder.folderItem;
        onRemove.invoke(item);
        return Unit.INSTANCE;
    }
}
