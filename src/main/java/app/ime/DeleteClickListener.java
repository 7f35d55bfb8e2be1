/*
 * Click handler for the keyboard's delete key. It always logs a button click once, then stops in
 * activation mode or when the service has no input connection. Otherwise it removes the current
 * selection or, with nothing selected, one character before the cursor.
 */
package app.ime;

import android.view.View;
import android.view.inputmethod.InputConnection;

import co.selnenia.blisskeyboard.ims.BoardsInputMethodService;

import analytics2.AnalyticsHelper;
import app.analytics2.KeyboardButtonClickEvent;

public final class DeleteClickListener implements View.OnClickListener {
    public final BoardsInputMethodService service;

    public DeleteClickListener(BoardsInputMethodService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        BoardsInputMethodService boardsInputMethodService = this.service;
        // The event's second value is "activation" in activation mode and null otherwise. Logging
        // comes before the mode check, so clicks in activation mode are still recorded.
        AnalyticsHelper.INSTANCE.logEventOnce(new KeyboardButtonClickEvent("delete", boardsInputMethodService.getConfigRepository().isActivationMode() ? "activation" : null));
        if (boardsInputMethodService.getConfigRepository().isActivationMode()) {
            return;
        }
        InputConnection inputConnection = boardsInputMethodService.inputConnection;
        // A null connection means there is nothing to edit, so the click ends after the log.
        if (inputConnection == null) {
            return;
        }
        // With a selection, replace it by nothing; otherwise delete one character before the cursor
        CharSequence selectedText = inputConnection.getSelectedText(0);
        if (selectedText != null && selectedText.length() != 0) {
            // Committing empty text replaces the selection; new cursor position 1 puts the cursor
            // just after the inserted, empty text.
            inputConnection.commitText("", 1);
            return;
        }
        inputConnection.deleteSurroundingText(1, 0);
    }
}
