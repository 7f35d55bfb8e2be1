/*
 * Maps an AddMembersUiState to a copy with a fixed Integer in the third slot, a null first slot
 * and false in the fourth.
 */
package app.telrilix.ui;

import kotlin.jvm.functions.Function1;

public final class SetErrorMessageAction implements Function1 {
    @Override
    public final Object invoke(Object state) {
        Integer num = 2131951845;
        AddMembersUiState s = (AddMembersUiState) state;
        return s.copy(null, s.getCurrentInput(), num, false, s.isValid(), s.getShouldSubmitAfterValidation(),
                s.getShowInfo(), s.getShowInput());
    }
}
