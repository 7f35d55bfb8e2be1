/*
 * Toolbar click handler that hides the keyboard window, logs a toolbar click event and starts
 * RootActivity with navigation_key set to 6.
 */
package app.ime;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.selnenia.blisskeyboard.ims.BoardsInputMethodService;
import co.selnenia.blisskeyboard.ui.RootActivity;

import analytics2.AnalyticsHelper;
import app.analytics2.EventFactoryKt;

public final class ToolbarClickListener implements View.OnClickListener {
    public final BoardsInputMethodService service;

    public ToolbarClickListener(BoardsInputMethodService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        BoardsInputMethodService boardsInputMethodService = this.service;
        // Hiding happens first, so the keyboard window is closed before the activity is launched.
        boardsInputMethodService.hideWindow();
        AnalyticsHelper.logAnalyticsEvent(EventFactoryKt.toEvent("keyboard_messages_toolbar_click"), false);
        // The application context only names the target component; the start itself goes through
        // the service.
        Context context = boardsInputMethodService.getApplicationContext();
        Intent putExtra = new Intent(context, RootActivity.class).addFlags(268468224).putExtra("navigation_key", 6);
        boardsInputMethodService.startActivity(putExtra);
    }
}
