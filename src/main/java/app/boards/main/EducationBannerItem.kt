package app.boards.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose4.PagesBannerKt
import app.text2.TestTagKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt

class EducationBannerItem(
    private val onClick: () -> Unit
) : Function3<Any, Any?, Int, Unit> {
    /**
     * This item takes no index, so the lazyItemScope is cast only to check its type and is never
     * used.
     */
    override fun invoke(p1: Any, p2: Any?, p3: Int) {
        val lazyItemScope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3

        // Check composition state
        val change = changed and 0x11
        if (change != 0x10 || !composer.skipping) {
            // The tag "education_banner" lets lookups by tag find this item; the sizes 311 and 150
            // stay fixed whatever the screen width.
            val modifierChain = TestTagKt.tagWithContext(
                PaddingKt.k(
                    SizeKt.q(
                        Modifier,
                        311f,
                        150f
                    ),
                    10f,
                    0.0f,
                    10f,
                    0.0f,
                    10
                ),
                "education_banner",
                composer,
                54,
                0
            )

            // Render PagesBanner composable
            PagesBannerKt.PagesBanner(
                modifierChain,
                onClick,
                composer,
                0
            )
        } else {
            // Skip composition
            composer.skipToGroupEnd()
        }
    }
}
