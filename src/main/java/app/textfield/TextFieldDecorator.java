/*
 * Captures the arguments of a TextFieldKt.TrailingClearIcon call and replays them with the
 * Composer given to invoke, using the captured flag word with bit 0 set, passed through
 * updateChangedFlags.
 */
package app.textfield;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.compose.ActionCallback;
import androidx.compose.runtime.Composer;

public final class TextFieldDecorator implements Function2 {
    public final boolean enabled;
    public final Function1 onValueChange;
    /**
     * Held as Object and passed through untouched, so any value type accepted by TrailingClearIcon
     * fits.
     */
    public final Object value;
    public final ActionCallback state;
    public final int changedFlags;

    public TextFieldDecorator(boolean enabled, Function1 onValueChange, Object value, ActionCallback state, int changedFlags) {
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.value = value;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The incoming changed value is discarded after its type check; a captured 2 becomes 3
        // before updateChangedFlags.
        int updatedChanged = recompose.ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
        // Argument order matches TrailingClearIcon: the four captured values, then the composer
        // and the updated flags.
        TextFieldKt.TrailingClearIcon(this.enabled, this.onValueChange, this.value, this.state, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
