package app.hilt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

public final class ContentRenderer implements Function2<Composer, Integer, Unit> {
    public final SetupUserParamsFragment host;

    public ContentRenderer(SetupUserParamsFragment setupUserParamsFragment) {
        this.host = setupUserParamsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // When (num & 3) is 2 and composer.getSkipping() is true, the body is skipped via composer.skipToGroupEnd(). Any
        // other value re-reads uiState and renders.
        if ((num.intValue() & 3) != 2 || !composer.getSkipping()) {
            this.host.Content(SnapshotStateKt.collectAsState(this.host.getVm().getUiState(), null, composer, 0, 1).getValue(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
