/*
 * Finishes a drag. On invoke it clears the dragging flag, then reads the current text and
 * selection states and passes them to onConfirm. The flag is reset before the callback runs, so
 * onConfirm already sees dragging as false.
 */
package app.pageeditor;

import androidx.compose.runtime.MutableState;

import app.menu.BoardItemKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DragEndAction implements Function0 {
    public final Function2 onConfirm;
    public final MutableState dragging;
    public final MutableState text;
    public final MutableState selection;

    public DragEndAction(Function2 onConfirm, MutableState dragging, MutableState text, MutableState selection) {
        this.onConfirm = onConfirm;
        this.dragging = dragging;
        this.text = text;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        Boolean flag = Boolean.FALSE;
        dragging.setValue(flag);
        String currentText = (String) text.getValue();
        // Throws ClassCastException if selection holds anything other than a BoardItemKind.
        BoardItemKind currentSelection = (BoardItemKind) selection.getValue();
        onConfirm.invoke(currentText, currentSelection);
        return Unit.INSTANCE;
    }
}
