/*
 * On invoke, sets the controller's state to the shared ClipInfoState.Loading instance, whatever
 * state it held before. Repeated calls set the same state again.
 */
package app.panels;

import clips.ClipController;

import clipinfo.ClipInfoState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectDefaultAction implements Function0 {
    public final ClipController controller;

    public SelectDefaultAction(ClipController controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        controller.setState(ClipInfoState.Loading.INSTANCE);
        return Unit.INSTANCE;
    }

}
