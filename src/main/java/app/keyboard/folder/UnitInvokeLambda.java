/*
 * A no-argument callback that passes the stored FolderItemState itself to onSelect and returns
 * Unit; it is used as the click handler in ClickableComposedModifier.
 */
package app.keyboard.folder;

import app.content.adapter.FolderItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UnitInvokeLambda implements Function0 {
    public final Function1 onSelect;
    public final FolderItemState state;

    public UnitInvokeLambda(Function1 onSelect, FolderItemState folderItemState) {
        this.onSelect = onSelect;
        this.state = folderItemState;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.state);
        return Unit.INSTANCE;
    }
}
