package app.textfield;

import androidx.compose.runtime.State;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.Composer;

/**
 * Trailing slot for a TextFieldValue field that draws the clear icon. The focus flag comes in as a
 * State.
 */
public final class TextFieldStatefulFocused implements Function2 {
    public final TextFieldValue state;
    public final Function1<TextFieldValue, Unit> onStateChange;
    public final FocusRequester modifier;
    public final State<Boolean> isFocused;

    public TextFieldStatefulFocused(TextFieldValue state, Function1<? super TextFieldValue, Unit> onStateChange,
                                     FocusRequester modifier, State<Boolean> isFocused) {
        this.state = state;
        this.onStateChange = (Function1<TextFieldValue, Unit>) onStateChange;
        this.modifier = modifier;
        this.isFocused = isFocused;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The clear icon shows only for non-empty, focused text; clearing keeps the rest of the value.
            boolean showClear = state.getText().length() > 0 && isFocused.getValue();
            // The cleared value is built on every non-skipped pass, even while the icon is hidden.
            // The flag word is 0.
            TextFieldKt.TrailingClearIcon(
                showClear,
                onStateChange,
                TextFieldValues.withText(state, ""),
                modifier,
                composer,
                0
            );
        }
        return Unit.INSTANCE;
    }

}
