/*
 * Coroutine body that moves input focus to the captured FocusRequester. create and invoke follow
 * the SuspendLambda pattern, so each start runs a fresh instance.
 */
package checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusRequester;

/**
 * The coroutine body calls requester.requestFocus() once and never suspends, so it finishes on its first run.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.pages.checkout.CheckoutProductsScreenKt$ProductItem$1$1", f = "CheckoutProductsScreen.kt", l = {}, m = "invokeSuspend")
public final class ProductItemEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester requester;

    public ProductItemEffect(FocusRequester requester, Continuation<? super ProductItemEffect> continuation) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, (Continuation) continuation);
        this.requester = requester;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance is made for each start and shares the same requester, so repeated
        // launches never reuse coroutine state.
        return (Continuation<Unit>) (Continuation) new ProductItemEffect(this.requester, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to CoroutineScope, builds a fresh instance and runs its body at
        // once with Unit.
        return ((ProductItemEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the result is rethrown here, before focus is requested.
        ResultKt.throwOnFailure(obj);
        this.requester.requestFocus();
        return Unit.INSTANCE;
    }
}
