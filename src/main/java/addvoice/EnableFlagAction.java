/*
 * Sets the fragment view model's flag to enabled and returns Unit.
 */
package addvoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnableFlagAction implements Function0 {
    public final AddVoiceFragment fragment;

    public EnableFlagAction(AddVoiceFragment addVoiceFragment) {
        this.fragment = addVoiceFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().setFlagEnabled(true);
        return Unit.INSTANCE;
    }
}
