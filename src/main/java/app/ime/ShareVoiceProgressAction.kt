/*
 * Outside recording mode, once the voice file is ready, hides the progress indicator and the first
 * card of the share-voice widget and shows the second card.
 */
package app.ime

import app.timing.hide
import app.timing.show
import co.selnenia.blisskeyboard.ims.BoardsInputMethodService

class ShareVoiceProgressAction(
	private val recording: Boolean,
	private val service: BoardsInputMethodService
) : (String) -> Unit {
	override fun invoke(filePath: String) = with(service) {
		if (!recording) {
			shareVoiceWidget?.let { views ->
				val binding = views.views
				binding.progress.hide()
				binding.cardOne.hide()
				binding.cardTwo.show()
			}
		}
	}
}
