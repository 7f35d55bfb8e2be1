/*
 * Click listener bound to one FolderItemState that reports it for deletion through the owning
 * adapter's action listener.
 */
package app.content.adapter;

import android.view.View;

public final class BoardDeleteClickListener implements View.OnClickListener {
    public final ContentAdapter2 owner;
    public final FolderItemState item;

    public BoardDeleteClickListener(ContentAdapter2 contentAdapter2, FolderItemState folderItemState) {
        this.owner = contentAdapter2;
        this.item = folderItemState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Fetched when clicked rather than stored, so the current listener receives the item; if
        // none is set nothing happens.
        BoardActionListener listener = this.owner.actionListener;
        if (listener != null) {
            listener.onDelete(this.item);
        }
    }
}
