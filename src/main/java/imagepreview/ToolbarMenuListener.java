/*
 * Maps the image form's toolbar items to actions: delete opens a confirm dialog wired to
 * ActionCallback kind 0, edit reruns view setup when an image is chosen, and save submits the
 * form.
 */
package imagepreview;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import co.selnenia.blisskeyboard.R;

import logging.Logger;

/**
 * The image form's menu; the target is the AddImageFragment.
 */
public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final Object target;

    public ToolbarMenuListener(Object obj) {
        this.target = obj;
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        AddImageFragment fragment = (AddImageFragment) this.target;
        boolean z = false;
        // z is false only for the delete item; a null item sets z and falls through every branch
        // to the final false.
        if (menuItem == null || menuItem.getItemId() != R.id.item_delete) {
            z = true;
        }
        if (!z) {
            Logger.INSTANCE.log("### Image delete from Add image");
            fragment.showDeleteDialog(new ActionCallback(fragment, 0));
            return true;
        } else if (menuItem != null && menuItem.getItemId() == R.id.item_edit) {
            // Edit with no image URI is still reported as handled.
            if (fragment.imageUri != null) {
                fragment.setupViews();
            }
            return true;
        } else if (menuItem == null || menuItem.getItemId() != R.id.item_save) {
            // Any other item returns false so the toolbar can pass it on.
            return false;
        } else {
            fragment.submitResult();
            return true;
        }
    }
}
