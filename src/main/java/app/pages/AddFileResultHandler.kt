/*
 * Handles an add-file result bundle: it reads the target folder item, the new file's URI string
 * and a replace flag, then starts an upload for that item through the view model's media
 * repository. FolderImageHandler and FolderImageSelected receive the same item and view model as
 * upload callbacks.
 */
package app.pages

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.garrinor.FolderItemBundleReader
import app.sessionreplay.serialization.UploadCancelCallback
import co.selnenia.blisskeyboard.data.models.content.FolderItem

class AddFileResultHandler(private val fragment: PageFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(unusedVar: String, bundle: Bundle) {
        val parcelable: Parcelable?
        if (Build.VERSION.SDK_INT >= 33) {
            parcelable = FolderItemBundleReader.getFolderItem(bundle) as Parcelable?
        } else {
            val parcelable1 = bundle.getParcelable<Parcelable>("folder_item_key")
            parcelable = parcelable1 as? FolderItem
        }
        val folderItem = parcelable as FolderItem?
        val string = bundle.getString("newFileUri")
        val replace = bundle.getBoolean("add_file_action_replace_key", false)
        // Without either the URI or the folder item, nothing is uploaded.
        if (string != null && folderItem != null) {
            val viewModel = fragment.viewModel
            val parse = Uri.parse(string)
            val mediaRepository = viewModel.mediaRepository
            val currentUser = viewModel.firebaseAuth.currentUser
            val uid = currentUser?.uid ?: ""
            mediaRepository.uploadFile(uid, folderItem.id, null, parse, true, FolderImageHandler(folderItem, viewModel), FolderImageSelected(folderItem, viewModel, replace), UploadCancelCallback())
        }
    }
}
