/*
 * Captures the arguments of MessageComposables.renderFolderItems, which are a list, a Modifier,
 * two flags and three callbacks, plus two int bit sets. It replays that call with the Composer
 * passed to invoke.
 */
package app.mail.ui;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ComposableArgsUpdate implements Function2 {
    public final List items;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final Function1 onValueChange;
    /**
     * These bits are ORed with 1 before updateChangedFlags, while extraBits below is forwarded
     * unchanged as the last argument.
     */
    public final int changedBits;
    public final int extraBits;

    public ComposableArgsUpdate(List items, Modifier modifier, boolean enabled, boolean selected, Function0 onClick, Function1 onSelect, Function1 onValueChange, int changedBits, int extraBits) {
        this.items = items;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onValueChange = onValueChange;
        this.changedBits = changedBits;
        this.extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // OR-ing sets the lowest bit without disturbing the rest: changedBits 4 becomes 5, while 5
        // stays 5.
        int changedFlags = ChangedFlagsUtil.updateChangedFlags(this.changedBits | 1);
        MessageComposables.renderFolderItems(this.items, this.modifier, this.enabled, this.selected, this.onClick, this.onSelect, this.onValueChange, composer, changedFlags, this.extraBits);
        return Unit.INSTANCE;
    }
}
