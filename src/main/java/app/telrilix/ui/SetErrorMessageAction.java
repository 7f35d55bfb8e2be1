package app.telrilix.ui;

import kotlin.jvm.functions.Function1;

public final class SetErrorMessageAction implements Function1 {
    @Override
    public final Object invoke(Object state) {
        // Writes the same Integer whatever the state held before.
        Integer num = 2131951845;
        return AddMembersUiState.copy((AddMembersUiState) state, null, null, num, false, false, 18);
    }
}
