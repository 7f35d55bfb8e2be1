package app.ime

import android.content.ClipDescription
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo
import app.util.getMimeType
import co.selnenia.blisskeyboard.ims.BoardsInputMethodService

class ShareUriAction(
	private val mimeType: String,
	private val service: BoardsInputMethodService
) : (Uri) -> Unit {
	override fun invoke(uri: Uri) = with(service) {
		val realMimeType = getMimeType(mimeType)
		val useContent =
			(contentMimeTypes?.contains("image/*") == true
					|| contentMimeTypes?.contains(realMimeType) == true)
		if (useContent) {
			val finalMimeType = realMimeType ?: "image/jpeg"
			val description = ClipDescription("image", arrayOf(finalMimeType))
			val inputContentInfo = InputContentInfo(uri, description, null)
			val flag = InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION
			val inputEditorInfo = currentInputEditorInfo
			// The host package gets an explicit read grant for the URI, in addition to the grant
			// flag passed to commitContent.
			grantUriPermission(hostPackage, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
			val ic = inputConnection
			// Without an input connection nothing is committed and no fallback share is opened.
			if (ic != null) {
				ic.commitContent(
					inputContentInfo,
					flag, null
				)
			}
		} else {
			val packageName = hostPackage
			val share = Intent(Intent.ACTION_SEND).apply {
				// Type and package are set only when known; with no package the chooser offers
				// every matching app.
				if (realMimeType != null) type = realMimeType
				if (packageName != null) setPackage(packageName)
				addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
			}
			share.putExtra(Intent.EXTRA_STREAM, uri)
			startActivity(Intent.createChooser(share, "Select").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
		}
	}
}
