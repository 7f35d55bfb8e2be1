/*
 * A click listener that calls confirmExit on its FolderEditFragment for every click on the view.
 */
package app.contenteditor;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final FolderEditFragment owner;

    public BackClickListener(FolderEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.confirmExit();
    }
}
