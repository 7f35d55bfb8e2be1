/*
 * On each focus change, reports a localized error when an unsubscribed user leaves the field while
 * the product label is still empty.
 */
package checkout

import android.content.Context
import androidx.compose.ui.focus.FocusState
import app.ui.state.ProductPresentationModel
import co.selnenia.blisskeyboard.R

internal class EmptyFieldErrorHandler(
    private val isSubscribed: Boolean,
    private val product: ProductPresentationModel,
    private val onError: (String) -> Unit,
    private val context: Context
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // All three must hold: a subscribed user, a focused field or a non-empty label produces no
        // error.
        if (!isSubscribed && !focusState.isFocused && product.label.isEmpty()) {
            onError(
                context.getString(
                    R.string.choose_an_option_before_updating_your_product_list_a_name_will_be_ignored_without_the_option
                )
            )
        }
    }
}
