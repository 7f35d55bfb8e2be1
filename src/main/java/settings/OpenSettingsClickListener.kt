package settings

import android.content.Intent
import android.view.View
import co.selnenia.blisskeyboard.ims.BoardsInputMethodService
import co.selnenia.blisskeyboard.ui.RootActivity

/**
 * The keyboard's open-settings button: closes the keyboard and opens the app, where the user signs
 * in and sets the keyboard up. source tells where the button was (1 = the keyboard).
 */
class OpenSettingsClickListener(
    private val service: BoardsInputMethodService,
    private val source: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        service.hideWindow()
        service.hapticFeedback()
        val intent = Intent(service.applicationContext, RootActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        service.startActivity(intent)
    }
}
