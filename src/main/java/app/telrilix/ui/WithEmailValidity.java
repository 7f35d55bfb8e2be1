package app.telrilix.ui;

import kotlin.jvm.functions.Function1;

public final class WithEmailValidity implements Function1 {
    public final boolean isValid;

    public WithEmailValidity(boolean isValid) {
        this.isValid = isValid;
    }

    /**
     * Throws ClassCastException unless state is an AddMembersUiState; only isValid differs between
     * instances: it becomes shouldSubmitAfterValidation.
     */
    @Override
    public final Object invoke(Object state) {
        AddMembersUiState addMembersUiState = (AddMembersUiState) state;
        return addMembersUiState.copy(addMembersUiState.getValidationResult(), addMembersUiState.getCurrentInput(), null, true,
                addMembersUiState.isValid(), this.isValid, addMembersUiState.getShowInfo(), addMembersUiState.getShowInput());
    }
}
