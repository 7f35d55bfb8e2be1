/*
 * Click action that sets visibleState to TRUE when enabled holds; otherwise it leaves the state
 * alone and reports one fixed ExportTarget singleton through onResult.
 */
package app.form.ui;

import androidx.compose.runtime.MutableState;
import app.form.presentation.ExportTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetFlagAction implements Function0 {
    public final boolean enabled;
    public final Function1 onResult;
    public final MutableState visibleState;

    public SetFlagAction(boolean enabled, Function1 onResult, MutableState visibleState) {
        this.enabled = enabled;
        this.onResult = onResult;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            // This action only ever writes TRUE, never false.
            this.visibleState.setValue(Boolean.TRUE);
        } else {
            this.onResult.invoke(ExportTarget.PaypalTarget.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
