/*
 * Stores the given text as responseMessage in the owner's form settings.
 */
package app.form.ui

class ResponseUpdater(
    private val owner: FormFragment
) : (String) -> Unit {
    override fun invoke(value: String) {
        owner.viewModel.updateFormSettings { it.copy(responseMessage = value) }
    }
}
