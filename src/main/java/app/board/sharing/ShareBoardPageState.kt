package app.board.sharing

import app.sharing.NewMemberEmailData

/**
 * State of the share-board members screen: the board whose members are edited, which list the page
 * adds to, the emails entered so far, and the submit and upsell flags.
 */
data class ShareBoardPageState(
    @JvmField val boardOwnerId: String? = null,
    @JvmField val boardId: String? = null,
    @JvmField val shareBoardId: String? = null,
    @JvmField val pageMode: MembersSection = MembersSection.MEMBERS,
    @JvmField val members: List<NewMemberEmailData> = emptyList(),
    @JvmField val isSubmitting: Boolean = false,
    @JvmField val showUpsell: Boolean = false,
    @JvmField val isDone: Boolean = false,
) {
    companion object {
        /**
         * The copy that the Java actions call: a null keeps that field, the two flags are always
         * written, and isDone is kept. The mask is not read.
         */
        @JvmStatic
        fun copy(
            state: ShareBoardPageState,
            boardOwnerId: String?,
            boardId: String?,
            shareBoardId: String?,
            pageMode: MembersSection?,
            members: List<NewMemberEmailData>?,
            isSubmitting: Boolean,
            showUpsell: Boolean,
            @Suppress("UNUSED_PARAMETER") mask: Int,
        ): ShareBoardPageState = state.copy(
            boardOwnerId = boardOwnerId ?: state.boardOwnerId,
            boardId = boardId ?: state.boardId,
            shareBoardId = shareBoardId ?: state.shareBoardId,
            pageMode = pageMode ?: state.pageMode,
            members = members ?: state.members,
            isSubmitting = isSubmitting,
            showUpsell = showUpsell,
        )
    }
}
