/*
 * Outside recording mode, shows the share-voice widget in its loading state: progress visible and
 * both cards hidden, until the progress action reveals the second card.
 */
package app.ime

import android.view.View
import app.timing.hide
import app.timing.show
import co.selnenia.blisskeyboard.ims.BoardsInputMethodService

class ShareVoiceVisibilityAction(
	private val recording: Boolean,
	private val service: BoardsInputMethodService,
) : () -> Unit {
	override fun invoke() = with(service) {
		if (!recording) {
			shareVoiceWidget?.show()
			shareVoiceWidget?.let { views ->
				val binding = views.views
				binding.progress.visibility = View.VISIBLE
				binding.cardOne.hide()
				binding.cardTwo.hide()
			}
		}
	}
}
