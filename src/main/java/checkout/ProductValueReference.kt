/*
 * Wraps each string in a ResponseUrlSetter and passes it to the view model's updateFormSettings.
 */
package checkout

class ProductValueReference(
    private val viewModel: CheckoutViewModel
) : (String) -> Unit {

    override fun invoke(p1: String) {
        with(viewModel) {
            updateFormSettings(
                ResponseUrlSetter(p1)
            )
        }
    }

}
