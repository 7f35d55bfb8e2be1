/*
 * Returns the last index of the current checkout field list, read fresh from the state flow on
 * each call. An empty list gives -1.
 */
package checkout;


import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class ProductsListProvider implements Function0 {
    public final FormFragment fragment;

    public ProductsListProvider(FormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return CollectionsKt.getLastIndex(this.fragment.getViewModel().getUiStateFlow().getValue().getCheckout().getFields());
    }
}
