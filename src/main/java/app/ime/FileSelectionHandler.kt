/*
 * Forwards a file selection to the service's shareMedia, reordering the arguments so keyId comes
 * first.
 */
package app.ime

import co.selnenia.blisskeyboard.ims.BoardsInputMethodService

class FileSelectionHandler(val service: BoardsInputMethodService) :
    (String, String, String) -> Unit {
    override fun invoke(filename: String, keyId: String, title: String) {
        service.shareMedia(keyId, filename, title, false)
    }
}
