/*
 * Binds an onHide callback to a FolderItemState. Invoking it forwards the holder's folderItem as
 * it is at that moment, then returns Unit.
 */
package app.panels;

import app.content.adapter.FolderItemState;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FolderItemHide implements Function0 {
    public final Function1<FolderItem, Unit> onHide;
    public final FolderItemState holder;

    public FolderItemHide(Function1<? super FolderItem, Unit> onHide, FolderItemState holder) {
        // The cast narrows the wildcard parameter type so the stored callback can be invoked with
        // a FolderItem.
        this.onHide = (Function1<FolderItem, Unit>) onHide;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        FolderItem item = holder.folderItem;
        this.onHide.invoke(item);
        return Unit.INSTANCE;
    }
}
