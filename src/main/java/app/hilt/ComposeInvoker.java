package app.hilt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2<W.n_2, Integer, Unit> {
    public final PersonalLinksUiState state;
    public final SetupUserParamsFragment host;

    /**
     * changedFlags is not stored. invoke always forwards Hc.i_2.b(1) to Content, whatever num
     * holds.
     */
    public ComposeInvoker(SetupUserParamsFragment setupUserParamsFragment, PersonalLinksUiState personalLinksUiState, int changedFlags) {
        this.host = setupUserParamsFragment;
        this.state = personalLinksUiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(W.n_2 composer, Integer num) {
        this.host.Content(this.state, composer, Hc.i_2.b(1));
        return Unit.INSTANCE;
    }
}
