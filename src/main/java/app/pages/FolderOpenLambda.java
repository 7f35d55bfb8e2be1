/*
 * Suspend lambda with two parameters that, when run in a coroutine, sends EditorAction.AddPdf
 * together with the captured FolderItem to the captured action callback and completes without
 * suspending.
 */
package app.pages;

import app.paywall.editor.EditorAction;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.pages.PagesMainPagerKt$MainPager$5$2$4$1$3", f = "PagesMainPager.kt", l = {}, m = "invokeSuspend")
public final class FolderOpenLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2<EditorAction, FolderItem, Unit> $action;
    public final FolderItem $item;

    public FolderOpenLambda(Function2<? super EditorAction, ? super FolderItem, Unit> function2, FolderItem folderItem, Continuation<? super FolderOpenLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$action = (Function2<EditorAction, FolderItem, Unit>) function2;
        this.$item = folderItem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same action and item bound to the new continuation, so
        // each launch runs its own copy.
        return (Continuation<Unit>) (Continuation) new FolderOpenLambda(this.$action, this.$item, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws; the new copy is run at
        // once with Unit as its input.
        return ((FolderOpenLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it was resumed with holds a failure, before the callback runs.
        ResultKt.throwOnFailure(obj);
        this.$action.invoke(EditorAction.AddPdf.INSTANCE, this.$item);
        return Unit.INSTANCE;
    }
}
