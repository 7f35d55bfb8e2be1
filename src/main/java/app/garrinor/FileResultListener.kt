package app.garrinor

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.launch

class FileResultListener(private val fragment: FolderFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        // From TIRAMISU on, the typed overload is used; older releases read an untyped Parcelable
        // and cast, giving null if it is not a FolderItem.
        val item: FolderItem? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                "result_key_pdf_item",
                FolderItem::class.java
            ) else bundle.getParcelable<Parcelable>("result_key_pdf_item") as? FolderItem
               val newFileUri = bundle.getString("newFileUri")
        val isReplace =
            bundle.getBoolean("add_file_action_replace_key", false)
        // Nothing is launched without the item, nor for a new item without a file; a saved item
        // with no new file is stored as edited (its title).
        item?.let { nnItem ->
            if (newFileUri != null || nnItem.id != null) {
                val vm = fragment.viewModel
                vm.viewModelScope.launch { FolderItemUpdateJob(newFileUri, nnItem, isReplace, vm).invoke() }
            }
        }
    }
}
