/*
 * Runs one of two deferred actions picked by kind, casting callback and payload to match. Kind 0
 * treats payload as a MutableState and callback as a Function0. Any other kind treats payload as a
 * FolderItemState and callback as a Function1 that receives its folderItem.
 */
package app.form.ui;

import app.content.adapter.FolderItemState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionBase;
import androidx.compose.runtime.MutableState;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final FunctionBase callback;
    public final Object payload;

    /**
     * The type argument comes last but decides how the first two are cast, so a mismatched pair
     * throws ClassCastException only when invoke runs.
     */
    public DispatchAction(FunctionBase callback, Object payload, int type) {
        this.kind = type;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function0 action = (Function0) this.callback;
                ((MutableState) this.payload).setValue(false);
                // The state is set to false before the action runs, so the action already sees it
                // cleared.
                action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                Function1 handler = (Function1) this.callback;
                Object item = ((FolderItemState) this.payload).folderItem;

                handler.invoke(item);
                return Unit.INSTANCE;
            }
        }
    }
}
