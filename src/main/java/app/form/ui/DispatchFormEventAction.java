/*
 * Each time it is invoked, it moves form navigation to the settings screen by reporting
 * SettingsScreen to the owning fragment's view model.
 */
package app.form.ui;

import app.form.presentation.Screen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchFormEventAction implements Function0 {
    public final FormFragment owner;

    public DispatchFormEventAction(FormFragment formFragment) {
        this.owner = formFragment;
    }

    @Override
    public final Object invoke() {
        this.owner.getViewModel().onNavigationScreenChanged(Screen.SettingsScreen.INSTANCE);
        return Unit.INSTANCE;
    }
}
