/*
 * Defers one call to Components.DialogWithContent until a composer is supplied. The constructor
 * stores the index, strings, style lambda, switches, four callbacks, minimum sizes and two flag
 * words. invoke then replays them with the composer it receives. The fields are final, so every
 * invoke passes the same values, and only the composer differs.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

public final class ComposableBridge2 implements Function2 {
    public final String title;
    public final ComposableLambda style;
    public final String text;
    public final String label;
    public final boolean readOnly;
    public final boolean enabled;
    public final Function0 onLongClick;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function0 onFocus;
    public final boolean singleLine;
    public final float minWidth;
    public final float minHeight;
    /**
     * changed and changedFlags are not passed on as stored; invoke first reworks both through
     * ChangedFlagsUtil.
     */
    public final int changed;
    public final int changedFlags;
    public final int index;

    public ComposableBridge2(
            int index, String title, ComposableLambda style, String text, String label,
            boolean enabled, boolean singleLine, Function0 onClick, Function0 onLongClick,
            Function0 onDismiss, Function0 onFocus, boolean readOnly,
            float minWidth, float minHeight, int changed, int changedFlags) {
        this.title = title;
        this.style = style;
        this.text = text;
        this.label = label;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onFocus = onFocus;
        this.readOnly = readOnly;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.changed = changed;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Bit 0 is set on the stored changed value before it goes through ChangedFlagsUtil, while
        // changedFlags gets no such bit. changedArg is never read, so the flags come only from the
        // fields.
        int updatedChanged = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        int updatedFlags = ChangedFlagsUtil.updateChangedFlags(changedFlags);

        // Arguments follow the constructor's order, not the field order. The style lambda is cast
        // to Function2, so a value that is not one fails here with ClassCastException.
        Components.DialogWithContent(index,
                title, (Function2) style,
                text, label, enabled, singleLine, onClick, onLongClick,
                onDismiss, onFocus, readOnly,
                minWidth, minHeight, composer, updatedChanged, updatedFlags);
        return Unit.INSTANCE;
    }
}
