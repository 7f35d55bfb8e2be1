package app.teltabex

import app.boards.ui2.BoardNavigationFragment
import app.boards.ui2.BoardView
import data.destinations.KeyboardScreenDestination

/** Navigation the replies-board welcome screen asks its router for. */
object RouterCore {
    /** Opens the keyboard screen on the boards tab's navigator, as an overlay. */
    fun navigate(router: BoardView, destination: KeyboardScreenDestination) {
        (router as BoardNavigationFragment).openKeyboardInstalled(false)
    }
}
