/*
 * A suspend lambda, launched in a CoroutineScope during loadBoard, that publishes
 * BoardsState.Updated for one board together with the repository's current board list. It never
 * suspends: invokeSuspend rethrows a failed incoming result and otherwise sets the state and
 * returns Unit.
 */
package app.content.repository;

import app.boards.BoardData2;
import app.boards.BoardsState;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.repository.content.ContentRepositoryImpl$loadBoard$2", f = "ContentRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class LoadBoardAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final ContentRepositoryImpl repository;
    public final BoardData2 board;

    public LoadBoardAction(ContentRepositoryImpl contentRepositoryImpl, BoardData2 boardData2, Continuation<? super LoadBoardAction> continuation) {
        // Arity 2 matches the scope and completion taken by invoke.
        super(2, (Continuation) continuation);
        this.repository = contentRepositoryImpl;
        this.board = boardData2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance holding the same repository and board, so no run state
        // is shared between launches.
        return (Continuation) new LoadBoardAction(this.repository, this.board, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // invoke creates a new instance for this completion and runs it at once with Unit as the
        // starting result.
        return ((LoadBoardAction) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The lambda has no suspension points, so the only non-Unit input it can receive is a
        // failure, which is thrown here.
        ResultKt.throwOnFailure(obj);
        ContentRepositoryImpl contentRepositoryImpl = this.repository;
        // MutableLiveData.setValue throws when called off the main thread, so this lambda must run
        // on a main-thread dispatcher.
        contentRepositoryImpl.boardsState.setValue(new BoardsState.Updated(this.board, contentRepositoryImpl.boardList));
        return Unit.INSTANCE;
    }
}
