/*
 * Click listener that hands its captured FolderItemState to the ContentAdapter's itemClickListener
 * through onItemClick.
 */
package app.content.adapter;

import android.view.View;

import app.banner2.ItemClickListener;

public final class BoardItemArchiveClickListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final FolderItemState item;

    public BoardItemArchiveClickListener(ContentAdapter contentAdapter, FolderItemState folderItemState) {
        this.adapter = contentAdapter;
        this.item = folderItemState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The adapter field is read when the click happens, so setting the listener after binding
        // still works; null skips the call.
        ItemClickListener listener = this.adapter.itemClickListener;
        if (listener != null) {
            listener.onItemClick(this.item);
        }
    }
}
