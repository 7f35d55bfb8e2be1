/*
 * Click-style action that starts the add-text submission without blocking. Each invoke builds a
 * SubmitAfterDelay coroutine from the captured keyboard controller, callback, item and two states,
 * and launches it in scope.
 */
package app.addtext;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;


import androidx.compose.runtime.MutableState;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchAddTextTask implements Function0 {
    public final CoroutineScope scope;
    public final SoftwareKeyboardController controller;
    public final Function3 callback;
    public final FolderItem folderItem;
    public final MutableState firstState;
    public final MutableState secondState;

    public LaunchAddTextTask(CoroutineScope scope, SoftwareKeyboardController controller, Function3 callback, FolderItem folderItem, MutableState firstState, MutableState secondState) {
        this.scope = scope;
        this.controller = controller;
        this.callback = callback;
        this.folderItem = folderItem;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new coroutine object is built on every call, so repeated invocations launch
        // independent jobs. The trailing null is its initial continuation.
        SubmitAfterDelay submitTask = new SubmitAfterDelay(this.controller, this.callback, this.folderItem, this.firstState, this.secondState, null);
        // The empty context and default start schedule the coroutine right away in scope's own
        // context. The returned Job is dropped, so only cancelling scope stops it.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, submitTask);
        return Unit.INSTANCE;
    }
}
