/*
 * Captures every argument of a KeyGridReorderableKt.KeyGridReorderable call: modifier, title, item
 * list, index, several booleans, a Padding and three click-style callbacks. It replays them when
 * invoked with a Composer and an Integer. Only the two int words are altered on the way. The list
 * and callbacks are passed as the same references that were stored.
 */
package app.panels;

import java.util.List;

import androidx.compose.ui.Modifier;

import layout.Padding;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {

    public final Modifier modifier;
    public final String title;
    public final List items;
    public final int index;
    public final boolean enabled;
    public final boolean checked;
    public final Padding colors;
    public final boolean selected;
    public final boolean visible;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function1 onDismiss;
    public final int flags;
    public final int key;
    public final int count;

    public ListContent(Modifier modifier, String title, List items, int index, boolean enabled, boolean checked, Padding colors, boolean selected, boolean visible, Function1 onClick, Function1 onLongClick, Function1 onDismiss, int flags, int key, int count) {
        this.modifier = modifier;
        this.title = title;
        this.items = items;
        this.index = index;
        this.enabled = enabled;
        this.checked = checked;
        this.colors = colors;
        this.selected = selected;
        this.visible = visible;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.key = key;
        this.count = count;
    }


    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer=(Composer) o;
        ((Integer) o1).getClass();
        // flags gets bit 0 set before ChangedFlagsUtil.updateChangedFlags, so 8 enters as 9 and an
        // odd value enters unchanged.
        int updatedFlags= ChangedFlagsUtil.updateChangedFlags(flags  | 1);
        // key goes through ChangedFlagsUtil.updateChangedFlags as stored, without the bit-0 step
        // applied to flags.
        int updatedKey= ChangedFlagsUtil.updateChangedFlags(key );
    // count is the only int passed through with no adjustment, after the composer and the two
    // adjusted words.
    KeyGridReorderableKt.KeyGridReorderable(modifier, title, items, index, enabled, checked, colors, selected, visible, onClick, onLongClick, onDismiss, composer, updatedFlags, updatedKey, count);
        return Unit.INSTANCE;
    }

}
