package addbutton


import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ThirdPageItemKey : (LazyGridItemSpanScope) -> Any {
    override fun invoke(item: LazyGridItemSpanScope): Any {
        // Same body as the other page item keys. Keep them in step.
        val span = F.T_2.a(item.a())
        return GridItemSpan(span)
    }
}
