/*
 * Passes the given URL to the owner view model's setRedirectUrl.
 */
package app.form.ui

class RedirectHandler(
    private val owner: FormFragment
) : (String) -> Unit {
    override fun invoke(url: String) {
        owner.viewModel.setRedirectUrl(url)
    }
}
