package checkout

/**
 * Passes each string to stripLeadingZero and returns its result.
 */
class ViewModelStringReference(
    private val viewModel: CheckoutViewModel
) : (String) -> String {

    override fun invoke(p1: String) =
        viewModel.stripLeadingZero(p1)

}
