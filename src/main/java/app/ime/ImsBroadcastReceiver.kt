/*
 * Handles three broadcast actions for the input service: switch to the previous input method,
 * rebuild the input view, or reset state after sign-out.
 */
package app.ime

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import co.selnenia.blisskeyboard.ims.BoardsInputMethodService

class ImsBroadcastReceiver(val service: BoardsInputMethodService) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val messagesListener = service.messagesListener
        val connectionListener = service.connectionListener
        // A null intent or an unknown action matches no branch and does nothing.
        when(intent?.action) {
            "switchToPreviousIMSBroadcast" -> {
                service.switchToPreviousIme()
            }
            "reloadIMSBroadcast" -> {
                // Observers are removed and the current board and folder cleared before a fresh
                // input view is created and set.
                service.contentRepository.removeBoardsStateObserver(connectionListener)
                service.messagesRepository.getState().removeObserver(messagesListener)
                service.currentBoard = null
                service.currentFolder = null
                service.setInputView(service.onCreateInputView())
            }
            "userChangedBroadcast" -> {
                // Only sign-out triggers the reset; a change to another signed-in user is ignored.
                if (service.firebaseAuth.currentUser == null) {
                    service.contentRepository.removeBoardsStateObserver(connectionListener)
                    service.messagesRepository.getState().removeObserver(messagesListener)
                    service.currentBoard = null
                    service.currentFolder = null
                    service.refreshSubscriptions()
                }
            }
        }
    }
}
