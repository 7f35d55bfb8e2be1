package addlink

import android.view.View
import co.selnenia.blisskeyboard.ui.ContentActions

class OpenPickerClickListener(
    private val fragment: AddLinkFragment,
) : View.OnClickListener {
    /**
     * Sends the email field's current text to the root router; the view binding must exist.
     */
    override fun onClick(v: View?) {
        ContentActions.ContentActionsDefaults.showMessageWithDefaults(
            fragment.rootRouter,
            fragment.binding!!.emailInput.text.toString(),
            true
        )
    }

}
