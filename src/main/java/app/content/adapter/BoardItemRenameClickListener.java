/*
 * Click listener that passes its captured FolderItemState to onEdit on the owning adapter's action
 * listener.
 */
package app.content.adapter;

import android.view.View;

public final class BoardItemRenameClickListener implements View.OnClickListener {
    public final ContentAdapter2 owner;
    public final FolderItemState item;

    public BoardItemRenameClickListener(ContentAdapter2 contentAdapter2, FolderItemState folderItemState) {
        this.owner = contentAdapter2;
        this.item = folderItemState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Read at click time, so the current listener is used; none set means the click does
        // nothing.
        BoardActionListener listener = this.owner.actionListener;
        if (listener != null) {
            listener.onEdit(this.item);
        }
    }
}
