/*
 * Function0 that picks one of three actions on differently typed fragments: reading the checkout
 * products from a FormFragment, marking an image preview dismissed, or handling back navigation on
 * a page template.
 */
package checkout;

import imagepreview.ImagePreviewFragment;
import app.pagetemplates.PageTemplateFragment;
import app.sheet.BaseRouterFragment;
import app.ui.state.CheckoutViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

// Runs one of several actions, chosen by actionType, on the fragment.
public final class ProductsAction implements Function0 {
    public final int actionType;
    public final BaseRouterFragment fragment;

    public ProductsAction(BaseRouterFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.actionType;
        BaseRouterFragment baseRouterFragment = this.fragment;
        switch (i) {
            case 0:
                // Unlike the other cases, this returns a value computed from the product list of
                // the current view state instead of Unit.
                return CollectionsKt.i(((CheckoutViewState) ((FormFragment) baseRouterFragment).getViewModel().uiStateFlow.a.getValue()).getCheckout().getProducts());
            case 1:
                ((ImagePreviewFragment) baseRouterFragment).getImageViewModel().setDismissed(true);
                return Unit.INSTANCE;
            // Every actionType other than 0 and 1 lands here, so the fragment must then be a
            // PageTemplateFragment.
            default:
                ((PageTemplateFragment) baseRouterFragment).handleBackNavigation();
                return Unit.INSTANCE;
        }
    }
}
