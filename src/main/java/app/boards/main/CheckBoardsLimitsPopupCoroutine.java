/*
 * A coroutine body bound to a MainViewModel. invoke builds a fresh instance through create with
 * the given continuation and runs it at once. invokeSuspend first rethrows any failure passed in,
 * then makes one repository call and returns without suspending.
 */
package app.boards.main;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that records on the user that the boards-limit announcement has been shown.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.main.MainViewModel$checkBoardsLimitsPopup$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class CheckBoardsLimitsPopupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // View model whose user repository receives the update. Each copy made by create points at the
    // same view model.
    public final MainViewModel this$0;

    public CheckBoardsLimitsPopupCoroutine(MainViewModel mainViewModel, Continuation<? super CheckBoardsLimitsPopupCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = mainViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckBoardsLimitsPopupCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckBoardsLimitsPopupCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failed result from the caller is rethrown here before the repository is touched, so a
        // failure never records the announcement.
        ResultKt.throwOnFailure(obj);
        this.this$0.getUserRepository().setBoardsLimitationsAnnouncementShown();
        return Unit.INSTANCE;
    }
}
