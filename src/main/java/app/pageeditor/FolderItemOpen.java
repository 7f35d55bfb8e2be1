/*
 * Callback that passes its stored folder item to onClick on every run. Unlike FolderItemIdClick,
 * it does no null-id check.
 */
package app.pageeditor;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FolderItemOpen implements Function0 {
    public final Function1 onClick;
    public final FolderItem item;

    /**
     * The constructor takes the item first, even though onClick is the first field.
     */
    public FolderItemOpen(FolderItem item, Function1 onClick) {
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        onClick.invoke(item);
        return Unit.INSTANCE;
    }
}
