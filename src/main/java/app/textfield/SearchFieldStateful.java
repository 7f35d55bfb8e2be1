/*
 * Provides the trailing slot of a String search field: when not skipped, it computes whether the
 * clear icon should show from the query and the focus State and passes that flag to
 * TextFieldKt.TrailingClearIcon.
 */
package app.textfield;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.compose.ActionCallback;
import androidx.compose.runtime.Composer;

public final class SearchFieldStateful implements Function2 {
    public final String query;
    public final Function1<String, Unit> onQueryChange;
    public final ActionCallback textStyle;
    /**
     * Accessed only through getValue; because of the short-circuit in invoke, it is read only
     * while the query is non-empty.
     */
    public final State<Boolean> isFocused;

    /**
     * Takes a MutableState and a raw Function1; the MutableState is stored through its read-only
     * State view, and the raw callback goes into the typed field by unchecked conversion.
     */
    public SearchFieldStateful(String query, Function1 onQueryChange,
                                ActionCallback textStyle, MutableState isFocused) {
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.textStyle = textStyle;
        this.isFocused = isFocused;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // The low two bits equal to 2 (as in 2 or 6) combined with a skipping composer skip the
        // group; any other value draws it.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The clear icon shows only for a non-empty, focused field; clearing sets "".
            boolean showClear = query.length() > 0 && isFocused.getValue();
            // onQueryChange and "" are only passed on here, and 384 is a fixed flag word rather
            // than one derived from changedObj.
            TextFieldKt.TrailingClearIcon(
                showClear,
                onQueryChange,
                "",
                textStyle,
                composer,
                384
            );
        }
        return Unit.INSTANCE;
    }

}
