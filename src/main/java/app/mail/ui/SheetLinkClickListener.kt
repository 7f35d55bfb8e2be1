/*
 * Tap handler for text shown in a sheet, given the character offset of the tap. In the state with
 * ordinal 0, a tap only moves the sheet to HALF_EXPANDED and calls onCollapse. In ordinals 1 and
 * 2, a URL annotation at that offset, if any, goes to onEmailClick without its mailto: prefix, and
 * onNonLinkTap then runs with fallbackItem whether or not a link was hit.
 */
package app.mail.ui

import app.messages2.ExpandState
import app.messages2.MessagePresentationModel
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString

class SheetLinkClickListener(
    private val onCollapse: () -> Unit,
    private val textLayout: AnnotatedString,
    private val onNonLinkTap: (MessagePresentationModel) -> Unit,
    private val fallbackItem: MessagePresentationModel,
    private val sheetState: MutableState<ExpandState>,
    private val onEmailClick: (String) -> Unit,
) : (Int) -> Unit {

    override fun invoke(offset: Int) {
        // Branches on the ordinal, not the name; any ordinal above 2 throws
        // NoWhenBranchMatchedException.
        when (sheetState.value.ordinal) {
            0 -> {
                sheetState.value = ExpandState.HALF_EXPANDED
                onCollapse()
            }

            1, 2 -> {
                val emailClick = EmailLinkHandler(onEmailClick)
                textLayout
                    .getStringAnnotations("url_string_annotation_tag", offset, offset)
                    .firstOrNull()?.item?.let {
                        emailClick(it.removePrefix("mailto:"))
                    }
                onNonLinkTap(fallbackItem)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
