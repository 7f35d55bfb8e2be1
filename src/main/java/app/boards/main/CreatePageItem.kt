/*
 * Composes the list item that adds a new page: an AddPageButton tagged create_page, padded 20 dp
 * at the start, sized 150 dp and showing the page count. Its click callback is remembered per
 * fragment instance. It logs the create-page analytics event, then asks the fragment's view model
 * to create a page.
 */
package app.boards.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import analytics2.AnalyticsHelper
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import app.analytics2.AnalyticsEvent
import app.compose4.AddPageButton
import app.text2.containerTag

class CreatePageItem(
    private val pageCount: Int,
    private val fragment: MainFragment
) : Function3<Any, Any?, Int, Unit> {
    override fun invoke(p1: Any, p2: Any?, p3: Int) {
        val itemsIndexed = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3

        // Check composition state
        val change = changed and 0x11
        // Only the 0x11 bits matter here. changed = 0x10 lets the item skip while the composer is
        // skipping; 0x11, 0x01 or 0 compose it.
        if (change != 0x10 || !composer.skipping) {
            val paddingModifier = Modifier.padding(start = 20.dp).size(150.dp)

            // Remember the add-page callback
            composer.startReplaceableGroup(698570214)
            var callbackKey = composer.changedInstance(fragment)
            var existingCallback = composer.rememberedValue()
            // pageCount is not captured here, so a changed count does not rebuild the callback;
            // only a new fragment instance does.
            if (callbackKey || existingCallback === Composer.Companion.Empty) {
                existingCallback = { AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent("app_home_pages_create_page_click"), false); fragment.mainViewModel.createPage("", "") }
                composer.updateRememberedValue(existingCallback)
            }
            val onAddPageClick = existingCallback as Function0<Unit>
            composer.endReplaceableGroup()

            // Render AddPageButton
            composableLambda(composer, 698570215, true) @Composable {
                AddPageButton(paddingModifier.containerTag("create_page"), pageCount, onAddPageClick)
            }.invoke(composer, 0)
        } else {
            // Skip composition
            composer.skipToGroupEnd()
        }
    }
}
