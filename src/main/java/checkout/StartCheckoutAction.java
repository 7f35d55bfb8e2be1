/*
 * Appends a new blank product to the checkout. It sets an in-progress flag, launches
 * DelayedCountUpdate in the given scope with the list state and completion callback, then adds the
 * product to the view model's state flow. The launch does not block, so the state update can run
 * before or alongside that coroutine.
 */
package checkout;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import java.util.ArrayList;

import app.video.CacheKeys;
import org.burnoutcrew.reorderable.ReorderableLazyListState;
import app.ui.state.CheckoutPresentationModel;
import app.ui.state.CheckoutViewState;
import app.ui.state.ProductPresentationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StartCheckoutAction implements Function0 {
    public final MutableState inProgress;
    public final CoroutineScope scope;
    public final CheckoutViewModel viewModel;
    /**
     * Only passed on to DelayedCountUpdate; this class never reads it itself.
     */
    public final ReorderableLazyListState folderStyle;
    public final Function0 onComplete;

    public StartCheckoutAction(CheckoutViewModel checkoutViewModel, ReorderableLazyListState folderStyle, MutableState inProgress, Function0 onComplete, CoroutineScope scope) {
        this.inProgress = inProgress;
        this.scope = scope;
        this.viewModel = checkoutViewModel;
        this.folderStyle = folderStyle;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        // Set to TRUE before the launch and never reset here; the coroutine or the state's owner
        // must clear it.
        this.inProgress.setValue(Boolean.TRUE);
        DelayedCountUpdate delayedCountUpdate = new DelayedCountUpdate(this.folderStyle, this.onComplete);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, delayedCountUpdate);
        // The loop below updates by compare-and-set, so concurrent writers to this flow do not
        // overwrite each other's changes.
        MutableStateFlow stateFlow = this.viewModel.getUiState();
        // The new product gets a 28-character random id. The list is rebuilt from the state
        // read on each pass of the loop.
        ProductPresentationModel newProduct = new ProductPresentationModel(CacheKeys.INSTANCE.randomString(28), "", "", "10", 2, "5", 1);
        // Appends a new product to the state, retrying until the update wins.
        while (true) {
            // newProduct is built once before the loop, so a retry appends the same instance with
            // the same id, and at most one copy ends up in the state.
            Object value = stateFlow.getValue();
            CheckoutViewState checkoutViewState = (CheckoutViewState) value;
            // plus returns a new list and leaves the products of the read state untouched. The
            // cast requires that list to be an ArrayList.
            ArrayList products = (ArrayList) CollectionsKt.plus(checkoutViewState.getCheckout().getProducts(), newProduct);
            // All other checkout and view-state fields are copied from the value just read; the
            // loop repeats until stateFlow.compareAndSet accepts that value.
            if (stateFlow.compareAndSet(value, checkoutViewState.copy(
                    checkoutViewState.getCheckoutSettingsState(),
                    checkoutViewState.getCheckout().copy(
                            checkoutViewState.getCheckout().isAdvancedForm(),
                            checkoutViewState.getCheckout().getConnectToGoogleSheetAllowed(),
                            checkoutViewState.getCheckout().getConnectToPaypalAllowed(),
                            products,
                            checkoutViewState.getCheckout().getFields(),
                            checkoutViewState.getCheckout().getCheckoutSettings()),
                    checkoutViewState.getCheckoutNavigationScreen(),
                    checkoutViewState.getCheckoutNavigationDialog()))) {
                // Returns right after the first successful compareAndSet, so each invoke appends
                // exactly one product.
                return Unit.INSTANCE;
            }
        }
    }
}
