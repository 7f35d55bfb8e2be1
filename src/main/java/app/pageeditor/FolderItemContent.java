/*
 * Adapts a folder item row into a Compose content lambda. The constructor captures every rendering
 * parameter, and invoke forwards them in the same order to FolderItemComposables.renderFolderItem,
 * followed by the Composer, fresh flags and a trailing 0. Fields are final, so the same instance
 * renders the same captured item on each call.
 */
package app.pageeditor;

import org.burnoutcrew.reorderable.ReorderableLazyListState;

import androidx.compose.ui.Modifier;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

public final class FolderItemContent implements Function2 {
    public final boolean enabled;
    public final FolderItem item;
    public final boolean selected;
    public final boolean pressed;
    public final boolean visible;
    public final Modifier modifier;
    public final float size;
    public final ReorderableLazyListState style;
    public final Function1 onSelect;
    public final Function1 onLongPress;
    public final Function2 content;

    /**
     * The changed argument is accepted but not kept, because the flags used at render time come
     * from invoke.
     */
    public FolderItemContent(boolean enabled, FolderItem item, boolean selected, boolean pressed, boolean visible, Modifier modifier, float size, ReorderableLazyListState style, Function1 onSelect, Function1 onLongPress, Function2 content, int changed) {
        this.enabled = enabled;
        this.item = item;
        this.selected = selected;
        this.pressed = pressed;
        this.visible = visible;
        this.modifier = modifier;
        this.size = size;
        this.style = style;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.content = content;
    }

    /**
     * The incoming Integer is only cast, never read; fresh flags from ChangedFlagsUtil.updateChangedFlags(1) are
     * passed instead. A non-Integer throws ClassCastException.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        int changed = ChangedFlagsUtil.updateChangedFlags(1);
        // Arguments are matched by position, so the five booleans and the float, together with the
        // three function arguments, must keep this exact order to line up with renderFolderItem.
        FolderItemComposables.renderFolderItem(enabled, item, selected, pressed, visible, modifier, size, style, onSelect, onLongPress, content, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
