/*
 * Full-row span callback that PageGridBuilder uses for the third section header. It takes
 * maxLineSpan so the header fills the row.
 */
package addbutton


import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ThirdPageItemKey : (LazyGridItemSpanScope) -> Any {
    override fun invoke(item: LazyGridItemSpanScope): Any {
        val span = item.maxLineSpan
        return GridItemSpan(span)
    }
}
