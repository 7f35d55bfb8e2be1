/*
 * Resets a text field to the captured text and ends editing: textState gets that text with the
 * cursor after its last character, then editingState becomes false. The field ends up empty only
 * when the captured text is empty.
 */
package app.board2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.textfield.TextFieldValues;

public final class ClearTextAction implements Function0 {
    public final String text;
    public final MutableState textState;
    public final MutableState editingState;

    public ClearTextAction(String text, MutableState textState, MutableState editingState) {
        this.text = text;
        this.textState = textState;
        this.editingState = editingState;
    }

    @Override
    public final Object invoke() {
        String text = this.text;
        // For text "Notes" the selection is TextRange(5, 5), a collapsed cursor at the end; text
        // must be non-null.
        int length = text.length();
        TextFieldValue value = TextFieldValues.of(text, TextRangeKt.TextRange(length, length));
        textState.setValue(value);
        editingState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
