/*
 * Pairs an onDelete callback with a FolderItemState. Each invoke passes the holder's current
 * folderItem to that callback and returns Unit.
 */
package app.panels;

import app.content.adapter.FolderItemState;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FolderItemDelete implements Function0 {
    public final Function1<FolderItem, Unit> onDelete;
    public final FolderItemState holder;

    public FolderItemDelete(Function1<? super FolderItem, Unit> onDelete, FolderItemState holder) {
        // The unchecked cast only narrows the declared wildcard type so the field accepts a
        // FolderItem; the same callback object is stored.
        this.onDelete = (Function1<FolderItem, Unit>) onDelete;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        FolderItem item = holder.folderItem;
        this.onDelete.invoke(item);
        return Unit.INSTANCE;
    }
}
