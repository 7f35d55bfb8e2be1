package keyboard

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.selnenia.blisskeyboard.ims.BoardsInputMethodService

/**
 * The keyboard's reset button: asks the service's receiver to drop the selection and build the
 * input view again.
 */
class ForceResetClickListener(private val service: BoardsInputMethodService) : View.OnClickListener {
    override fun onClick(view: View?) {
        service.hapticFeedback()
        LocalBroadcastManager.getInstance(service.applicationContext)
            .sendBroadcast(Intent("reloadIMSBroadcast"))
    }
}
