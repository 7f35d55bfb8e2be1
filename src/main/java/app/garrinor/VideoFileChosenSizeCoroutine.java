package app.garrinor;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import effects.AlertType;

import app.effects.BoardEffect;

import board.editor.CalvoRiaUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * State reducer that raises the file-size alert for a chosen video. The alert carries no file
 * info, and the reducer never suspends.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onVideoFileChosen$2", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class VideoFileChosenSizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public VideoFileChosenSizeCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Function2 has arity 2, so 2 is what SuspendLambda needs for this lambda shape.
        VideoFileChosenSizeCoroutine videoFileChosenSizeCoroutine = new VideoFileChosenSizeCoroutine(2, continuation);
        videoFileChosenSizeCoroutine.state = value;
        return (Continuation<Unit>) (Continuation) videoFileChosenSizeCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // Binds the incoming state and runs it at once; the passed Unit only satisfies
        // invokeSuspend.
        return ((VideoFileChosenSizeCoroutine) (Object) create((CalvoRiaUiState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before any state is built.
        ResultKt.throwOnFailure(result);
        // Only the effect is replaced; fields whose bit is set in the mask keep their current
        // values.
        return CalvoRiaUiState.copy$default((CalvoRiaUiState) this.state, false, false, new BoardEffect.ShowAlert(AlertType.VIDEO_FILE_SIZE_ERROR, null), null, false, false, false, false, null, null, false, null, null, null, false, null, 0, null, null, false, false, null, null, null, null, null, false, 268435447);
    }
}
