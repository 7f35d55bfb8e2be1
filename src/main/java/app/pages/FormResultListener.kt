/*
 * Handles a fragment result from the form editor by pulling the form and an optional item id out
 * of the bundle and saving them through the page fragment's view model. It creates a FORM item
 * when no id came back and updates that item otherwise.
 */
package app.pages

import android.os.Build
import android.os.Bundle
import app.form.presentation.FormPresentationModel
import app.menu.BoardItemKind
import co.selnenia.blisskeyboard.data.models.content.ContentType

class FormResultListener(private val fragment: PageFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val itemId = bundle.getString("result_key_form_item_id")
        // API 33 added the typed getParcelable; older versions use the deprecated call plus a safe
        // cast, so a value of the wrong type yields null and nothing is saved.
        val form: FormPresentationModel? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("result_key_form_item", FormPresentationModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<android.os.Parcelable>("result_key_form_item") as? FormPresentationModel
        }
        if (form != null) {
            if (itemId == null) {
                fragment.viewModel.createItem(
                    BoardItemKind.FORM, null, null, null, null, null, null, null, null, form, null, null,
                    ContentType.FORM
                )
            } else {
                fragment.viewModel.updateFolderItem(BoardItemKind.FORM, null, itemId, null, null, form, null, null, false)
            }
        }
    }
}
