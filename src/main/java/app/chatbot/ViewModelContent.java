/*
 * Composable callback that reruns the stored fragment's Content with the composer it receives. It
 * ignores the second argument and passes updateChangedFlags(1) as the flags.
 */
package app.chatbot;



import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ViewModelContent implements Function2 {
    public final ReopenPromptFragment viewModel;
    public ViewModelContent(ReopenPromptFragment viewModel, int $changed) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer compositeKeyHash = (Composer) p0;
        viewModel.Content(compositeKeyHash, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
