/*
 * Stores the given text as responseEmail in the owner's form settings.
 */
package app.form.ui

class EmailUpdater(
    private val owner: FormFragment
) : (String) -> Unit {
    override fun invoke(value: String) {
        owner.viewModel.updateFormSettings { it.copy(responseEmail = value) }
    }
}
