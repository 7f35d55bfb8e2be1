/*
 * Submit handler for a text field: unsent text blocks the action by raising a snackbar flag, while
 * empty text starts a coroutine in the given scope that receives the snackbar state and the
 * completion callback. The coroutine, not this method, decides when onDone runs, so invoke returns
 * before it finishes.
 */
package app.addvideo;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import app.view.bounds.ActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class SubmitAction2 implements Function0 {
    public SubmitAction2(CoroutineScope scope, MutableState inputText, MutableState showSnack, ActionCallback snackbarState, Function0 action) {
        this.scope = scope;
        this.inputText = inputText;
        this.showSnack = showSnack;
        this.snackbarState = snackbarState;
        this.onDone = action;
    }

    public final CoroutineScope scope;
    public final MutableState inputText;
    public final MutableState showSnack;
    public final ActionCallback snackbarState;
    public final Function0 onDone;

    @Override
    public Object invoke() {
        // The value is cast to String, so inputText must hold a non-null String or this throws.
        int j = ((String) inputText.getValue()).length();

        // For example "abc" (length 3) raises showSnack, while "" (length 0) launches the
        // coroutine.
        if (j > 0) {
            showSnack.setValue(true);
        } else {
            DismissAfterDelay ctx = new DismissAfterDelay(this.snackbarState, this.onDone, null);
            // An empty context with DEFAULT start runs the coroutine in the scope's own context,
            // scheduled at once and cancelled together with the scope.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ctx);
        }

        return Unit.INSTANCE;
    }
}
