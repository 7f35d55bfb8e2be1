/*
 * Runs a click callback with a captured value and then starts a coroutine in the captured scope
 * that uses the captured FocusRequester.
 */
package app.textfield;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.focus.FocusRequester;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickAndLaunch implements Function0 {
    public final Function1 onClick;
    /**
     * Passed unchanged to onClick each time invoke runs.
     */
    public final Object value;
    public final CoroutineScope scope;
    public final FocusRequester state;

    public ClickAndLaunch(Function1 onClick, Object value, CoroutineScope scope, FocusRequester state) {
        this.onClick = onClick;
        this.value = value;
        this.scope = scope;
        this.state = state;
    }

    /**
     * onClick runs synchronously first; launch only starts ClearIconAction and returns without
     * waiting, so its work can finish after invoke has returned.
     */
    @Override
    public final Object invoke() {
        this.onClick.invoke(this.value);
        // Follow the click with the action on the given state, run in the scope.
        ClearIconAction action = new ClearIconAction(this.state, null);
        // EmptyCoroutineContext adds nothing, so the coroutine runs in the scope's own context;
        // the returned Job is dropped, so nothing here can cancel or await it.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
        return Unit.INSTANCE;
    }
}
