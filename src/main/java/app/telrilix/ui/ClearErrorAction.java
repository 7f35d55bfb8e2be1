package app.telrilix.ui;

import W0.J_2;

import kotlin.jvm.functions.Function1;

public final class ClearErrorAction implements Function1 {
    @Override
    public final Object invoke(Object state) {
        // Builds a new J_2 on each call, so results never share one.
        return AddMembersUiState.copy((AddMembersUiState) state, null, new J_2("", 0L, 6), null, false, false, 16);
    }
}
