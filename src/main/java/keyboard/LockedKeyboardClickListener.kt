package keyboard

import android.content.Intent
import android.provider.Settings
import android.view.View
import co.selnenia.blisskeyboard.ims.BoardsInputMethodService

/**
 * The locked-device promo's button: opens the system keyboard settings, where another keyboard
 * can be picked until the device is unlocked.
 */
class LockedKeyboardClickListener(private val service: BoardsInputMethodService) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        service.startActivity(intent)
    }
}
