/*
 * Looks a string up through the adapter's context each time it is invoked. A change to the board's
 * shared flag between calls therefore shows up in the next result.
 */
package app.slidermenu.ui;

import app.boardinfo.BoardFolderInfo;

import kotlin.jvm.functions.Function0;

public final class ContextTitleProvider implements Function0 {
    public final BoardFolderInfo settings;
    public final BoardListAdapter host;

    public ContextTitleProvider(BoardFolderInfo boardFolderInfo, BoardListAdapter boardListAdapter) {
        this.settings = boardFolderInfo;
        this.host = boardListAdapter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The flag is read on every call, not captured at construction.
        boolean shared = this.settings.isSharedBoard();
        BoardListAdapter adapter = this.host;
        // String resource chosen by whether the board is shared
        return shared ? adapter.context.getString(2131952871) : adapter.context.getString(2131952039);
    }
}
