/*
 * Click listener holding a FolderItemState and passing it to the ContentAdapter's
 * itemClickListener through onItemClick.
 */
package app.content.adapter;

import android.view.View;

import app.banner2.ItemClickListener;

public final class BoardItemMoveClickListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final FolderItemState item;

    public BoardItemMoveClickListener(ContentAdapter contentAdapter, FolderItemState folderItemState) {
        this.adapter = contentAdapter;
        this.item = folderItemState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The listener comes from the adapter at click time; without one the click produces no
        // callback.
        ItemClickListener listener = this.adapter.itemClickListener;
        if (listener != null) {
            listener.onItemClick(this.item);
        }
    }
}
