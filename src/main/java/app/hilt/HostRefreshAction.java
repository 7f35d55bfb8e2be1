package app.hilt;

import androidx.lifecycle.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HostRefreshAction implements Function0<Unit> {
    public final SetupUserParamsFragment host;

    public HostRefreshAction(SetupUserParamsFragment setupUserParamsFragment) {
        this.host = setupUserParamsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        SetupUserParamsViewModel viewModel = this.host.getViewModel();
        // With no userId this does nothing. Otherwise OnDonePressedCoroutine is launched through
        // ih.i_2.b on c0_2.a(viewModel).
        if (viewModel.userId != null) {
            ih.i_2.b(c0_2.a(viewModel), null, new OnDonePressedCoroutine(viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
