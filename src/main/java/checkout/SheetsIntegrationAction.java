/*
 * Function0 for the sheets integration toggle. It logs a toggle event, then either hands the auth
 * URL to the launcher or, when there is no URL, marks the integration done locally.
 */
package checkout;

import android.widget.Toast;

import analytics2.AnalyticsHelper;
import app.analytics2.EventFactoryKt;
import app.ui.state.CheckoutViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs one of several actions, chosen by actionType, on the target.
public final class SheetsIntegrationAction implements Function0 {
    public final int actionType;
    public final Object target;

    public SheetsIntegrationAction(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.actionType;
        Object obj = this.target;
        switch (i) {
            case 0:
                FormFragment formFragment = (FormFragment) obj;
                formFragment.getViewModel().trackToggleEvent(true);
                // The URL comes from the current UI state at call time. Only a null URL takes the
                // local success path.
                String str = ((CheckoutViewState) formFragment.getViewModel().uiState.getValue()).getCheckout().getCheckoutSettings().integration.authUrl;
                if (str != null) {
                    formFragment.imagePickerLauncher.a(str);
                } else {
                    // The settings update, the success event, the integrated flag and the long
                    // toast run in this order, and only when no auth URL exists.
                    formFragment.getViewModel().updateFormSettings(new FormContentLambda());
                    AnalyticsHelper.INSTANCE.logEventLocal(EventFactoryKt.toEvent("app_google_sheets_integration_success"));
                    AnalyticsHelper.setGoogleSheetsIntegrated(true);
                    Toast.makeText(formFragment.requireContext(), 2131952245, 1).show();
                }
                return Unit.INSTANCE;
            // Any actionType other than 0 runs target as a Function0.
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
