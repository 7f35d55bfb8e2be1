/*
 * A click listener that asks its FolderEditFragment's router to navigate back, passing null, on
 * each click.
 */
package app.contenteditor;

import android.view.View;

public final class NavigateUpClickListener implements View.OnClickListener {

    public final FolderEditFragment owner;

    public NavigateUpClickListener(FolderEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.getRouter().navigateBack(null);
    }
}
