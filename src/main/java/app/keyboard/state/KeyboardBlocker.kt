/*
 * Lists the blockers the keyboard can show; the interface is sealed, so a when over them must
 * handle all three. Each one carries counts or text values plus a click handler, and @JvmField
 * exposes those handlers to Java as public fields with no getter.
 */
package app.keyboard.state

import app.boardinfo.BoardFolderInfo
import app.ime.BulkSharesViewModelHolder
import app.ime.DailySharesViewModelHolder
import auth.ImsEventInactive

sealed interface KeyboardBlocker {
    data class DailySharesFinishedBlocker(
        val dailyShares: Int,
        val secondsLeft: Int,
        @JvmField val clickHandler: DailySharesViewModelHolder,
    ) : KeyboardBlocker

    data class BulkSharesFinishedBlocker(
        val bulkShares: Int,
        val dailyShares: Int,
        @JvmField val clickHandler: BulkSharesViewModelHolder
    ) : KeyboardBlocker

    /**
     * The title, body and button text are Ints, bodyStringArg is an optional String and boardsInfo
     * may be null.
     */
    data class BoardsLimitsBlocker(
        val title: Int,
        val body: Int,
        val bodyStringArg: String?,
        val buttonText: Int,
        val showClose: Boolean,
        @JvmField val boardsInfo: List<BoardFolderInfo>?,
        @JvmField val clickHandler: DismissListener,
        val clickEvent: ImsEventInactive
    ) : KeyboardBlocker
}
