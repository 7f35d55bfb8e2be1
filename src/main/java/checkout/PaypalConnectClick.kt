/*
 * Handles the PayPal connect click on the checkout screen by logging analytics and then taking one
 * of three paths. If PayPal is not authorized, it starts authorization through the form launcher.
 * If PayPal is authorized but not listed as a provider, it enables the PayPal option. Otherwise it
 * may navigate to the PayPal target. The analytics read live view model state, while the branch
 * choice uses the captured settings snapshot.
 */
package checkout

import android.widget.Toast
import analytics2.AnalyticsHelper
import app.analytics2.AnalyticsEvent
import app.form.presentation.ExportTarget
import app.ui.state.CheckoutPresentationModel
import app.ui.state.CheckoutSettingsPresentationModel
import app.analytics4.MissingInfoDialogViewEvent
import co.selnenia.blisskeyboard.R

internal class PaypalConnectClick(
    private val result: CheckoutSettingsPresentationModel,
    private val fragment: FormFragment,
    private val details: CheckoutPresentationModel
) : () -> Unit {
    override fun invoke() {
        // The missing-info event flags each absent piece; the sheet counts as missing only when
        // Google is authorized but no sheet URL is set.
        if (result.paymentSettings != null) {
            val formSettings = fragment.viewModel.uiState.value.checkout.checkoutSettings.formSettings
            val paymentSettings = fragment.viewModel.uiState.value.checkout.checkoutSettings.paymentSettings
            AnalyticsHelper.logAnalyticsEvent(
                MissingInfoDialogViewEvent(
                    eventName = "app_page_missing_info_added_successfully",
                    screen = "checkout",
                    paymentProviderMissing = paymentSettings.paymentProviders.isEmpty(),
                    responsesEmailMissing = formSettings.responseEmail.isEmpty(),
                    googleSheetMissing = formSettings.isGoogleAuthorized && formSettings.googleSheetsUrl.isEmpty()
                ),
                false
            )
        }
        
        // Logged on every click, with the current authorization flag sent as the string "true" or
        // "false".
        AnalyticsHelper.logAnalyticsEvent(
            AnalyticsEvent(
                "app_connect_paypal_click",
                mapOf(
                    Pair("screen", "checkout"),
                    Pair("paypal_connected", fragment.viewModel.uiState.value.checkout.checkoutSettings.paymentSettings.isPaypalAuthorized.toString())
                )
            ),
            false
        )

        if (!result.paymentSettings.isPaypalAuthorized) {
            val authUrl = fragment.viewModel.uiState.value.checkout.checkoutSettings.paymentSettings.paypalAuthorizationUrl
            // Without an authorization URL the click only logs analytics.
            if (authUrl != null) {
                fragment.viewModel.updatePaypalAuthorizationStarted()
                fragment.formLauncher.launch(authUrl)
            }
        } else if (!result.paymentSettings.paymentProviders.contains("paypal")) {
            // PayPal is authorized but not yet a provider, so this shows the delay notice and adds
            // PayPal through PaypalOptionEnabler.
            Toast.makeText(
                fragment.requireContext(),
                R.string.it_may_take_up_to_1_minute_for_paypal_changes_to_load_please_try_again_next_time,
                Toast.LENGTH_SHORT
            ).show()
            fragment.viewModel.updatePaymentSettings(PaypalOptionEnabler())
        } else if (!details.connectToPaypalAllowed) {
            fragment.handleNavigationEvent(ExportTarget.PaypalTarget.INSTANCE)
        }
    }
}
