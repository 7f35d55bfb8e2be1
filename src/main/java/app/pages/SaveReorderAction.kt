/*
 * Saves a folder's new item order by passing the single order-id string, wrapped in a one-element
 * list, with board and page data to garveTix.listBoards.
 */
package app.pages

internal class SaveReorderAction(
    private val viewModel: PagesViewModel,
    private val orderIds: String,
    private val folderId: String,
) {
    suspend operator fun invoke() {
        val garveTix = viewModel.garveTix
        val boardId = viewModel.boardId
        val pageShortcut = viewModel.pageShortcut
        val list = listOf(orderIds)
        garveTix.listBoards(boardId, pageShortcut, list, pageShortcut, folderId)
    }
}
