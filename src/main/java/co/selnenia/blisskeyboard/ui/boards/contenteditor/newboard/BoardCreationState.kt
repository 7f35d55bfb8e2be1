package co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A sealed interface representing the different states of the board creation process.
 */
sealed interface BoardCreationState : Parcelable {
    @Parcelize
    data object Idle : BoardCreationState
    @Parcelize
    data object Processing : BoardCreationState
    /**
     * boardUid may be null even in the created state, so readers must handle a missing id.
     */
    @Parcelize
    data class BoardCreated(
        val boardUid: String?,
        val coEditorsNumber: Int
    ) : BoardCreationState {}

}
