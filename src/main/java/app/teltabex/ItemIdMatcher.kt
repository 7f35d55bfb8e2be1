/*
 * Predicate that is true for an UploadFileData whose id equals mediaId.
 */
package app.teltabex

import app.firstboard.UploadFileData

class ItemIdMatcher(
    private val mediaId: String
) : (UploadFileData) -> Boolean {
    override fun invoke(it: UploadFileData): Boolean {
        return it.id == mediaId
    }
}
