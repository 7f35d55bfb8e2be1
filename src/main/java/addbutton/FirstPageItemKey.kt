/*
 * Span callback that makes a grid item fill the whole row. It takes maxLineSpan from the scope, so
 * it fits any column count.
 */
package addbutton


import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class FirstPageItemKey : (LazyGridItemSpanScope) -> Any {
    override fun invoke(item: LazyGridItemSpanScope): Any {
        val span = item.maxLineSpan
        return GridItemSpan(span)
    }
}
