/*
 * Resets a Boolean MutableState to false, then either runs onConfirmed when
 * FeatureFlags.isEnabled() is true, or shows a toast with the free-access-only string instead.
 */
package app.dropdown;

import android.content.Context;
import android.widget.Toast;


import app.util.FeatureFlags;

import co.selnenia.blisskeyboard.BoardsApp;
import co.selnenia.blisskeyboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ConfirmThenInvokeX implements Function0 {
    public final MutableState state;
    public final Function0 onConfirmed;

    public ConfirmThenInvokeX(MutableState mutableState, Function0 function0) {
        this.state = mutableState;
        this.onConfirmed = function0;
    }

    @Override
    public final Object invoke() {
        // The reset comes first, so the state is false on both branches, even if onConfirmed
        // throws.
        this.state.setValue(Boolean.FALSE);
        if (FeatureFlags.isEnabled()) {
            this.onConfirmed.invoke();
        } else {
            Context appContext = BoardsApp.appContext;
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(BoardsApp.getAppContext(), R.string.app_apply_free_access_only, 1).show();
        }
        return Unit.INSTANCE;
    }
}
