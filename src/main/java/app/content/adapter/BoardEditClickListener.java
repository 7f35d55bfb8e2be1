/*
 * Click listener holding one FolderItemState and forwarding it to the owning adapter's action
 * listener through onEdit.
 */
package app.content.adapter;

import android.view.View;

public final class BoardEditClickListener implements View.OnClickListener {
    public final ContentAdapter2 owner;
    public final FolderItemState item;

    public BoardEditClickListener(ContentAdapter2 contentAdapter2, FolderItemState folderItemState) {
        this.owner = contentAdapter2;
        this.item = folderItemState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The adapter's listener is read on every click; when it is null the click is dropped.
        BoardActionListener listener = this.owner.actionListener;
        if (listener != null) {
            listener.onEdit(this.item);
        }
    }
}
