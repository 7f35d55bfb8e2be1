package app.firstboard

/**
 * Data class representing the UI state for the first board.
 *
 * This class holds various properties that describe the current state of the UI elements on the first board.
 *
 */
data class FirstBoardUiState(
    val activeCard: BoardTab,
    val imagesActionButtonExtended: Boolean,
    val imageList: List<UploadFileData>,
    val linksButtonSetVisible: Boolean,
    val linkList: MutableList<LinkData>,
    val messagesButtonSetVisible: Boolean,
    val messageList: MutableList<MessageData>,
    val pdfsActionButtonExtended: Boolean,
    val pdfList: List<UploadFileData>,
    val footerButtonState: ItemVisibility,
    val navigateToMessengerScreen: Boolean,
    val navigateToClosingScreen: Boolean,
    val navigateToMainScreen: Boolean
)
