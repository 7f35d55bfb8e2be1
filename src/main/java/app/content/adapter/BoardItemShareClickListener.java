/*
 * Click listener that gives its FolderItemState to the ContentAdapter's itemClickListener through
 * onItemClick.
 */
package app.content.adapter;

import android.view.View;

import app.banner2.ItemClickListener;

public final class BoardItemShareClickListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final FolderItemState item;

    public BoardItemShareClickListener(ContentAdapter contentAdapter, FolderItemState folderItemState) {
        this.adapter = contentAdapter;
        this.item = folderItemState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The adapter's listener is read on each click rather than captured, and a null value
        // makes the click a no-op.
        ItemClickListener listener = this.adapter.itemClickListener;
        if (listener != null) {
            listener.onItemClick(this.item);
        }
    }
}
