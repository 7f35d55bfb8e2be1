/*
 * Passes its fixed BoardFolderInfo to the adapter's listener on each click. The listener is read
 * at click time, so one set after the view was bound still gets the call, and with no listener set
 * the click is dropped.
 */
package app.slidermenu.ui;

import android.view.View;

import app.boardinfo.BoardFolderInfo;

public final class SelectableItemClickListener implements View.OnClickListener {
    public final BoardFolderInfo item;
    public final BoardListAdapter view;

    public SelectableItemClickListener(BoardFolderInfo boardFolderInfo, BoardListAdapter boardListAdapter) {
        this.view = boardListAdapter;
        this.item = boardFolderInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemSelectionCallback itemSelectionCallback = this.view.listener;
        if (itemSelectionCallback != null) {
            itemSelectionCallback.onItemSelected(this.item);
        }
    }
}
