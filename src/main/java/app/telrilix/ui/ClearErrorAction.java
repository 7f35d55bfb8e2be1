package app.telrilix.ui;


import kotlin.jvm.functions.Function1;

public final class ClearErrorAction implements Function1 {
    @Override
    public final Object invoke(Object state) {
        // Builds a new TextFieldValue on each call, so results never share one.
        AddMembersUiState s = (AddMembersUiState) state;
        return s.copy(null, new AddMembersUiState().getCurrentInput(), null, false, s.isValid(),
                s.getShouldSubmitAfterValidation(), s.getShowInfo(), s.getShowInput());
    }
}
