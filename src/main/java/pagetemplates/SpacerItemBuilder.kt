package pagetemplates

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Span of a category header item in the templates grid: two cells wide.
 */
internal class SpacerItemBuilder : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * Ignores maxLineSpan, so a header fills a whole row only in a two-column grid.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(2)
}
