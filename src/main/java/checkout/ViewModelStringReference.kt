package checkout

/**
 * Passes each string to processInput and returns its result.
 */
class ViewModelStringReference(
    private val viewModel: CheckoutViewModel
) : (String) -> String {

    override fun invoke(p1: String) =
        viewModel.processInput(p1)

}
