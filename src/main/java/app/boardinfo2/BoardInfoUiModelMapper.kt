package app.boardinfo2

import co.selnenia.blisskeyboard.R

import androidx.annotation.StringRes
import app.boards.BoardData2
import app.boards.isPages
import app.boards.isShared
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel
import app.media.bundle.NumberFormatter

class BoardInfoUiModelMapper(
    numberFormatter: NumberFormatter
) {
    fun map(data: BoardData2): BoardInfoUiModel {
        val boardUid = data.boardUid
        val memberCount = data.memberCount
        val boardEmojiCode = data.boardEmoji
        val boardName = data.boardTitle

        // A board with members counts as shared even when isShared is false. roleResource below
        // uses this same value, so such a board gets a shared role label.
        val isShared = data.isShared || (memberCount > 0)
        val isActive = data.activated
        val isSponsored = data.boardOptions?.isSponsored == true
        val shareAccess = data.shareInfo?.accessPermission
        // The role is private unless shared, owner for WRITE permission or for the user's own board
        // (no share info), and contributor for any other permission.
        @StringRes val roleResource = when {
            !isShared -> R.string.board_is_private
            data.shareInfo == null || data.shareInfo?.accessPermission == BoardAccessPermission.WRITE ->
                R.string.board_role_owner
            else -> R.string.board_role_contributor
        }
        return BoardInfoUiModel(
            boardUid,
            boardEmojiCode,
            boardName,
            isShared,
            isActive,
            isSponsored,
            data.isPages,
            shareAccess,
            roleResource,
            NumberFormatter.format(memberCount)
        )
    }
}
