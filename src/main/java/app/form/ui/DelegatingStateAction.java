/*
 * Bundles the arguments for PostSubmissionSectionKt.selectRadioItem so a click can run it later
 * with no arguments. The four values are fixed at construction and passed in the same order on
 * every invoke, which then returns Unit.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class DelegatingStateAction implements Function0 {
    public final boolean isEnabled;
    public final MutableState state;
    public final Function1 onChange;
    public final boolean isChecked;

    /**
     * Parameter and field names differ: productsEnabled becomes isEnabled and shipmentEnabled
     * becomes isChecked, so keep that mapping when changing callers.
     */
    public DelegatingStateAction(boolean productsEnabled, MutableState localState, Function1 productsCallback, boolean shipmentEnabled) {
        this.isEnabled = productsEnabled;
        this.state = localState;
        this.onChange = productsCallback;
        this.isChecked = shipmentEnabled;
    }

    @Override
    public final Object invoke() {
        Function1 onChange = this.onChange;
        boolean isChecked = this.isChecked;
        PostSubmissionSectionKt.selectRadioItem(isEnabled, state, onChange, isChecked);
        return Unit.INSTANCE;
    }
}
