/*
 * Action that launches the folder save in scope on each invoke. It passes the captured keyboard
 * controller, callback, item and state to SubmitTextCoroutine.
 */
package app.addtext;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;


import androidx.compose.runtime.MutableState;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchFolderSaveTask implements Function0 {
    public final CoroutineScope scope;
    public final SoftwareKeyboardController controller;
    public final Function2 callback;
    public final FolderItem folderItem;
    public final MutableState state;

    public LaunchFolderSaveTask(CoroutineScope scope, SoftwareKeyboardController controller, Function2 callback, FolderItem folderItem, MutableState state) {
        this.scope = scope;
        this.controller = controller;
        this.callback = callback;
        this.folderItem = folderItem;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The lambda ignores the scope argument s and forwards only the continuation c, so
        // SubmitTextCoroutine runs as a suspend call inside the launched coroutine.
        Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> saveTask = (s, c) -> SubmitTextCoroutineKt.SubmitTextCoroutine(this.controller, this.callback, this.folderItem, this.state, c);
        // The Job is not kept, so once the save has started, cancelling scope is the only way to
        // stop it.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, saveTask);
        return Unit.INSTANCE;
    }
}
