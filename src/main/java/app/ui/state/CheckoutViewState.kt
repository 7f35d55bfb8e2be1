/*
 * Bundles payment state, checkout data, and the current screen and dialog.
 */
package app.ui.state

data class CheckoutViewState(
    val checkoutSettingsState: PaymentState,
    val checkout: CheckoutPresentationModel,
    val checkoutNavigationScreen: ScreenState,
    val checkoutNavigationDialog: DialogState
)
