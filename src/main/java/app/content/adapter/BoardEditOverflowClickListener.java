/*
 * Click listener for one FolderItemState that passes the item to onEdit on the owning adapter's
 * current action listener.
 */
package app.content.adapter;

import android.view.View;

public final class BoardEditOverflowClickListener implements View.OnClickListener {
    public final ContentAdapter2 owner;
    public final FolderItemState item;

    public BoardEditOverflowClickListener(ContentAdapter2 contentAdapter2, FolderItemState folderItemState) {
        this.owner = contentAdapter2;
        this.item = folderItemState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Looked up per click so later listener changes apply; a missing listener means the click
        // does nothing.
        BoardActionListener listener = this.owner.actionListener;
        if (listener != null) {
            listener.onEdit(this.item);
        }
    }
}
