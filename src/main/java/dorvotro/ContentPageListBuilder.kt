/*
 * Fills a LazyListScope with a 10 dp leading spacer, one row per entry in pages and an 80 dp
 * trailing spacer, so the list holds pages.size + 2 items.
 */
package dorvotro

import androidx.compose.foundation.lazy.LazyListScope
import app.media.MediaRepository
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import unnamed.FolderUpdateAction

class ContentPageListBuilder(
    private val pages: List<Any>,
    private val folders: List<FolderItem>,
    private val mediaRepository: MediaRepository,
    private val onAction: (FolderUpdateAction) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item(content = ContentListLambdas.smallSpacerLambda)

        // Page i lands at list index i + 1 because of the leading spacer. With 3 pages the
        // trailing spacer sits at index 4.
        scope.items(
            count = pages.size,
            contentType = ListItemGetter(pages),
        ) { index ->
            FolderItemComposable(
                items = pages,
                selectedIds = folders,
                mediaRepo = mediaRepository,
                onItemClick = onAction,
            ).run { invoke(index) }
        }

        scope.item(content = ContentListLambdas.largeSpacerLambda)
    }
}
