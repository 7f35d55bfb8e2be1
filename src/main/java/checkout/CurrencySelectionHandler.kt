package checkout

import app.util.CollectionUtils

internal class CurrencySelectionHandler(
    private val viewModel: CheckoutViewModel
) : (Int, String) -> Unit {
    override fun invoke(index: Int, @Suppress("UNUSED_PARAMETER") unused: String) {
        // The index follows the keys' iteration order; an index outside them throws.
        val selectedCurrency = CollectionUtils.toList(
            currencyLabelIds.keys
        )[index]
        viewModel.updatePaymentSettings {
            it.copy(currency = selectedCurrency)
        }
    }
}
