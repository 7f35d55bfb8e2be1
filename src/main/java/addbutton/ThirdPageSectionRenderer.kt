/*
 * Draws one cell of the third button section: it looks up the button at index p1 in
 * paymentAppButtons.second and passes it, with content, to PageButton.
 */
package addbutton

import androidx.compose.runtime.Composer
import app.compose2.ButtonStyle as ButtonItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.lazy.grid.LazyGridItemScope

class ThirdPageSectionRenderer(val content: (ButtonItem) -> Unit) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(item: LazyGridItemScope, p1: Int, composer: Composer, changed: Int) {
        var changed1: Int
        // If bits 0x30 of changed are clear, the composer is asked about p1. It adds 32 if p1
        // changed and 16 if not. For example, changed = 128 with p1 unchanged gives 144, which
        // passes the mask test below; with p1 changed it gives 160, so the cell is drawn.
        if ((changed and 0x30) == 0) {
            changed1 = changed or if (composer.changed(p1)) 32 else 16
        } else {
            changed1 = changed
        }
        // Skips the cell when its index is unchanged and the composer allows skipping.
        if ((changed1 and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // p1 must be below paymentAppButtons.second.size, which is the count PageGridBuilder
            // passes to items().
            val buttonData1 = paymentAppButtons.second[p1]
            val content1 = content
            val content2 = buttonData1
            composableLambda(composer, -601799277, true) @Composable { PageButton(content2, content1) }.invoke(composer, 0)
        }
    }
}
