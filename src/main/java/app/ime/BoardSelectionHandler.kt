package app.ime

import co.selnenia.blisskeyboard.ims.BoardsInputMethodService
import flags.FlagKey

class BoardSelectionHandler(val service: BoardsInputMethodService) :
    (Boolean, String, String, String) -> Unit {
    override fun invoke(autoJump: Boolean, fileName: String, keyId: String, title: String) {
        // The flag is only ever set to true here; a false autoJump never clears it.
        if (autoJump) {
            service.prefsRepository.setFlag(FlagKey.AUTO_JUMP)
        }
        service.shareMedia(keyId, fileName, title, false)
    }
}
