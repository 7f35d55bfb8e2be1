/*
 * Turns a picker index into a currency key from currencyLabelIds and saves it in the payment
 * settings; the label string is ignored.
 */
package checkout


internal class CurrencySelectionHandler(
    private val viewModel: CheckoutViewModel
) : (Int, String) -> Unit {
    override fun invoke(index: Int, @Suppress("UNUSED_PARAMETER") unused: String) {
        // The index follows the map's key order, and an index outside the key count throws.
        val selectedCurrency = currencyLabelIds.keys.toList()[index]
        viewModel.updatePaymentSettings {
            it.copy(currencyType = selectedCurrency)
        }
    }
}
