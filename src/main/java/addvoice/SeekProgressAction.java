/*
 * Drag handler for the seek bar. It marks the view model as seeking and stores the dragged value
 * as the playback position, without touching the player.
 */
package addvoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeekProgressAction implements Function1 {
    public final AddVoiceFragment fragment;

    public SeekProgressAction(AddVoiceFragment addVoiceFragment) {
        this.fragment = addVoiceFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        float floatValue = (Float) obj;
        AddVoiceViewModel viewModel = fragment.getViewModel();
        viewModel.isSeeking = true;
        // The cast truncates the value, so 1234.9 is stored as 1234.
        viewModel.playbackPosition.setValue((int) floatValue);
        return Unit.INSTANCE;
    }
}
