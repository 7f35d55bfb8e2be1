/*
 * Checks candidate link button text through the view model, using the text type taken from the
 * creation data it was built with.
 */
package app.pages

import co.selnenia.blisskeyboard.ui.boards.main.model.LinkButtonCreationData

internal class LinkButtonTextHandler(
    private val viewModel: PagesViewModel,
    private val creationData: LinkButtonCreationData,
) : Function1<String, Boolean> {
    override fun invoke(it: String): Boolean = viewModel.isValidButtonText(it, creationData.textType)
}
