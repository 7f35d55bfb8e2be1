/*
 * Stores the saved locals and the resume point of a suspended updateFormIntegrationStatusWithRetry
 * call, so the call can continue after each of its two suspension points.
 */
package checkout;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspension state of CheckoutViewModel.updateFormIntegrationStatusWithRetry.
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.pages.checkout.CheckoutViewModel", f = "CheckoutViewModel.kt", l = {225, 233}, m = "updateFormIntegrationStatusWithRetry")
public final class IntegrationStatusRetryContinuation extends ContinuationImpl {
    // L$ fields keep object locals and I$ fields keep int locals across a suspension. label
    // records which suspension point to resume from.
    public CheckoutViewModel L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final CheckoutViewModel this$0;

    public IntegrationStatusRetryContinuation(CheckoutViewModel checkoutViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = checkoutViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resume with this continuation rather than
        // a fresh call. The null arguments are then taken from the saved fields instead.
        this.label |= Integer.MIN_VALUE;
        return CheckoutViewModel.updateFormIntegrationStatusWithRetry(this.this$0, null, null, null, this);
    }
}
