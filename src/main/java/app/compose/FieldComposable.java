/*
 * Defers one call to Components.TitledDialogWithActions. The constructor captures the strings,
 * text style, switches, four callbacks, minimum sizes, key and three flag words, and invoke makes
 * the call with the composer it is given. The fields are final, so repeated invokes send the same
 * values.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

public final class FieldComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final TextStyle style;
    public final String label;
    public final String hint;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Function0 onFocus;
    public final boolean singleLine;
    public final float minWidth;
    public final float minHeight;

    /**
     * changed and changedFlags are reworked through ChangedFlagsUtil before use, while mask is
     * passed on unchanged.
     */
    public final int changed;
    public final int changedFlags;
    public final int key;
    public final int mask;

    public FieldComposable(
            int key, String title, String subtitle, TextStyle style, String label, String hint, boolean singleLine,
            Function0 onClick, Function0 onLongClick, Function0 onDismiss, Function0 onFocus, boolean enabled,
            float minWidth, float minHeight, int changed, int changedFlags, int mask) {
        this.title = title;
        this.subtitle = subtitle;
        this.style = style;
        this.label = label;
        this.hint = hint;
        this.singleLine = singleLine;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onFocus = onFocus;
        this.enabled = enabled;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.key = key;
        this.changed = changed;
        this.changedFlags = changedFlags;
        this.mask = mask;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Bit 0 is set on changed before the update, so a stored changed of 4 goes in as 5.
        // changedFlags is updated without that bit, and changedArg is never read.
        int updatedChanged = ChangedFlagsUtil.updateChangedFlags(changed | 1);
        int updatedFlags = ChangedFlagsUtil.updateChangedFlags(changedFlags);

        // Arguments go out in the constructor's order: key first, then the composer followed by
        // the two updated words and mask.
        Components.TitledDialogWithActions(
                key, title, subtitle, style, label, hint, singleLine,
                onClick, onLongClick, onDismiss, onFocus, enabled,
                minWidth, minHeight,
                composer, updatedChanged, updatedFlags, mask);
        return Unit.INSTANCE;
    }
}
