/*
 * Finds an item's form integration status among the loaded items first and asks the content
 * repository only when none is found there, which needs a non-null boardId.
 */
package app.pages

import co.selnenia.blisskeyboard.data.models.content.FormIntegrationStatus

internal class IntegrationStatusLoader(
    private val viewModel: PagesViewModel,
) {
    suspend operator fun invoke(itemId: String): FormIntegrationStatus? =
        viewModel.items.value
            .find { it.id == itemId }
            ?.form
            ?.integrationStatus
            ?: viewModel.contentRepository.getFormIntegrationStatus(
                viewModel.boardId!!,
                viewModel.pageShortcut,
                itemId,
            )
}
