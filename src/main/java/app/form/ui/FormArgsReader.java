/*
 * Reads the FolderItem stored under key args_form_item from a Bundle, or null when that key is
 * absent.
 */
package app.form.ui;

import android.os.Bundle;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

public final class FormArgsReader {
    public static Object readFormItem(Bundle bundle) {
        return bundle.getParcelable("args_form_item", FolderItem.class);
    }
}
