/*
 * Composable content that renders the fragment's AddVoiceScreen.
 */
package addvoice;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public final AddVoiceFragment fragment;

    public ComposableContentLambda(AddVoiceFragment addVoiceFragment) {
        this.fragment = addVoiceFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Under the Compose convention, low bits equal to 2 mean no inputs changed, so when the
        // composer allows skipping the group is skipped and the screen is not recomposed.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            this.fragment.AddVoiceScreen(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
