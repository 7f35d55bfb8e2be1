/*
 * Runs one of three actions chosen by variant, with target cast to the type that action needs.
 * Variant 0 invokes a Function0, and 1 uses an AddTextFragment to hide the share limit popup and
 * hand DailyShareLimitReached to the root router. Any other value flips a Boolean MutableState.
 */
package app.boardmenu;

import androidx.compose.runtime.MutableState;

import addtext.AddTextFragment;

import co.selnenia.blisskeyboard.ui.ContentActions;

import app.monetization.UpsellSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiModeActionRunner implements Function0 {
    public final int variant;
    public final Object target;

    public MultiModeActionRunner(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                AddTextFragment addTextFragment = (AddTextFragment) this.target;
                addTextFragment.getAddTextViewModel().hideShareLimitPopup(false);
                addTextFragment.getRootRouter().setPendingMedia(UpsellSource.DailyShareLimitReached.INSTANCE, null, null);
                return Unit.INSTANCE;
            default:
                MutableState mutableState = (MutableState) this.target;
                // The state must hold a non-null Boolean because it is unboxed; true becomes false
                // and false becomes true.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
