/*
 * Global-layout listener that waits until the view has a non-zero width and height. It then
 * unregisters itself and applies the scroll offset stored for the selected board folder to the
 * panel's RecyclerView.
 */
package app.banner2;

import androidx.recyclerview.widget.RecyclerView;

import app.boardinfo.BoardFolderInfo;
import util.KeyBuilder;

/**
 * Once the view has been measured, restores the saved scroll offset of the selected folder.
 */
public final class RestoreScrollOnLayout implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    public final android.view.View view;
    public final BoardPanel panel;

    public RestoreScrollOnLayout(android.view.View view, BoardPanel boardPanel) {
        this.view = view;
        this.panel = boardPanel;
    }

    @Override
    public final void onGlobalLayout() {
        android.view.View view = this.view;
        // Layout passes with a zero width or height are ignored, and the listener stays registered
        // for the next pass.
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            BoardPanel boardPanel = this.panel;
            BoardFolderInfo boardFolderInfo = boardPanel.selectedFolder;
            // The key joins the board UID, "-" and the folder ID through KeyBuilder.build. With no
            // selected folder, both parts are null.
            Integer num = boardPanel.scrollPositions.get(KeyBuilder.build(boardFolderInfo != null ? boardFolderInfo.getBoardUid() : null, "-", boardFolderInfo != null ? boardFolderInfo.getFolderId() : null));
            if (num != null) {
                int intValue = num.intValue();
                RecyclerView recyclerView = boardPanel.recyclerView;
                if (recyclerView != null) {
                    // scrollBy moves relative to the current position. A stored 240 scrolls the
                    // list by 240 pixels and sets savedScrollOffset to 240.
                    recyclerView.scrollBy(0, intValue);
                }
                boardPanel.savedScrollOffset = num;
                return;
            }
            // With no stored entry, the saved offset resets to 0.
            boardPanel.savedScrollOffset = 0;
        }
    }
}
