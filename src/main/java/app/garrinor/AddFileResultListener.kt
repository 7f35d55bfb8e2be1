package app.garrinor

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.launch

/**
 * Fragment result listener for the add-file flow. It unpacks an add-file
 * result Bundle — the folder item, the new-file URI(s), and the `replace`
 * flag — and dispatches either the upload of a list of images or the update
 * of a single folder item onto the fragment's view model.
 */
internal class AddFileResultListener(
    private val fragment: FolderFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(_requestKey: String, bundle: Bundle) {
        // From API 33 the typed reader is used; older releases fall back to the deprecated untyped
        // getParcelable, and as? yields null for any other type.
        val folderItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            FolderItemBundleReader.getFolderItem(bundle)
        else
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("folder_item_key") as? FolderItem

        val newFileUri = bundle.getString("newFileUri")
        val newFileUriList = bundle.getStringArrayList("newFileUriList")
        val replace = bundle.getBoolean("add_file_action_replace_key", false)
        // A URI list takes precedence over a single URI. With no list, and not both a folder item
        // and a single URI, the result is ignored.
        if (newFileUriList != null) {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch {
                viewModel.filesSelectedUpload(
                    newFileUriList,
                    ContentType.IMAGE
                )
            }
        } else if (folderItem != null && newFileUri != null) {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch {
                viewModel.folderUpdateMenuAction(
                    newFileUri,
                    folderItem,
                    replace
                )
            }
        }
    }
}
