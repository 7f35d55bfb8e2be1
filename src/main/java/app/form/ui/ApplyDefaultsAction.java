/*
 * Captures two presentation models, five MutableStates, three actions, a Function1 callback and a
 * FocusManager. When invoked, it passes all of them to FormSettingsScreenKt.handleSubmit with a
 * trailing false and returns Unit. Nothing is read or changed at construction, so the states'
 * values are seen as they stand at invoke time.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.form.presentation.FormSettingsPresentationModel;
import app.ui.state.PaymentSettingsPresentationModel;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

/**
 * Captures everything handleSubmit needs so that a later call can apply it.
 */
public final class ApplyDefaultsAction implements Function0 {
    /**
     * In the handleSubmit call formSettings goes sixth and paymentSettings eighth, the reverse of
     * their order in the constructor.
     */
    public final PaymentSettingsPresentationModel paymentSettings;
    public final FormSettingsPresentationModel formSettings;
    public final MutableState firstState;
    /**
     * secondState, thirdState and fourthState keep their relative order and fill the ninth to
     * eleventh arguments of handleSubmit.
     */
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function1 callback;
    public final FocusManager handle;

    /**
     * Arguments are stored exactly as given. The five MutableStates and the three actions have no
     * types that tell them apart, so callers must keep this position order.
     */
    public ApplyDefaultsAction(PaymentSettingsPresentationModel paymentSettingsPresentationModel, FormSettingsPresentationModel formSettingsPresentationModel, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, Function0 function0, Function0 function02, Function0 function03, Function1 function1, FocusManager handle) {
        this.paymentSettings = paymentSettingsPresentationModel;
        this.formSettings = formSettingsPresentationModel;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.callback = function1;
        this.handle = handle;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.fifthState;
        // handleSubmit takes its arguments in a different order from the fields. firstAction,
        // firstState and handle come first, then fifthState, then the fixed false. Swapping
        // same-typed states compiles but changes which parameter receives each one.
        FormSettingsScreenKt.handleSubmit(this.firstAction, this.firstState, this.handle, this.secondAction, this.thirdAction, this.formSettings, this.callback, this.paymentSettings, this.secondState, this.thirdState, this.fourthState, mutableState, false);
        // The value handleSubmit returns is discarded, and Unit is always returned.
        return Unit.INSTANCE;
    }
}
