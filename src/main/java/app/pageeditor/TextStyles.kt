package app.pageeditor

import androidx.compose.ui.text.TextStyle
import unnamed.AppTextStyles

/**
 * Text styles of a form's or a checkout's card in the page editor (FormLayouts.renderForm): its
 * title, the list of its field labels and its missing-info banner.
 */
object TextStyles {
    @JvmField
    val formTitle: TextStyle = AppTextStyles.itemTitle
    @JvmField
    val checkoutTitle: TextStyle = AppTextStyles.itemTitle
    @JvmField
    val formFields: TextStyle = AppTextStyles.descriptionStyle
    @JvmField
    val missingInfo: TextStyle = AppTextStyles.error
}
