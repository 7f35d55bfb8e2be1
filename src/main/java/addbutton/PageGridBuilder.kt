/*
 * Fills the lazy grid with three button sections, each after a full-row header, and ends with a
 * full-row spacer. Each section's cell count comes from the same list its renderer indexes. Every
 * renderer hands the shared content callback to PageButton.
 */
package addbutton

import app.compose2.ButtonStyle as ButtonItem
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.form.ui.lazyContent
import androidx.compose.runtime.internal.composableLambdaInstance

class PageGridBuilder(val content: (ButtonItem) -> Unit) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Each header spans the whole line and comes before its group, so the call order here
        // is the display order.
        scope.item(null, FirstPageItemKey() as LazyGridItemSpanScope.() -> GridItemSpan, null, PageButtonItems.groupOneHeader)
        // Sizes are read when this builder runs, so each count must match its list at that point
        // or the renderer's index lookup will go out of range.
        val size = firstButtonGroup.second.size
        val firstRenderer = FirstPageSectionRenderer(content)
        val firstContent = composableLambdaInstance(718880074, true, firstRenderer)
        // All three sections share this lambda. Every cell reports a null content type, and keys
        // are passed as null, so cells are identified by position.
        val itemContentType: (Int) -> Any? = { null }
        scope.items(size, null, null, itemContentType, lazyContent<@Composable LazyGridItemScope.(Int) -> Unit>(firstContent))
        scope.item(null, SecondPageItemKey() as LazyGridItemSpanScope.() -> GridItemSpan, null, PageButtonItems.groupTwoHeader)
        val size1 = secondButtonGroup.second.size
        val secondRenderer = SecondPageSectionRenderer(content)
        scope.items(size1, null, null, itemContentType, lazyContent<@Composable LazyGridItemScope.(Int) -> Unit>(composableLambdaInstance(1209767923, true, secondRenderer)))
        scope.item(null, ThirdPageItemKey() as LazyGridItemSpanScope.() -> GridItemSpan, null, PageButtonItems.groupThreeHeader)
        // The third section uses paymentAppButtons instead of a numbered group list.
        val size2 = paymentAppButtons.second.size
        val thirdRenderer = ThirdPageSectionRenderer(content)
        scope.items(size2, null, null, itemContentType, lazyContent<@Composable LazyGridItemScope.(Int) -> Unit>(composableLambdaInstance(-601799278, true, thirdRenderer)))
        scope.item(null, FourthPageItemKey() as LazyGridItemSpanScope.() -> GridItemSpan, null, PageButtonItems.spacerItem)
    }
}
