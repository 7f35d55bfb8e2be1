/*
 * Holds the arguments for one Components.TextDialog call and makes that call when invoked with a
 * composer, passing a fixed changed value rather than a stored one. It keeps no flag fields: the
 * last constructor argument is dropped, and the changedArg given to invoke is not read.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import text.SupportInfo;

public final class ComposableBridge3 implements Function2 {
    public final String title;
    /**
     * style is a SupportInfo and is handed to TextDialog as it is, not as a composable lambda.
     */
    public final SupportInfo style;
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

    public ComposableBridge3(
            String title, SupportInfo style, String text, String label,
            boolean enabled, boolean singleLine, Function0 onClick, Function0 onLongClick,
            Function0 onDismiss, Function0 onFocus, boolean readOnly,
            float minWidth, float minHeight, int unused) {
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
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // The constant goes through ChangedFlagsUtil on every invoke, so each call sends the same
        // flags.
        int updatedChanged = ChangedFlagsUtil.updateChangedFlags(1572865);

        // Argument order matches the constructor, with the composer and the updated flag word
        // last.
        Components.TextDialog(
                title, style, text, label,
                enabled, singleLine, onClick, onLongClick,
                onDismiss, onFocus, readOnly, minWidth, minHeight,
                composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
