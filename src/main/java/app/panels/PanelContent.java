/*
 * Carries the full argument set for KeyGridContent.render and replays it when invoked with a
 * Composer and an Integer. The arguments cover a modifier, a ComposableLambda, the item list, a
 * Padding, several booleans, a count, four Function1 or Function2 slots, a footer callback and one
 * int word of flags. The list, lambdas and callbacks are passed on as the same references given to
 * the constructor. Only the trailing int words are computed inside invoke.
 */
package app.panels;

import java.util.List;

import androidx.compose.ui.Modifier;

import layout.Padding;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelContent implements Function2 {
    public final Modifier modifier;
    public final ComposableLambda state;
    public final List items;
    public final Padding colors;
    public final boolean enabled;
    public final boolean checked;
    public final Function1 onChange;
    public final boolean selected;
    public final boolean visible;
    public final int count;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function1 onDismiss;
    public final Function2 content;
    public final Function2 header;
    public final Function0 footer;
    public final int flags;

    /**
     * Only the last int parameter is kept, in the flags field.
     */
    public PanelContent(Modifier modifier, ComposableLambda state, List items, Padding colors,
                        boolean enabled, boolean checked, Function1 onChange, boolean selected, boolean visible, int count, Function1 onClick,
                        Function1 onLongClick, Function1 onDismiss, Function2 content, Function2 header, Function0 footer,
                        int ignoredFlags, int flags) {

        this.modifier = modifier;
        this.state = state;
        this.items = items;
        this.colors = colors;
        this.enabled = enabled;
        this.checked = checked;
        this.onChange = onChange;
        this.selected = selected;
        this.visible = visible;
        this.count = count;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer=(Composer) o;
        ((Integer) o1).getClass();
        // The first flag word comes from a fixed constant rather than a stored field, so it is
        // identical on every invoke whatever the constructor received.
        int updatedFlags= ChangedFlagsUtil.updateChangedFlags(24631);
        // The stored flags go straight into ChangedFlagsUtil.updateChangedFlags, without the bit-0
        // step the sibling replay classes apply.
        int updatedFlags1= ChangedFlagsUtil.updateChangedFlags(flags);
        // The argument order mirrors the fields, then composer and the two computed words last.
        KeyGridContent.render(modifier, state, items, colors, enabled, checked, onChange, selected, visible, count, onClick, onLongClick, onDismiss, content, header, footer, composer, updatedFlags, updatedFlags1);
        return Unit.INSTANCE;
    }
}
