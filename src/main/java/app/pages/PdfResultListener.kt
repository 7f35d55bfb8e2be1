/*
 * Turns a PDF selection result into a board item. The item is read from the bundle in a way that
 * depends on the API level. A new item, or any item when the replace flag is set, goes through
 * PdfItemAddedAction on the view model's scope with the new file URI. An existing item is
 * otherwise updated in place with its title and text.
 */
package app.pages

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.menu.BoardItemKind
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.launch

/**
 * Handles PDF/document selection result: updates existing item or creates new one.
 */
internal class PdfResultListener(
    private val fragment: PageFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        // API 33 and later use the typed read. Earlier releases use the deprecated call with a
        // safe cast, so a value of another type yields null.
        val item = if (Build.VERSION.SDK_INT >= 33) {
            result.getParcelable(
                "result_key_pdf_item",
                FolderItem::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            result.getParcelable<Parcelable>(
                "result_key_pdf_item"
            ) as? FolderItem
        }
        if (item != null) {
            // A missing URI becomes an empty string.
            val fileUri = result.getString("newFileUri").orEmpty()
            val replace = result.getBoolean("add_file_action_replace_key", false)
            val viewModel = fragment.viewModel
            val itemId = item.id
            // The replace flag routes even items that have an id to PdfItemAddedAction instead of
            // an in-place update.
            if (itemId == null || replace) {
                viewModel.viewModelScope.launch {
                    PdfItemAddedAction(item, viewModel, replace, fileUri).invoke(this)
                }
            } else {
                // The item's text is passed as the header.
                viewModel.updateFolderItem(
                    widgetType = BoardItemKind.PDF,
                    id = itemId,
                    title = item.title,
                    header = item.text
                )
            }
        }
    }
}
