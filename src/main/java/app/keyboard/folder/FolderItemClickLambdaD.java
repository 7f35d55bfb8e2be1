/*
 * A no-argument click callback: it takes folderItem from the stored FolderItemState and gives it
 * to onSelect, then returns Unit.
 */
package app.keyboard.folder;

import app.content.adapter.FolderItemState;
import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FolderItemClickLambdaD implements Function0 {
    public final Function1 onSelect;
    public final FolderItemState state;

    public FolderItemClickLambdaD(Function1 onSelect, FolderItemState folderItemState) {
        this.onSelect = onSelect;
        this.state = folderItemState;
    }

    @Override
    public final Object invoke() {
        // The state is read at call time, so onSelect gets whatever folderItem holds when the
        // callback fires.
        FolderItem folderItem = this.state.folderItem;
        this.onSelect.invoke(folderItem);
        return Unit.INSTANCE;
    }
}
