/*
 * Compose content lambda that takes a Composer as its first argument and renders the fragment's
 * AddVoiceScreen. The changed-flags value it passes is computed from a fixed 1, not from anything
 * given to the lambda.
 */
package addvoice;

import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRenderAction implements Function2 {
    public final AddVoiceFragment fragment;

    public ContentRenderAction(AddVoiceFragment addVoiceFragment, int i) {
        this.fragment = addVoiceFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ChangedFlagsUtil.updateChangedFlags(1);
        fragment.AddVoiceScreen(composer, changed);
        return Unit.INSTANCE;
    }
}
