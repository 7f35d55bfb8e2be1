/*
 * Decoration-box lambda for a text field backed by a TextFieldValue, checking its text rather than
 * the whole value. While that text is empty it draws a Text before the inner field: text_hint in
 * the hint style when showHint is true, otherwise title_placeholder in the placeholder style.
 * invoke uses Compose's Composer-plus-change-flags convention and must run during composition.
 * Unless skipped, it finishes by emitting innerTextField.
 */
package app.addtext

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import co.selnenia.blisskeyboard.R
import kotlin.jvm.functions.Function3
import unnamed.AppTextStyles
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue

class StateHintDecorator(
    val textState: MutableState<TextFieldValue>,
    val showHint: Boolean,
) : Function3<(Composer, Int) -> Unit, Composer, Int, Unit> {

    override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        var changed = changed
        // If bits 1–2 are still unset, adds 4 when innerTextField changed instance and 2 when it
        // did not. For example, 0 becomes 2 for a stable lambda.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changedInstance(innerTextField)) 4 else 2)
        }
        // Skipping needs bit 0 clear with bits 1 and 4 set (0x13 masked gives 0x12), and
        // composer.skipping true.
        if ((changed and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Opens the group around the optional placeholder. It is closed by the endReplaceGroup
            // after the if, which must run on both the empty and non-empty paths.
            composer.startReplaceGroup(875838790)
            // The placeholder is only drawn while the field is empty
            if (textState.value.text.isEmpty()) {
                // showHint picks both the string resource here and the hint over the placeholder style below.
                val text = if (showHint) {
                    // Separate groups per branch keep the two string lookups in distinct slots
                    // when showHint changes between compositions.
                    composer.startReplaceGroup(875842360)
                    (composableLambda(composer, 875842361, true) @Composable { stringResource(R.string.text_hint) }.invoke(composer, 0) as String)
                    .also { composer.endReplaceGroup() }
                } else {
                    composer.startReplaceGroup(875845113)
                    (composableLambda(composer, 875845114, true) @Composable { stringResource(R.string.title_placeholder) }.invoke(composer, 0) as String)
                    .also { composer.endReplaceGroup() }
                }
                composableLambda(composer, 875838791, true) @Composable { Text(text, style = if (showHint) AppTextStyles.hint else AppTextStyles.placeholder) }.invoke(composer, 0)
            }
            composer.endReplaceGroup()
            // Only the innerTextField change bits (0xe) are forwarded; the field is emitted
            // whether or not the placeholder was drawn.
            innerTextField(composer, changed and 0xe)
        }
    }

}
