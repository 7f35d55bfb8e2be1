/*
 * Handles the copy toolbar action. A premium copy state sets CopyContent as pending upsell media
 * and stops. Otherwise the current folder item is opened with either the view-only or the copy
 * folder action.
 */
package app.contenteditor

import analytics2.AnalyticsHelper
import app.analytics2.AddToMyBoardsClickEvent
import dorvotro.DorvoTroBehaviour.FolderAction
import app.monetization.UpsellSource
import app.quota.isPremium

internal class ToolbarCopyCoroutine(
    private val fragment: VideoPreviewFragment
) {
    suspend fun execute(){
        val copyActionState = fragment.viewModel.getCopyActionState()
        if (copyActionState.isPremium) {
            fragment.rootRouter.setPendingMedia(
                UpsellSource.CopyContent
            )
            return
        }
        // Nothing happens when no folder item is set.
        fragment.folderItem?.let { item ->
            if (fragment.viewOnly) {
                // Only the view-only path logs the add-to-boards click event, tagged with the
                // item's type name.
                AnalyticsHelper.logAnalyticsEvent(
                    AddToMyBoardsClickEvent(
                        item.type.typeName
                    ),
                    false
                )
                fragment.navigateToItem(
                    item,
                    FolderAction.VIEW_ONLY_KEY
                )
            } else {
                fragment.navigateToItem(
                    item,
                    FolderAction.COPY_KEY
                )
            }
        }
    }
}
