/*
 * Dismisses the discard dialog by writing false into the view model's discardDialogVisible state,
 * without stopping playback, navigating or logging anything.
 */
package addvoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideMenuAction implements Function0 {
    public final AddVoiceFragment fragment;

    public HideMenuAction(AddVoiceFragment addVoiceFragment) {
        this.fragment = addVoiceFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        fragment.getViewModel().discardDialogVisible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
