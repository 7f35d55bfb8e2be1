/*
 * Casts the fragment's router to IntegerListener and reports a null value to it.
 */
package addvoice;

import app.boards.ui2.IntegerListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseRouterAction implements Function0 {
    public final AddVoiceFragment fragment;

    public CloseRouterAction(AddVoiceFragment addVoiceFragment) {
        this.fragment = addVoiceFragment;
    }

    @Override
    public final Object invoke() {
        ((IntegerListener) this.fragment.getRouter()).onValueChanged(null);
        return Unit.INSTANCE;
    }
}
