package app.pagetemplates

import app.boards.ui2.BoardView
import app.galvonex.BoardMessage
import app.pages.CreatingMode
import app.pages.PageType

/**
 * Opens the page editor for a new page, by name from Kotlin: [BoardView.createBoard] with copying
 * allowed and the board as the navigation source.
 */
fun BoardView.createBoardWithDefaults(
    boardUid: String?,
    pageNumberKey: String?,
    parentFolderUid: String?,
    isBoardActive: Boolean,
    collectionSharing: Boolean,
    onboardingListener: PageType,
    createPageNavigationSource: CreatingMode,
    formsAllowed: Boolean,
    checkoutAllowed: Boolean,
    templateCategoryName: String? = null,
    pageSlug: String? = null,
) = createBoard(
    boardUid, pageNumberKey, parentFolderUid, isBoardActive, collectionSharing, onboardingListener,
    createPageNavigationSource, false, formsAllowed, checkoutAllowed, templateCategoryName, pageSlug,
    BoardMessage.Board,
)
