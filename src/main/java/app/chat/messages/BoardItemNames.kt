package app.chat.messages

import android.net.Uri
import app.firstboard.LinkData
import app.firstboard.MessageData
import app.firstboard.UploadFileData

// The names the quick-replies board's cards read the items' fields under.

val MessageData.messageId: String get() = id

val LinkData.linkId: String get() = id
val LinkData.linkUrl: String get() = url

/** The picked file on the device. */
val UploadFileData.uri: Uri? get() = localFileUri

/** The item's id once its upload has finished (remoteFileLink set); null while it uploads. */
val UploadFileData.fileId: String? get() = if (remoteFileLink != null) id else null
