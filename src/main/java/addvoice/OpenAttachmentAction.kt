/*
 * Closes the screen through the router, then posts an empty result under the open-attachment
 * request key for whichever listener is registered on it.
 */
package addvoice

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import app.boards.ui2.IntegerListener

internal class OpenAttachmentAction(
    private val fragment: AddVoiceFragment
) : () -> Unit {
    override fun invoke() {
        (fragment.router as IntegerListener).onValueChanged(null)
        fragment.setFragmentResult("request_key_open_attachment_in_board", Bundle.EMPTY)
    }
}
