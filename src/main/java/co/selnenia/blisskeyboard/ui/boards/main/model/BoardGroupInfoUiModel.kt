/*
 * Models the rows of a grouped board list as one parcelable sealed type, so a single list can mix
 * group header rows with board rows and survive being saved in a bundle.
 */
package co.selnenia.blisskeyboard.ui.boards.main.model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission

/**
 * Represents an item in the category/board list, which can be either a category header or a board item.
 */
sealed class BoardGroupInfoUiModel : Parcelable {
    /**
     * A header row that carries only the group's name.
     */
    @Parcelize
    data class GroupNameInfo(
        val groupName: String
    ) : BoardGroupInfoUiModel()
    /**
     * A board row; callers must pass every field without a default, though permission may be null.
     */
    @Parcelize
    data class BoardInfoUiModel(
        val uid: String,
        val emoji: String,
        val title: String,
        val isShared: Boolean = false,
        val activated: Boolean = true,
        val isSponsored: Boolean = false,
        val isPagesBoard: Boolean = false,
        val permission: BoardAccessPermission?,
        @StringRes val userRoleStringResource: Int,
        val formattedMemberCount: String,
        val contentCount: Int,
        val contentLimit: Int,
        val showContentCountAndLimit: Boolean = false
    ) : BoardGroupInfoUiModel()
}
