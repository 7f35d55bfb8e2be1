/*
 * Turns an onEdit callback that takes a folder item into a callback with no arguments, fed from
 * the stored FolderItemState.
 */
package app.panels;

import app.content.adapter.FolderItemState;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FolderItemEdit implements Function0 {
    public final Function1<FolderItem, Unit> onEdit;
    public final FolderItemState holder;

    public FolderItemEdit(Function1<? super FolderItem, Unit> onEdit, FolderItemState holder) {
        this.onEdit = (Function1<FolderItem, Unit>) onEdit;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // The item is looked up on every invoke, so repeated calls follow any change to
        // holder.folderItem.
        FolderItem item =holder.folderItem;
        onEdit.invoke(item);
        return Unit.INSTANCE;
    }
}
