/*
 * Shows the label field's hint text. The object is passed as the field's decoration box and reads
 * the shared text state on each recomposition to decide whether the hint appears.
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

class LabelHintPlaceholder(
    val creationData: LinkButtonCreationData,
    val textState: MutableState<TextFieldValue>,
) {

    // Decoration box of the label field: shows the hint while the field is empty.
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // Reading textState here ties recomposition to edits, so the hint goes away as soon as one
        // character is typed.
        if (textState.value.text.isEmpty()) {
            Text(
                text = stringResource(creationData.labelHint),
                style = AppTextStyles.bodyLarge,
                lineHeight = 10.sp,
                fontSize = 16.sp
            )
        }

        // This call is unconditional, so the editable field stays composed whether or not the hint
        // is drawn over it.
        innerTextField()
    }
}
