/*
 * Handles a dragged position. invoke takes x and y as Integers, fetches a base offset from
 * baseOffset, clears the dragging state, triggers haptic feedback on view, and then reports both
 * coordinates minus that base to onDrag.
 */
package app.pageeditor;

import androidx.compose.runtime.MutableState;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DragOffsetHandler implements Function2 {
    public final Function0 baseOffset;
    public final View view;
    public final Function2 onDrag;
    public final MutableState dragging;

    public DragOffsetHandler(Function0 baseOffset, View view, Function2 onDrag, MutableState dragging) {
        this.baseOffset = baseOffset;
        this.view = view;
        this.onDrag = onDrag;
        this.dragging = dragging;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int x = (Integer) o;
        int y = (Integer) o2;
        int base = ((Number) baseOffset.invoke()).intValue();
        Boolean flag = Boolean.FALSE;
        dragging.setValue(flag);
        view.performHapticFeedback(0);
        // Both positions are shifted by the same base offset
        Integer deltaX = x - base;
        // For example, with x 120, y 80 and base 20, onDrag receives 100 and 60.
        Integer deltaY = y - base;
        onDrag.invoke(deltaX, deltaY);
        return Unit.INSTANCE;
    }
}
