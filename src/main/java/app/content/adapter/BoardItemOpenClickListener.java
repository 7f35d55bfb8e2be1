/*
 * Click listener that delivers its captured FolderItemState to onItemClick on the ContentAdapter's
 * itemClickListener.
 */
package app.content.adapter;

import android.view.View;

import app.banner2.ItemClickListener;

public final class BoardItemOpenClickListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final FolderItemState item;

    public BoardItemOpenClickListener(ContentAdapter contentAdapter, FolderItemState folderItemState) {
        this.adapter = contentAdapter;
        this.item = folderItemState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Looked up per click so a listener assigned after binding is used; if none is set the
        // click is ignored.
        ItemClickListener listener = this.adapter.itemClickListener;
        if (listener != null) {
            listener.onItemClick(this.item);
        }
    }
}
