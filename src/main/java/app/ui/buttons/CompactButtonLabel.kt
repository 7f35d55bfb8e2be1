/*
 * Supplies the content of a smaller button row. When the composer can't skip, it draws the stored
 * string as centered text in AppTypography.labelMediumStyle, with tighter and uneven padding.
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

class CompactButtonLabel(
    val text: String
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, i: Int) {
        // Skip when nothing changed
        if ((i and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val padding = 13f
            val textPadding = 6f
            val textPadding2 = 7f
            // In Modifier.padding's start, top, end, bottom order this gives 13 dp left and right,
            // 6 dp above and 7 dp below.
            val modifier = Modifier.padding(padding.dp, textPadding.dp, padding.dp, textPadding2.dp)
            val labelStyle = AppTypography.labelMediumStyle
            val align = TextAlign.Center
            // The argument list matches ButtonLabel's except for the style and the 0 in the slot
            // where ButtonLabel passes 48.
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
                labelStyle,
                composer,
                0,
                0,
                65020
            )
        }
    }
}
