/*
 * Board and folder selection paired with the time it was made.
 */
package co.selnenia.blisskeyboard.data.models.content

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Stable
@Keep
data class SelectedBoard(
    val boardId: String?,
    val folderId: String?,
    val selectionTime: Long
)
