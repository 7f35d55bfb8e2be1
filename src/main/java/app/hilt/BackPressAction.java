/*
 * Handles a back press on the setup screen. With unsaved parameter changes it asks the host to
 * show an exit dialog; otherwise it passes null to the host's router.
 */
package app.hilt;

import app.boards.ui2.IntegerListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressAction implements Function0<Unit> {
    public final PersonalLinksUiState state;
    public final SetupUserParamsFragment host;

    public BackPressAction(PersonalLinksUiState personalLinksUiState, SetupUserParamsFragment setupUserParamsFragment) {
        this.state = personalLinksUiState;
        this.host = setupUserParamsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // On the no-changes path the router is cast to IntegerListener, so a router of any other
        // type throws ClassCastException.
        if (this.state.getParamsChanged()) {
            this.host.showExitDialog();
        } else {
            ((IntegerListener) this.host.getRouter()).onValueChanged(null);
        }
        return Unit.INSTANCE;
    }
}
