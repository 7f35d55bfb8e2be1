/*
 * Composes the education banner item of a lazy list: a 311 by 150 dp PagesBanner tagged
 * education_banner, with 10 dp padding on each side. Its click calls the given callback.
 */
package app.boards.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import app.compose4.PagesBanner
import app.text2.containerTag

class EducationBannerItem(
    private val onClick: () -> Unit
) : Function3<Any, Any?, Int, Unit> {
    override fun invoke(p1: Any, p2: Any?, p3: Int) {
        val lazyItemScope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3

        // Check composition state
        val change = changed and 0x11
        // The item skips only when changed = 0x10 in the 0x11 bits and the composer is skipping.
        // The callback is passed through without being remembered.
        if (change != 0x10 || !composer.skipping) {
            val modifierChain = Modifier.size(311.dp, 150.dp).padding(start = 10.dp, end = 10.dp)

            // Render PagesBanner composable
            composableLambda(composer, -60131480, true) @Composable {
                PagesBanner(modifierChain.containerTag("education_banner"), onClick)
            }.invoke(composer, 0)
        } else {
            // Skip composition
            composer.skipToGroupEnd()
        }
    }
}
