package checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body calls requester.b() once and never suspends, so it finishes on its first run.
 */
@If.e_2(c = "co.selnenia.blisskeyboard.ui.boards.pages.checkout.CheckoutProductsScreenKt$ProductItem$1$1", f = "CheckoutProductsScreen.kt", l = {}, m = "invokeSuspend")
public final class ProductItemEffect extends If.j_2 implements Function2 {
    public final ui.compose.B_2 requester;

    public ProductItemEffect(ui.compose.B_2 requester, Gf.c_2<? super ProductItemEffect> continuation) {
        super(2, (Gf.c_2) continuation);
        this.requester = requester;
    }

    @Override
    public final Gf.c_2<Unit> create(Object obj, Gf.c_2<?> continuation) {
        // Each create builds a fresh instance bound to the same requester, so separate runs share
        // no state.
        return (Gf.c_2<Unit>) (Gf.c_2) new ProductItemEffect(this.requester, (Gf.c_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProductItemEffect) (Object) create((ih.K_2) obj, (Gf.c_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Hf.a_2 coroutineSingletons = Hf.a_2.COROUTINE_SUSPENDED;
        Cf.t_2.b(obj);
        this.requester.b();
        return Unit.INSTANCE;
    }
}
