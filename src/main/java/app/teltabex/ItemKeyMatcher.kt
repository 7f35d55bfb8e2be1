package app.teltabex

import app.firstboard.UploadFileData

/** Compares [UploadFileData.uploadId] with a fixed key. */
class ItemKeyMatcher(private val key: String) : (UploadFileData) -> Boolean {
    /**
     * The match is exact and case-sensitive, so every upload with this id matches.
     */
    override fun invoke(it: UploadFileData): Boolean = it.id == key
}
