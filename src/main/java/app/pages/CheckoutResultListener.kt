/*
 * Turns a fragment result into a checkout board item on the fragment's view model. It reads the
 * optional item id and the checkout model from the bundle, then creates a new FORM item when no id
 * came back or updates the item with that id otherwise.
 */
package app.pages

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.menu.BoardItemKind
import app.ui.state.CheckoutPresentationModel
import co.selnenia.blisskeyboard.data.models.content.ContentType

/**
 * Handles form/checkout result: creates or updates form item.
 */
internal class CheckoutResultListener(
    private val fragment: PageFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val itemId = result.getString("result_key_form_item_id")
        // API 33 added the typed getParcelable overload. Older releases use the deprecated untyped
        // call with a safe cast, so a value of another type becomes null.
        val form = if (Build.VERSION.SDK_INT >= 33) {
            result.getParcelable(
                "result_key_form_item", CheckoutPresentationModel::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            result.getParcelable<Parcelable>(
                "result_key_form_item"
            ) as? CheckoutPresentationModel
        }
        // A bundle without a checkout model is ignored, even when it carries an item id.
        if (form != null) {
            val viewModel = fragment.viewModel
            if (itemId == null) {
                viewModel.createItem(
                    widgetType = BoardItemKind.CHECKOUT,
                    form = form,
                    type = ContentType.FORM
                )
            } else {
                viewModel.updateFolderItem(
                    widgetType = BoardItemKind.CHECKOUT,
                    id = itemId,
                    form = form
                )
            }
        }
    }
}
