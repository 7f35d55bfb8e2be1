/*
 * Shows the link field's hint text. The hint comes from creationData.linkHint and is drawn only
 * while the shared text state is empty, with the inner field composed after it.
 */
package addbutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import co.selnenia.blisskeyboard.ui.boards.main.model.LinkButtonCreationData
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import unnamed.AppTextStyles

class LinkHintPlaceholder(
    val creationData: LinkButtonCreationData,
    val textState: MutableState<TextFieldValue>,
) {

    // Decoration box of the link field: shows the hint while the field is empty.
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        if (textState.value.text.isEmpty()) {
            // maxLines = 1 keeps a long hint on a single line instead of wrapping inside the
            // field.
            Text(
                text = stringResource(creationData.linkHint),
                style = AppTextStyles.bodyLarge,
                lineHeight = 10.sp,
                fontSize = 16.sp,
                maxLines = 1
            )
        }

        // This call is unconditional, so the field itself is always composed and the hint only
        // overlays it.
        innerTextField()
    }

}
