/*
 * Shares the selected file through the service, first updating an education count when autoJump is
 * true.
 */
package app.ime

import co.selnenia.blisskeyboard.ims.BoardsInputMethodService

class BoardSelectionHandler(val service: BoardsInputMethodService) :
    (Boolean, String, String, String) -> Unit {
    override fun invoke(autoJump: Boolean, fileName: String, keyId: String, title: String) {
        if (autoJump) {
            service.prefsRepository.updateShareAudioEducationCount(autoJump)
        }
        // The argument order differs from invoke: keyId comes first.
        service.shareMedia(keyId, fileName, title, false)
    }
}
