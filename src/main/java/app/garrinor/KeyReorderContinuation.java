package app.garrinor;

import board.editor.CalvoRiaUiState;
import co.selnenia.blisskeyboard.data.models.content.Folder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Rebuilds the editor content from the view model's current folder and keeps every other field of
 * the state.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onKeyReorder$2", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class KeyReorderContinuation extends SuspendLambda implements Function2{
    public Object state;
    public final CalvoRiaViewModel viewModel;

    public KeyReorderContinuation(CalvoRiaViewModel viewModel, Continuation<? super KeyReorderContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation continuation = new KeyReorderContinuation(this.viewModel, (Continuation) completion);
        ((KeyReorderContinuation)continuation).state = value;
        return ((Continuation<Unit>)continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((KeyReorderContinuation) (Object) this.create(((CalvoRiaUiState)value), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Folder folder = this.viewModel.folder;
        // The mask is 268435455 minus 65536, so only the content field is replaced and all other
        // arguments are ignored. A null folder passes null content to the mapper.
        return CalvoRiaUiState.copy$default(((CalvoRiaUiState)this.state), false, false, null, null, false, false, false, false, null, null, false, null, null, null, false, CalvoRiaViewModel.access$mapToSelectableItems(this.viewModel, (folder == null ? null : folder.getContent()), 3), 0, null, null, false, false, null, null, null, null, null, false, 268369919);
    }
}
