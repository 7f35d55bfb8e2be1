/*
 * Inserts a selection of content items into the view model's page and logs one analytics event
 * with the item count. With no page shortcut, it builds one properties map per item and creates a
 * new page holding them under a random 28-character key. Otherwise it splits the selection into
 * titled text items, which are sent as new text entries, and all other items, which are passed by
 * id to garveTix.deleteBoard. Both of those calls use the first selected item's owner and board
 * ids.
 */
package app.pages

import co.selnenia.blisskeyboard.data.models.content.ContentType
import app.analytics2.AnalyticsEvent as MappedEvent
import analytics2.AnalyticsHelper
import dorvotro.InsertContentItemBundle
import app.map.putIfNotBlank
import app.video.getFirstSegment
import app.video.CacheKeys
import app.video.getSecondSegment
import app.video.isKeyMatch

internal suspend fun CopyContentCoroutine(viewModel: PagesViewModel, selectedContent: List<InsertContentItemBundle>,boardName: String) {
        // board_id joins the first and second segments of viewModel.boardId with a dash; a null
        // boardId renders both halves as the text "null", giving "null-null".
        AnalyticsHelper.logAnalyticsEvent(
            MappedEvent(
                "app_page_content_insert_from_boards",
                mutableMapOf(
                    "board_id" to "${viewModel.boardId?.let { it.getFirstSegment() }}" + "-${viewModel.boardId?.let { it.getSecondSegment() }}",
                    "count" to "${selectedContent.size}"
                ).apply {
                    putIfNotBlank(
                        "page_id",
                        viewModel.pageShortcut
                    )
                }
            ),
            false
        )
        // Without a page shortcut, the whole selection goes into one new page through createPage,
        // in selection order.
        if (viewModel.pageShortcut == null) {
            val listToAdd: List<MutableMap<Any, Any>> =
                selectedContent.map {
                    viewModel.buildPropertiesMap(
                        it.form,
                        it.profile,
                        it.title,
                        it.text,
                        it.image
                    )
                }
            viewModel.createPage(
                viewModel.boardId,
                viewModel.pageName,
                CacheKeys.randomString(28),
                listToAdd
            )
        } else {
            // first() throws NoSuchElementException on an empty selection, so this branch needs at
            // least one item; its owner, board and folder ids are used for every item below.
            val oldBoardId = selectedContent.first()
            val contentIdsList: MutableList<InsertContentItemBundle> = mutableListOf()
            val textContentAndTitle: MutableList<InsertContentItemBundle> = mutableListOf()
            // Text items with a title are inserted as new text, the rest are copied by id
            selectedContent.forEach {
                // Only TEXT items with both title and text non-null go to the text list; for
                // example, a TEXT item with a null title is copied by id instead.
                if (it.contentType == ContentType.TEXT &&
                    it.title != null &&
                    it.text != null
                ) {
                    textContentAndTitle.add(it)
                } else {
                    contentIdsList.add(it)
                }
            }
            val contentIds: MutableList<String> =
                contentIdsList.map { it.itemId }.toMutableList()
            if (textContentAndTitle.isNotEmpty()) {
                // Each entry carries only the item's text under the "text" key; the title is not
                // part of the map.
                val textItems = buildList {
                    textContentAndTitle.forEach {
                        it.text?.let { text ->
                            add(mapOf("text" to text))
                        }
                    }
                }
                // The text entries go into the current page shortcut under a fresh random
                // 28-character key.
                viewModel.garveTix.insertTextItems(
                    oldBoardId.ownerId,
                    oldBoardId.boardId,
                    viewModel.pageShortcut,
                    CacheKeys.randomString(28),
                    textItems
                )
            }
            if(contentIds.isNotEmpty()){
                // The target board comes from splitting viewModel.boardId on dashes into its first
                // and second parts, so get(1) requires boardId to contain at least one dash.
                viewModel
                    .garveTix
                    .deleteBoard(
                        viewModel.boardId?.split("-")?.first(),
                        viewModel.boardId?.split("-")?.get(1),
                        viewModel.pageShortcut,
                        contentIds,
                        oldBoardId.ownerId,
                        oldBoardId.boardId,
                        oldBoardId.folderId,
                        boardName,
                        isKeyMatch(viewModel.boardId)
                    )
            }
        }
}
