/*
 * Ignores the submitted string and passes the email field's current text, with true, to
 * rootRouter.showMessage.
 */
package addlink


class OnTextSubmitAction(
    private val fragment: AddLinkFragment
) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.rootRouter.showMessage(fragment.binding!!.emailInput.text.toString(),
            true)
    }
}
