/*
 * Click listener that routes its captured FolderItemState to the ContentAdapter's
 * itemClickListener via onItemClick.
 */
package app.content.adapter;

import android.view.View;

import app.banner2.ItemClickListener;

public final class BoardItemDeleteClickListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final FolderItemState item;

    public BoardItemDeleteClickListener(ContentAdapter contentAdapter, FolderItemState folderItemState) {
        this.adapter = contentAdapter;
        this.item = folderItemState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Taken from the adapter on each click rather than at construction; if it is null the
        // click is swallowed.
        ItemClickListener listener = this.adapter.itemClickListener;
        if (listener != null) {
            listener.onItemClick(this.item);
        }
    }
}
