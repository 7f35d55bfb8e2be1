package imagepreview;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import co.selnenia.blisskeyboard.R;

import com.google.android.datatransport.Transformer;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import logging.Logger;

/**
 * Serves two roles. The target is cast to EventGDTLogger when used as a Transformer, and to
 * AddImageFragment when used as a menu listener.
 */
public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener, Transformer {
    public final Object target;

    public ToolbarMenuListener(Object obj) {
        this.target = obj;
    }

    @Override // com.google.android.datatransport.Transformer
    public Object apply(Object obj) {
        return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) obj);
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        AddImageFragment fragment = (AddImageFragment) this.target;
        boolean z = false;
        // z is false only for the delete item. A null item never matches any id.
        if (menuItem == null || menuItem.getItemId() != R.id.item_delete) {
            z = true;
        }
        if (!z) {
            Logger.INSTANCE.log("### Image delete from Add image");
            fragment.showDeleteDialog(new ActionCallback(fragment, 0));
            return true;
        } else if (menuItem != null && menuItem.getItemId() == R.id.item_edit) {
            // Edit only reopens the views once an image is present. It still returns true either
            // way.
            if (fragment.imageUri != null) {
                fragment.setupViews();
            }
            return true;
        } else if (menuItem == null || menuItem.getItemId() != R.id.item_save) {
            // Unknown items return false so the toolbar can handle them.
            return false;
        } else {
            fragment.submitResult();
            return true;
        }
    }
}
