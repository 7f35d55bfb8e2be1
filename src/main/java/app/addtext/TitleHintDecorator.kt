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

class TitleHintDecorator(
    val textState: MutableState<String>,
    val showHint: Boolean,
) : Function3<(Composer, Int) -> Unit, Composer, Int, Unit> {

    override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        var changed = changed
        // When neither bit 1 nor bit 2 is set, one is derived: 4 if composer.x returns true,
        // otherwise 2.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changedInstance(innerTextField)) 4 else 2)
        }
        // Skipping needs bit 0 clear with bits 1 and 4 set (0x13 masked gives 0x12), and
        // composer.skipping true.
        if ((changed and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1208161455)
            // The placeholder is only drawn while the field is empty
            if (textState.value.isEmpty()) {
                val text = if (showHint) {
                    composer.startReplaceGroup(-1208158238)
                    (composableLambda(composer, -1208158237, true) @Composable { stringResource(R.string.title_placeholder) }.invoke(composer, 0) as String)
                    .also { composer.endReplaceGroup() }
                } else {
                    composer.startReplaceGroup(-1208156487)
                    (composableLambda(composer, -1208156486, true) @Composable { stringResource(R.string.title_hint) }.invoke(composer, 0) as String)
                    .also { composer.endReplaceGroup() }
                }
                composableLambda(composer, -1208161454, true) @Composable { Text(text, style = AppTextStyles.placeholder) }.invoke(composer, 0)
            }
            // This closes the group opened before the empty check, so each J here has one matching
            // D on every path.
            composer.endReplaceGroup()
            // Only bits 1 to 3 are passed on, and the field is drawn after the placeholder.
            innerTextField(composer, changed and 0xe)
        }
    }

}
