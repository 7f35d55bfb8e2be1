/*
 * Supplies the content of a button row. When the composer can't skip, it draws the stored string
 * as centered text in AppTypography.buttonStyle, with 16 dp padding at both ends.
 */
package app.ui.buttons

import unnamed.AppTypography
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import app.compose.text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3

class ButtonLabel(
    val text: String
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, i: Int) {
        // Skip when nothing changed
        if ((i and 0x11) == 16 && composer.skipping) {
            // Only the case where the masked bits equal 16 and the composer is skipping reaches
            // here; every other value of i redraws the label.
            composer.skipToGroupEnd()
        } else {
            val f = 16f
            // 16f fills the first and third padding slots of Modifier.padding, with 0 in the second and
            // fourth.
            val modifier = Modifier.padding(f.dp, 0.dp, f.dp, 0.dp)
            // The style comes from the shared AppTypography.buttonStyle, so changing it there
            // restyles every ButtonLabel.
            val style = AppTypography.buttonStyle
            val align = TextAlign.Center
            // Only text, modifier, alignment, style and composer carry values here; the other
            // arguments are zeros, nulls or false.
            text(
                text,
                modifier,
                0L,
                0L,
                null,
                0L,
                align,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                48,
                0,
                65020
            )
        }
    }
}
