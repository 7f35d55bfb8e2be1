package callbacks

import android.view.View
import co.selnenia.blisskeyboard.ims.sharevoice.ShareVoiceKeyboardWidget

/**
 * The voice widget's retry text: loads the selected voice clip again.
 */
class TextOneClickListener(private val widget: ShareVoiceKeyboardWidget) : View.OnClickListener {
    override fun onClick(view: View?) {
        widget.onRetryCallback?.invoke(widget.selectedKeyboardId, widget.selectedLangCode, widget.selectedItemName)
    }
}
