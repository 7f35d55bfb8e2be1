/*
 * Startup coroutine for MainViewModel. invoke builds a fresh copy through create and runs it
 * immediately. The body saves the current user id into the feature flag repository when there is
 * one, and it never suspends, so one invokeSuspend call finishes it.
 */
package app.boards.main;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.main.MainViewModel$init$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class InitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel this$0;

    public InitCoroutine(MainViewModel mainViewModel, Continuation<? super InitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = mainViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InitCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any repository work is done.
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.this$0;
        String str = mainViewModel.getCurrentUserId();
        // With no current user id nothing is saved, so a signed-out session leaves the feature
        // flag repository unchanged.
        if (str != null) {
            mainViewModel.getFeatureFlagRepository().saveValue(str);
        }
        return Unit.INSTANCE;
    }
}
