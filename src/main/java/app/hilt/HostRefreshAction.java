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
        SetupUserParamsViewModel viewModel = this.host.getViewModel();
        // With no userId this does nothing. Otherwise OnDonePressedCoroutine is launched through
        // BuildersKt.b on ViewModelKt.getViewModelScope(viewModel).
        if (viewModel.userId != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnDonePressedCoroutine(viewModel, null));
        }
        return Unit.INSTANCE;
    }
}
