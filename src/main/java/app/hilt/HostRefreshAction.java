package app.hilt;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;

public final class HostRefreshAction implements Function0<Unit> {
    public final SetupUserParamsFragment host;

    public HostRefreshAction(SetupUserParamsFragment setupUserParamsFragment) {
        this.host = setupUserParamsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        SetupUserParamsViewModel viewModel = this.host.getVm();
        // With no userId this does nothing. Otherwise the save is started through
        // the view model's onDonePressed, which launches it in the view model's scope.
        if (viewModel.getUserId() != null) {
            viewModel.onDonePressed();
        }
        return Unit.INSTANCE;
    }
}
