/*
 * Composes a sticky form header from a leading icon, a title and an optional tinted done icon.
 * mode picks the leading icon and the title. FormMode.Form gives the dismiss icon and the close
 * title, and any other mode gives the back icon and the back title. Both leading icons route
 * onClose through ComposedClickableModifier, and a click on the done icon runs onDone. The render
 * helper at the end lets this class call library composables by passing its own composer and 0.
 */
package app.form.ui

import app.form.presentation.FormFieldPresentationModel as FormField
import app.form.presentation.FormNavigation as FormMode
import co.selnenia.blisskeyboard.R
import unnamed.AppColors
import unnamed.AppTypography
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.composed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.clickable

class StickyHeaderContent(
    val mode: FormMode,
    val options: List<FormField>,
    val onDone: () -> Unit,
    val onClose: () -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p2 must be a Composer and p3 a Number. p1 is not read.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Nothing changed since the last pass: skip this group.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val plainClose = FormMode.Form
            val current = mode
            val isPlainClose = current == plainClose
            val modifier = Modifier
            val close = onClose
            // Each branch sits in its own replace group, so the runtime can tell the two icons
            // apart when mode switches.
            if (isPlainClose) {
                composer.startReplaceGroup(1471230145)
                val content = ComposedClickableModifier(close)
                composer.render { Image(painterResource(R.drawable.ic_dismiss), "Close", modifier.composed(factory = content as @Composable Modifier.() -> Modifier)) }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1471542284)
                val content = ComposedClickableModifier(close)
                composer.render { Image(painterResource(R.drawable.ic_nav_back), "Close", modifier.composed(factory = content as @Composable Modifier.() -> Modifier)) }
                composer.endReplaceGroup()
            }

            val titleId = if (current == plainClose) R.string.form_header_close else R.string.form_header_back
            composer.render { Text(stringResource(titleId), Modifier.padding(top = 2f.dp), style = AppTypography.headerTitle) }

            // Example: in FormMode.Form with an empty options list, the done icon is left out.
            // With one option, or in any other mode, it is shown.
            if (current != plainClose || !options.isEmpty()) {
                composer.startReplaceGroup(186049011)
                var remembered = composer.rememberedValue()
                val empty = Composer.Empty
                // A new MutableInteractionSource is made only when nothing is stored yet, so the
                // same source is kept across recompositions.
                if (remembered === empty) { remembered = MutableInteractionSource(); composer.updateRememberedValue(remembered) }
                val interactionSource = remembered as MutableInteractionSource
                composer.endReplaceGroup()
                composer.startReplaceGroup(186054043)
                val done = onDone
                val doneChanged = composer.changed(done)
                var action = composer.rememberedValue()
                // The stored callback is replaced whenever onDone changed, so a click runs the
                // latest onDone rather than one kept from an earlier pass.
                if (doneChanged || action === empty) {
                    action = done
                    composer.updateRememberedValue(action)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = action as Function0<Unit>
                composer.endReplaceGroup()
                val tintColor = AppColors.accent
                composer.render {
                    // The ripple is unbounded with a 20 dp radius around the icon.
                    val doneModifier = modifier.clickable(interactionSource = interactionSource, indication = ripple(false, 20.dp), onClick = onClick)
                    Image(painterResource(R.drawable.ic_form_done), "Done", doneModifier, colorFilter = ColorFilter.tint(tintColor))
                }
            }
        }
        return Unit
    }
}

/** Runs [content] with this composer, for the library composables this lowered class calls. */
private fun Composer.render(content: @Composable () -> Unit) {
    // The cast assumes the composable lambda can be called with a Composer and an Int. This helper
    // passes this composer and 0.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Any?)(this, 0)
}
