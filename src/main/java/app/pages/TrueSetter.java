/*
 * Callback that sets the captured MutableState to Boolean.TRUE; repeated calls leave it true, and
 * nothing here resets it.
 */
package app.pages;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrueSetter implements Function0 {

    public final MutableState flag;

    public TrueSetter(MutableState flag) {
        this.flag = flag;
    }

    @Override
        public final Object invoke() {
        flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
