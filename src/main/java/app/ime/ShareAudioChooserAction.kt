/*
 * Once an audio file is ready, and only outside recording mode, hides the voice widget and opens
 * the system share chooser for it. The app chooser reports the chosen target to
 * ShareVoiceBroadcastReceiver, carrying the board id and whether the current board's owner is the
 * signed-in user.
 */
package app.ime

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import app.timing.hide
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.ims.BoardsInputMethodService
import co.selnenia.blisskeyboard.ims.ShareVoiceBroadcastReceiver

class ShareAudioChooserAction(
	private val recording: Boolean,
	private val service: BoardsInputMethodService,
	private val boardId: String,
	private val title: String,
) : (String?, Uri) -> Unit {
	override fun invoke(packageName: String?, uri: Uri) =
		with(service) {
			if (!recording) {
				shareVoiceWidget?.hide()
				val intent = Intent(
					BoardsApp.appContext,
					ShareVoiceBroadcastReceiver::class.java
				)
				val isUserBoard = currentBoard?.ownerId == firebaseAuth.currentUser?.uid
				intent.putExtra("key_id", boardId)
				intent.putExtra("is_own_board", isUserBoard)
				// Request code 0 with FLAG_UPDATE_CURRENT makes each share reuse one pending
				// intent and replace its extras, so the receiver gets the latest board id.
				val pending = PendingIntent.getBroadcast(
					BoardsApp.appContext, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
				)
				val sendIntent = Intent(Intent.ACTION_SEND).apply {
					type = "audio/*"
					putExtra(Intent.EXTRA_STREAM, uri)
					putExtra(Intent.EXTRA_SUBJECT, title)
				}
				val shareIntent = Intent.createChooser(sendIntent, title, pending.intentSender)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				BoardsApp.appContext.startActivity(shareIntent)
			}
		}
}
