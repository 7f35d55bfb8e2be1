package co.selnenia.blisskeyboard.data.models.content

/**
 * Wrapper around file upload info.
 *
 * @property userId user id.
 * @property boardId board id.
 * @property folderId folder id.
 * @property itemId item id.
 * @property fileUri file uri.
 * @property contentType content type of the file (see [ContentType]).
 * */
data class FileUploadInfo(
    val userId: String,
    val boardId: String,
    val folderId: String,
    val itemId: String,
    val fileUri: String,
    val contentType: ContentType,
    val fullFileName: String? = null
)
