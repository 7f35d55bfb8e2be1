/*
 * Click listener that sends its captured FolderItemState to onEdit on the owning adapter's action
 * listener.
 */
package app.content.adapter;

import android.view.View;

public final class BoardItemCopyClickListener implements View.OnClickListener {
    public final ContentAdapter2 owner;
    public final FolderItemState item;

    public BoardItemCopyClickListener(ContentAdapter2 contentAdapter2, FolderItemState folderItemState) {
        this.owner = contentAdapter2;
        this.item = folderItemState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Resolved at click time; with no listener attached the click has no effect.
        BoardActionListener listener = this.owner.actionListener;
        if (listener != null) {
            listener.onEdit(this.item);
        }
    }
}
