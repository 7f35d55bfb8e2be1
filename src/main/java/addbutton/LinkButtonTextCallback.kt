/*
 * Hands onResult the string resource named by creationData.urlLinkValue, resolved through the
 * application context.
 */
package addbutton

import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.ui.boards.main.model.LinkButtonCreationData

class LinkButtonTextCallback(
    val onResult: (String) -> Unit,
    val creationData: LinkButtonCreationData
) : () -> Unit {

    override fun invoke() {
        // The !! throws if urlLinkValue is null.
        onResult(BoardsApp.appContext.getString(creationData.urlLinkValue!!))
    }
}
