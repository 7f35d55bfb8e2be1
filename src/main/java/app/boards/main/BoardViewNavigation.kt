package app.boards.main

import app.boards.desktop.BoardsDesktopFragment
import app.boards.ui2.BoardNavigationFragment
import app.boards.ui2.BoardView
import app.sheet.BaseRouterFragment
import app.teltabex.RepliesBoardFragment
import ui.widgets.FragmentNavigator

// The screens home's next-step cards open (NextStepClickAction). BoardView, the router of the
// board screens, names no call for them; each goes on the board navigation's own stack, the way
// its open... methods put their screens there.

/**
 * Shows [fragment] in the board navigation: on top of the current screen when [asOverlay] is set,
 * else in its place.
 */
fun BoardView.navigateTo(fragment: BaseRouterFragment<*>, asOverlay: Boolean) {
    val navigator = (this as BoardNavigationFragment).fragmentHelper
    if (asOverlay) {
        FragmentNavigator.navigateTo(navigator, fragment)
    } else {
        FragmentNavigator.showFragment(navigator, fragment)
    }
}

/** Opens the replies board, the first board the next steps suggest. */
fun BoardView.openRepliesBoard() = navigateTo(RepliesBoardFragment(), true)

/** Opens the "send the desktop link to yourself" screen. */
fun BoardView.openDesktop() = navigateTo(BoardsDesktopFragment(), true)
