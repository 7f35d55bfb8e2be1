package addlink

import co.selnenia.blisskeyboard.ui.ContentActions

class OnTextSubmitAction(
    private val fragment: AddLinkFragment
) : (String) -> Unit {
    /**
     * The text argument is not used; the email field's current content is sent instead.
     */
    override fun invoke(text: String) {
        ContentActions.ContentActionsDefaults.showMessageWithDefaults(
            fragment.rootRouter,
            fragment.binding!!.emailInput.text.toString(),
            true
        )
    }
}
