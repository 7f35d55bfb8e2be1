/*
 * Reads the FolderItem parcelable under "folder_item_key"; returns null if it is absent or of
 * another type.
 */
package app.garrinor;

import android.os.Bundle;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

public final class FolderItemBundleReader {

    public static FolderItem getFolderItem(Bundle bundle) {
        return bundle.getParcelable("folder_item_key", FolderItem.class);
    }
}
