/*
 * Click callback that forwards its folder item to onClick, and skips the call when the item's id
 * is null.
 */
package app.pageeditor;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FolderItemIdClick implements Function0 {
    public final FolderItem item;
    public final Function1 onClick;

    public FolderItemIdClick(FolderItem item, Function1 onClick) {
        this.item = item;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        // item must be non-null, since getId is called on it.
        FolderItem item = this.item;
        // Only items that already have an id are clickable
        if (item.getId() != null) {
            // The whole item is passed to onClick, not just its id.
            onClick.invoke(item);
        }
        return Unit.INSTANCE;
    }
}
