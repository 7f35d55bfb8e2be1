/*
 * Lazy-list item content that ignores its scope and shows the fragment's shimmer placeholder.
 */
package dorvotro

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ItemContentFallbackLambda(private val parent: InsertContentFragment) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        parent.ShimmerLoader()
    }
}
