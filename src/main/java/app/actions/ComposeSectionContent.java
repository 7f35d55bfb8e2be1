/*
 * Captures every argument of an ActionButtons.actionButton call so that a composer can replay that
 * call later through this two-argument function. The constructor stores each value in a field of
 * its own, and invoke passes them back in the same order, adding only the composer and recomputed
 * change flags.
 */
package app.actions;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

public final class ComposeSectionContent implements Function2 {
    public ComposeSectionContent(Modifier modifier, boolean enabled, int sideEffect5, int count, String key, TextStyle icon, Function0 disabled, Function0 action, int flags, int defaultsMask) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.sideEffect5 = sideEffect5;
        this.count = count;
        this.key = key;
        this.icon = icon;
        this.disabled = disabled;
        this.action = action;
        this.flags = flags;
        this.defaultsMask = defaultsMask;
    }

    public final Modifier modifier;
    public final boolean enabled;
    public final int sideEffect5;
    public final int count;
    public final String key;
    public final TextStyle icon ;
    public final Function0 disabled;
    public final Function0 action;
    public final int flags;
    public final int defaultsMask;


    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer)o;

        // The stored flags are OR'd with 0x01 before going to ChangedFlagsUtil, so for example
        // flags 0x30 becomes 0x31; defaultsMask is passed through unchanged as the final argument.
        int i = ChangedFlagsUtil.updateChangedFlags(flags | 0x01);
        ActionButtons.actionButton(modifier, enabled, sideEffect5, count, key, icon, disabled, action, composer, i, defaultsMask);
        return Unit.INSTANCE;
    }
}
