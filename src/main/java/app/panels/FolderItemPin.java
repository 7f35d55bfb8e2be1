/*
 * Pairs an onPin callback with a FolderItemState. Each invoke forwards the holder's current
 * folderItem to onPin and returns Unit.
 */
package app.panels;

import app.content.adapter.FolderItemState;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FolderItemPin implements Function0 {
    public final Function1<FolderItem, Unit> onPin;
    public final FolderItemState holder;

    public FolderItemPin(Function1<? super FolderItem, Unit> onPin, FolderItemState holder) {
        // The unchecked cast narrows the wildcard type so onPin can take a FolderItem; the
        // callback itself is stored as given.
        this.onPin = (Function1<FolderItem, Unit>) onPin;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        FolderItem item = holder.folderItem;
        this.onPin.invoke(item);
        return Unit.INSTANCE;
    }
}
