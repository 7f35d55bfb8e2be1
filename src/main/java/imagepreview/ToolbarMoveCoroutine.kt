/*
 * Handles the move toolbar action. A move state that reports isPremium starts the upsell flow with
 * the move source. Otherwise the router moves the fragment's folder item, if it has one.
 */
package imagepreview

import app.monetization.UpsellSource
import app.quota.isPremium
import app.video.getFirstSegment
import app.video.getSecondSegment
import dorvotro.DorvoTroBehaviour

class ToolbarMoveCoroutine(
    private val fragment: ImagePreviewFragment
) {
    suspend fun invoke() {
        val moveActionState = fragment.imageViewModel.getMoveActionState()

        // Handle move action
        if (moveActionState.isPremium) {
            fragment.rootRouter.setPendingMedia(UpsellSource.MoveContent)
        } else {
            fragment.folderItem?.run {
                // The item is passed as a one-element list, together with both segments of the
                // current board uid (null when there is none) and the current folder id.
                fragment.router.moveItems(
                    listOf(this),
                    DorvoTroBehaviour.FolderAction.MOVE_KEY,
                    fragment.imageViewModel.calvoRiaRepository.getBoardUid()?.getFirstSegment(),
                    fragment.imageViewModel.calvoRiaRepository.getBoardUid()?.getSecondSegment(),
                    fragment.imageViewModel.calvoRiaRepository.getCurrentFolderId(),
                    null
                )
            }
        }
    }
}
