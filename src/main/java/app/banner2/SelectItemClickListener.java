package app.banner2;

import android.view.View;

import app.boardinfo.BoardFolderInfo;

/**
 * The entry is fixed at construction. Each click passes its owner, board, board UID and folder IDs
 * to onAddItemClick.
 */
public final class SelectItemClickListener implements View.OnClickListener {
    public final BoardPanel owner;
    public final BoardFolderInfo entry;

    public SelectItemClickListener(BoardPanel panelHost, BoardFolderInfo boardFolderInfo) {
        this.owner = panelHost;
        this.entry = boardFolderInfo;
    }

    @Override
    public final void onClick(View view) {
        this.owner.callbacks.onAddItemClick(this.entry.getOwnerId(), this.entry.getBoardId(), this.entry.getBoardUid(), this.entry.getFolderId());
    }
}
