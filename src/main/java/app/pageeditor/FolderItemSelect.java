/*
 * Invoking this passes the captured folder item to onClick and returns Unit. It forwards the item
 * even when the item has no id.
 */
package app.pageeditor;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FolderItemSelect implements Function0 {
    public final Function1 onClick;
    public final FolderItem item;

    public FolderItemSelect(FolderItem item, Function1 onClick) {
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        onClick.invoke(item);
        return Unit.INSTANCE;
    }
}
