/*
 * Lazy-list item content that always draws the fragment's shimmer placeholder, whatever its scope.
 */
package dorvotro

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ItemContentLambda(private val parent: InsertContentFragment) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        parent.ShimmerLoader()
    }
}
