/*
 * Disconnects PayPal through the checkout view model when FeatureFlags.isEnabled() is true;
 * otherwise it only shows a toast.
 */
package checkout;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import app.util.FeatureFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

public final class CheckAndRunAction implements Function0 {
    public final FormFragment fragment;

    public CheckAndRunAction(FormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        boolean enabled = FeatureFlags.isEnabled();
        FormFragment formFragment = this.fragment;
        if (enabled) {
            CheckoutViewModel viewModel = formFragment.getViewModel();
            viewModel.getClass();
            viewModel.disconnectPaypal();
        } else {
            // Duration 1 is Toast.LENGTH_LONG. requireContext throws if the fragment is not
            // attached when this runs.
            Toast.makeText(formFragment.requireContext(), 2131952658, 1).show();
        }
        return Unit.INSTANCE;
    }
}
