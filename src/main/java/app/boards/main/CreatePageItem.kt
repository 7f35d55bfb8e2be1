package app.boards.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions.ArityBoundFunction
import app.compose4.AddPageButtonKt
import app.text2.TestTagKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt

class CreatePageItem(
    private val pageCount: Int,
    private val fragment: MainFragment
) : Function3<Any, Any?, Int, Unit> {
    /**
     * Skips only when the masked flags equal 0x10 and the composer allows skipping.
     */
    override fun invoke(p1: Any, p2: Any?, p3: Int) {
        val itemsIndexed = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3

        // Check composition state
        val change = changed and 0x11
        if (change != 0x10 || !composer.skipping) {
            // The chain is tagged "create_page", which is how lookups by tag find this item.
            val paddingModifier = TestTagKt.tagWithContext(
                SizeKt.p(
                    PaddingKt.k(
                        Modifier,
                        20f,
                        0.0f,
                        0.0f,
                        0.0f,
                        14
                    ),
                    150f
                ),
                "create_page",
                composer,
                54,
                0
            )

            // Remember the add-page callback
            composer.startReplaceableGroup(698570214)
            // The add-page callback is rebuilt only when the fragment instance changes, so an
            // unchanged fragment keeps passing the same function object.
            var callbackKey = composer.changedInstance(fragment)
            var existingCallback = composer.rememberedValue()
            if (callbackKey || existingCallback === Composer.Companion.Empty) {
                existingCallback = ArityBoundFunction(fragment, 2)
                composer.updateRememberedValue(existingCallback)
            }
            val onAddPageClick = existingCallback as Function0<Unit>
            composer.endReplaceableGroup()

            // Render AddPageButton
            AddPageButtonKt.AddPageButton(
                pageCount,
                0,
                composer,
                paddingModifier,
                onAddPageClick
            )
        } else {
            // Skip composition
            composer.skipToGroupEnd()
        }
    }
}
