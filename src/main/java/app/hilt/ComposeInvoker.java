/*
 * A composable lambda that renders the host fragment's Content with the state captured when it was
 * built, instead of collecting a fresh one from the view model.
 */
package app.hilt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ComposeInvoker implements Function2<Composer, Integer, Unit> {
    public final PersonalLinksUiState state;
    public final SetupUserParamsFragment host;

    /**
     * changedFlags is not stored. invoke always forwards ChangedFlagsUtil.updateChangedFlags(1) to Content, whatever num
     * holds.
     */
    public ComposeInvoker(SetupUserParamsFragment setupUserParamsFragment, PersonalLinksUiState personalLinksUiState, int changedFlags) {
        this.host = setupUserParamsFragment;
        this.state = personalLinksUiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // Content always receives the captured state, so each time this lambda recomposes it draws
        // that same snapshot, even if the view model has since changed.
        this.host.Content(this.state, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
