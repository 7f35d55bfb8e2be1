/*
 * Recompose callback that calls ContentScreen again with the full argument set captured at
 * construction, so Compose can rerun that screen on its own. The constructor parameter order, not
 * the field order, matches the argument order in the ContentScreen call. A new argument must
 * therefore be added at the same position in the constructor, a field and the call.
 */
package app.menu;

import androidx.compose.foundation.layout.PaddingValues;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSlotLambda implements Function2 {
    public final Function2 content;
    public final boolean enabled;
    public final Function0 onAction;
    public final Function0 onBack;
    public final Function0 onConfirm;
    public final Function0 onDelete;
    public final Function0 onDismiss;
    public final Function0 onEdit;
    public final Function1 onSearch;
    public final Function1 onSelect;
    public final Function0 onShare;
    public final Function0 onSave;
    /**
     * Changed mask of the original call, kept so the rerun can build its flags from it.
     */
    public final int changedFlags;
    /**
     * Passed to ContentScreen as its second argument, right after enabled.
     */
    public final PaddingValues state;

    public ComposableSlotLambda(boolean enabled, PaddingValues state, Function0 onAction,
            Function0 onDismiss,
            Function0 onConfirm,
            Function1 onSelect,
            Function2 content,
            Function0 onBack,
            Function1 onSearch,
            Function0 onSave,
            Function0 onDelete,
            Function0 onEdit,
            Function0 onShare,
            int changed) {
        this.enabled = enabled;
        this.state = state;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.content = content;
        this.onBack = onBack;
        this.onSearch = onSearch;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onShare = onShare;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(
            Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The stored mask is ORed with 1 before updateChangedFlags; for example, a stored 6
        // becomes 7. The trailing 0 is passed unchanged as the last argument.
        ContentComposableKt.ContentScreen(enabled, state, onAction, onDismiss,
                onConfirm, onSelect, content, onBack, onSearch, onSave,
                onDelete, onEdit, onShare, (Composer) composer,
                ChangedFlagsUtil.updateChangedFlags(changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
