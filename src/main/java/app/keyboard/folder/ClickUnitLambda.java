/*
 * A no-argument callback that hands the stored FolderItemState itself, not its FolderItem, to the
 * stored onClick function and returns Unit; the state is fixed when the object is built.
 */
package app.keyboard.folder;

import app.content.adapter.FolderItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickUnitLambda implements Function0 {
    public final Function1 onClick;
    public final FolderItemState state;

    public ClickUnitLambda(Function1 onClick, FolderItemState folderItemState) {
        this.onClick = onClick;
        this.state = folderItemState;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.state);
        return Unit.INSTANCE;
    }
}
