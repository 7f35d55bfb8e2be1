/*
 * Runs after a submit finishes. If every board in every pack is MediumSize, it logs the
 * all-packs-taken event and calls onAllPacksTaken. onResult always receives the result last.
 */
package app.alrolin

import analytics2.AnalyticsHelper
import app.content.activation.Sizing
import app.timing.logEvent

class PacksTakenCallback(
    private val viewModel: AlroLinViewModel,
    private val onAllPacksTaken: () -> Unit,
    private val onResult: (Boolean) -> Unit
) : Function1<Boolean, Unit> {
    override fun invoke(allTaken: Boolean) {
        // Check if any pack still has a board that is not in the MediumSize state
        var availableExists = false
        val packs = viewModel.packs
        if (packs.isNotEmpty()) {
            outer@ for (pack in packs) {
                // Packs with null or empty boards are skipped, so an empty pack list also counts
                // as all taken.
                if (pack.boards.isNullOrEmpty()) continue
                for (board in pack.boards) {
                    if (board.state == Sizing.MediumSize.instance) continue
                    availableExists = true
                    break@outer
                }
            }
        }
        if (!availableExists) {
            logEvent("app_content_packs_all_packs_taken", AnalyticsHelper, false)
            onAllPacksTaken()
        }
        onResult(allTaken)
    }
}
