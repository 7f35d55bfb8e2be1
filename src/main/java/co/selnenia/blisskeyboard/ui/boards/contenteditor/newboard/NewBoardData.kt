/*
 * Immutable bundle of a new board's title, emoji, landing flag, co-editor list, optional board and
 * folder data, and a creation key.
 */
package co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard

import app.galvonex.ShowFolderData
import co.selnenia.blisskeyboard.data.models.content.Board

internal data class NewBoardData(
  val title: String,
  val emoji: String,
  val enableLanding: Boolean,
  val coEditors: List<String>,
  val optimisticBoard: Board?,
  val showFolderData: ShowFolderData?,
  val newBoardCreationKey: String,
)
