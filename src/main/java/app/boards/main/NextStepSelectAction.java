/*
 * Click action for a next-step item. It writes the step's type into one state, then sets a
 * visibility state to true.
 */
package app.boards.main;

import co.selnenia.blisskeyboard.ui.boards.main.model.NextStepBaseUiModel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NextStepSelectAction implements Function0 {
    public final NextStepBaseUiModel $step;
    public final MutableState<OnboardingOption> $typeState;
    public final MutableState<Boolean> $visibleState;

    public NextStepSelectAction(MutableState mutableState, NextStepBaseUiModel nextStepBaseUiModel, MutableState mutableState2) {
        this.$typeState = mutableState;
        this.$step = nextStepBaseUiModel;
        this.$visibleState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Clicking the same step again writes the same type and leaves visibility true. Clicking a
        // different step replaces the type.
        this.$typeState.setValue(this.$step.getType());
        this.$visibleState.setValue(true);
        return Unit.INSTANCE;
    }
}
