/*
 * Binds an onRename callback to a FolderItemState. On invoke it passes the holder's present
 * folderItem to the callback and returns Unit.
 */
package app.panels;

import app.content.adapter.FolderItemState;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FolderItemRename implements Function0 {
    public final Function1<FolderItem, Unit> onRename;
    public final FolderItemState holder;

    public FolderItemRename(Function1<? super FolderItem, Unit> onRename, FolderItemState holder) {
        // The cast narrows the wildcard parameter type so the field can be called with a
        // FolderItem directly.
        this.onRename = (Function1<FolderItem, Unit>) onRename;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        FolderItem item = holder.folderItem;
        this.onRename.invoke(item);
        return Unit.INSTANCE;
    }
}
