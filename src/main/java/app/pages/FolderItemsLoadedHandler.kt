/*
 * Adds inserted content bundles to the page being edited and starts copying their content. Each
 * bundle becomes a FolderItem whose id is built from one random suffix shared by the whole batch.
 * The new items are appended to both the live and the original item lists, and the view model is
 * marked as loading. CopyContentCoroutine is then launched with the same bundles and suffix. A
 * headline can also name an unnamed page.
 */
package app.pages

import androidx.lifecycle.viewModelScope
import app.menu.BoardItemKind
import app.video.CacheKeys
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import dorvotro.InsertContentItemBundle
import kotlinx.coroutines.launch

/**
 * Adds the inserted content item bundles to the page and starts copying their content.
 */
internal class FolderItemsLoadedHandler(
    private val fragment: PageFragment
) : Function1<List<InsertContentItemBundle>, Unit> {
    override fun invoke(sourceItems: List<InsertContentItemBundle>) {
        val viewModel = fragment.viewModel
        val pageItems = viewModel.items
        val pageName = viewModel.pageName

        // The suffix is generated once per call, so every id built below and the copy coroutine
        // all use the same 28-character value.
        val contentKeySuffix = CacheKeys.randomString(28)
        val slotItems = sourceItems.mapIndexed { _, bundle ->
            val itemId = bundle.itemId
            val title = bundle.title
            // A headline names an unnamed page unless the page already holds a headline item
            if (pageName.value.isEmpty() && bundle.actionType == BoardItemKind.HEADLINE) {
                // An existing headline is a TEXT item with a title and no text. If one exists, the
                // page keeps its empty name.
                val headlineItem = pageItems.value.firstOrNull {
                    it.type == ContentType.TEXT && it.title != null && it.text == null
                }
                if (headlineItem == null) {
                    // Titles are cut to 30 characters, and a null title leaves the name empty.
                    pageName.value = title?.take(30) ?: ""
                    viewModel.pageNameChanged = true
                    viewModel.onPageNameChanged(pageName.value)
                }
            }
            FolderItem(
                id = CacheKeys.buildIdKey(itemId, contentKeySuffix),
                type = bundle.contentType,
                title = if (bundle.contentType == ContentType.TEXT && title != null && bundle.text != null) null else title,
                text = bundle.text,
                image = bundle.image,
                imageHeight = bundle.imageHeight,
                imageWidth = bundle.imageWidth,
                form = bundle.form
            )
        }
        // Each list is copied and reassigned, with new items after the existing ones in source
        // order.
        pageItems.value = pageItems.value.toMutableList().apply { addAll(slotItems) }
        viewModel.originalItems.value = viewModel.originalItems.value.toMutableList().apply { addAll(slotItems) }
        viewModel.isLoading.value = true
        viewModel.viewModelScope.launch {
            CopyContentCoroutine(
                viewModel, sourceItems, contentKeySuffix
            )
        }
        fragment.rootRouter.showSnackbar(fragment.getString(R.string.quotas_ask), false)
    }
}
