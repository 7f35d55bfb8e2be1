/*
 * Each time it is invoked, it closes any form navigation dialog by setting the owning fragment's
 * view model dialog destination to NoDialog.
 */
package app.form.ui;

import app.form.presentation.DialogDestination;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchCommandAction implements Function0 {
    public final FormFragment owner;

    public DispatchCommandAction(FormFragment formFragment) {
        this.owner = formFragment;
    }

    @Override
    public final Object invoke() {
        this.owner.getViewModel().setFormNavigationDialog(DialogDestination.NoDialog.INSTANCE);
        return Unit.INSTANCE;
    }
}
