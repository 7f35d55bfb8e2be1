/*
 * Defers an onSelect callback for one folder entry. The FolderItemState is held, and its item is
 * passed only when invoke runs.
 */
package app.panels;

import app.content.adapter.FolderItemState;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FolderItemSelect implements Function0 {
    public final Function1<FolderItem, Unit> onSelect;
    public final FolderItemState holder;

    public FolderItemSelect(Function1<? super FolderItem, Unit> onSelect, FolderItemState holder) {
        this.onSelect = (Function1<FolderItem, Unit>) onSelect;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Because the field is read here, each call selects the item the holder carries now, not
        // the one present at construction.
        FolderItem item =holder.folderItem;
        onSelect.invoke(item);
        return Unit.INSTANCE;
    }
}
