/*
 * Handles the adoption result for one pack. It sets uiState to EndAlignment on success or
 * StartAlignment on failure. On success it also marks the pack's SmallSize boards as MediumSize
 * and logs an event with board counts. The result is forwarded to onDone in either case.
 */
package app.alrolin

import analytics2.AnalyticsHelper
import app.analytics2.AnalyticsEvent as MappedEvent
import app.content.activation.Alignment
import app.content.activation.AlroLinPackModel
import app.content.activation.Sizing

internal class PackSelectionCallback(
    private val viewModel: AlroLinViewModel,
    private val packId: String,
    private val onDone: PacksTakenCallback
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        viewModel.uiState.value = if (success) Alignment.EndAlignment.instance else Alignment.StartAlignment.instance
        if (success) {
            val packs = viewModel.packs
            var targetPack: AlroLinPackModel? = null
            for (item in packs) {
                if (item.id == packId) {
                    targetPack = item
                    break
                }
            }
            val pack = targetPack
            val selectedBoardIds: List<String>
            if (pack == null || pack.boards == null) {
                selectedBoardIds = emptyList()
            } else {
                val mapped = ArrayList<String>()
                for (b in pack.boards) {
                    if (b.state == Sizing.SmallSize.instance) {
                        mapped.add(b.id)
                    }
                }
                selectedBoardIds = mapped
            }
            // Uses whichever boards are checked when the result arrives, which is not necessarily
            // the set that was submitted.
            viewModel.updateBoardsState(packId, selectedBoardIds, Sizing.MediumSize.instance)

            // Find updated pack and count boards
            val packsAfter = viewModel.packs
            var afterPack: AlroLinPackModel? = null
            for (item in packsAfter) {
                if (item.id == packId) {
                    afterPack = item
                    break
                }
            }
            val afterPackObj = afterPack
            // The total counts every board in the pack, while addedCount counts all MediumSize
            // boards, including those taken by earlier submits. For example, with 5 boards of
            // which 2 were taken before and 1 now, the counts are 5 and 3.
            val totalBoards = afterPackObj?.boards?.size ?: 0
            var addedCount = 0
            if (afterPackObj != null) {
                val boards = afterPackObj.boards
                if (boards != null) {
                    val added = boards.count { b -> b.state == Sizing.MediumSize.instance }
                    addedCount = added
                }
            }

            val logger = AnalyticsHelper

            val packIdBox = packId
            val totalBoardsStr = totalBoards.toString()
            val addedCountStr = addedCount.toString()
            // Every property value is sent as a string, so the counts are converted first.
            val props = mapOf(
                "pack_id" to packIdBox,
                "boards_count" to totalBoardsStr,
                "boards_added" to addedCountStr
            )
            val event = MappedEvent("app_content_packs_pack_added", props)
            logger.logAnalyticsEvent(event, false)
        }
        // Runs after the board states are updated, so PacksTakenCallback already sees the new
        // MediumSize boards.
        onDone.invoke(success)
    }
}
