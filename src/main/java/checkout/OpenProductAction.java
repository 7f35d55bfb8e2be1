/*
 * Opens the sheets URL from the checkout's form settings through the fragment's router.
 */
package checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.state.CheckoutPresentationModel;

public final class OpenProductAction implements Function0 {
    public final FormFragment fragment;
    public final CheckoutPresentationModel checkout;

    public OpenProductAction(FormFragment formFragment, CheckoutPresentationModel checkoutPresentationModel) {
        this.fragment = formFragment;
        this.checkout = checkoutPresentationModel;
    }

    @Override
    public final Object invoke() {
        // The URL is read when invoke runs, not at construction. Every getter in the chain must
        // return non-null, and the value goes to openUrl unchecked.
        this.fragment.getRouter().openUrl(this.checkout.getCheckoutSettings().getFormSettings().getGoogleSheetsUrl());
        return Unit.INSTANCE;
    }
}
