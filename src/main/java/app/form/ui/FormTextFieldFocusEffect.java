/*
 * Coroutine body that gives focus to one text field through a stored FocusRequester. Each create
 * makes a fresh copy holding the same requester. invoke runs that copy's invokeSuspend at once
 * with Unit, and the body completes in one step with no suspension point.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.ResultKt;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.pages.form.FormTextFieldItemKt$FormTextFieldItem$1$1", f = "FormTextFieldItem.kt", l = {}, m = "invokeSuspend")
public final class FormTextFieldFocusEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester state;

    public FormTextFieldFocusEffect(FocusRequester state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FormTextFieldFocusEffect(this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FormTextFieldFocusEffect effect = (FormTextFieldFocusEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        return effect.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried in the result is thrown here, so requestFocus is skipped in that
        // case.
        ResultKt.throwOnFailure(result);
        // The requester must already be attached to a composed focus target; otherwise Compose
        // throws instead of moving focus.
        this.state.requestFocus();
        return Unit.INSTANCE;
    }
}
