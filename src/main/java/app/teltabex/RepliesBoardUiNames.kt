package app.teltabex

import app.firstboard.FirstBoardUiState
import app.firstboard.ItemVisibility
import app.firstboard.LinkData
import app.firstboard.MessageData
import app.firstboard.UploadFileData

// The names RepliesBoardFragment reads FirstBoardUiState's fields under: each step's items, and
// whether its hint (the extended action buttons) is shown.

val FirstBoardUiState.images: List<UploadFileData> get() = imageList
val FirstBoardUiState.imagesHintShown: Boolean get() = imagesActionButtonExtended
val FirstBoardUiState.links: List<LinkData> get() = linkList
val FirstBoardUiState.linksHintShown: Boolean get() = linksButtonSetVisible
val FirstBoardUiState.messages: List<MessageData> get() = messageList
val FirstBoardUiState.messagesHintShown: Boolean get() = messagesButtonSetVisible
val FirstBoardUiState.pdfs: List<UploadFileData> get() = pdfList
val FirstBoardUiState.pdfsHintShown: Boolean get() = pdfsActionButtonExtended
val FirstBoardUiState.buttonState: ItemVisibility get() = footerButtonState
