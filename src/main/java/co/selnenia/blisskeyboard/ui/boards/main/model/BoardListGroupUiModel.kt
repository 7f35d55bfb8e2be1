package co.selnenia.blisskeyboard.ui.boards.main.model

/**
 * Represents a group of boards with its name and expansion state.
 */
data class BoardListGroupUiModel(
    val groupName: String,
    val isExpanded: Boolean,
    val boards: List<BoardGroupInfoUiModel.BoardInfoUiModel>
)
