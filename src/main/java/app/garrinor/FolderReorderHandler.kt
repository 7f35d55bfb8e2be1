/*
 * Moves one item inside the open folder's content list, stores the rebuilt list back on the
 * folder, then asks the view model to refresh its UI state.
 */
package app.garrinor

import co.selnenia.blisskeyboard.data.models.content.FolderItem

class FolderReorderHandler(private val fragment: FolderFragment) : Function2<Int, Int, Unit> {
    override fun invoke(from: Int, to: Int) {
        val viewModel = fragment.viewModel
        viewModel.folder?.let { page ->
            page.content = page.content?.let { content ->
                content.toMutableList().apply {
                    // removeAt runs first, so to indexes the shortened list: moving 0 to 2 in [A,
                    // B, C] gives [B, C, A].
                    add(to, removeAt(from))
                }.toCollection(ArrayList())
            } as ArrayList<FolderItem>
        }
        viewModel.updateUiState(KeyReorderContinuation(viewModel))
    }
}
