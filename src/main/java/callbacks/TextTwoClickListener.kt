package callbacks

import android.view.View
import co.selnenia.blisskeyboard.ims.sharevoice.ShareVoiceKeyboardWidget

/**
 * The voice widget's close text: goes back to the keyboard.
 */
class TextTwoClickListener(private val widget: ShareVoiceKeyboardWidget) : View.OnClickListener {
    override fun onClick(view: View?) {
        widget.onBackCallback?.invoke()
    }
}
