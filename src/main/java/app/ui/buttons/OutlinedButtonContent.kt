/*
 * Supplies the content of an outlined button row. Unless the composer can skip the call, it passes
 * the stored text, the Long color, the border width and the text style on to A_2.a.
 */
package app.ui.buttons

import K3.A_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.functions.Function3

class OutlinedButtonContent(
    val text: String,
    val color: Long,
    val borderWidth: Int,
    val textStyle: TextStyle
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, i: Int) {
        // Skip when nothing changed
        if ((i and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only text, color, borderWidth, textStyle and composer vary between uses; every other
            // argument is a fixed constant.
            A_2.a(
                text,
                null,
                0.0f,
                color,
                0L,
                0L,
                0L,
                3,
                0L,
                borderWidth,
                null,
                textStyle,
                0,
                composer,
                0,
                0,
                88054
            )
        }
    }
}
