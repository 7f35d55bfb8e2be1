package app.telrilix.ui;


import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.input.TextFieldValue;

public final class ClearErrorAction implements Function1 {
    @Override
    public final Object invoke(Object state) {
        // Builds a new TextFieldValue on each call, so results never share one.
        return AddMembersUiState.copy((AddMembersUiState) state, null, new TextFieldValue("", 0L, 6), null, false, false, 16);
    }
}
