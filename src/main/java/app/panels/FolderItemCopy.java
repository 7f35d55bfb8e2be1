/*
 * Wraps an onCopy callback and a FolderItemState, so a handler with no arguments can hand over the
 * holder's folder item when invoked.
 */
package app.panels;

import app.content.adapter.FolderItemState;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FolderItemCopy implements Function0 {
    public final Function1<FolderItem, Unit> onCopy;
    public final FolderItemState holder;

    public FolderItemCopy(Function1<? super FolderItem, Unit> onCopy, FolderItemState holder) {
        this.onCopy = (Function1<FolderItem, Unit>) onCopy;
        this.holder = holder;

    }

    @Override
    public final Object invoke() {
        // The item is read at call time, not at construction, so a folderItem the holder changed
        // later is the one passed.
        FolderItem item = holder.folderItem;
        this.onCopy.invoke(item);
        return Unit.INSTANCE;
    }
}
