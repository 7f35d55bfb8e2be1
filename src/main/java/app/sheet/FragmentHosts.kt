/*
 * Each lookup returns a host of the given type or null, and the first two try the parent fragment
 * before the activity.
 */
package app.sheet

import androidx.fragment.app.Fragment
import app.boards.ui2.BoardView
import app.boards.ui2.IntegerListener
import co.selnenia.blisskeyboard.ui.RootRouter

/**
 * requireActivity throws if the fragment is not attached.
 */
fun Fragment.findAppHost(): IntegerListener? =
    (parentFragment as? IntegerListener) ?: (requireActivity() as? IntegerListener)

fun Fragment.findOverlayHost(): BoardView? =
    (parentFragment as? BoardView) ?: (requireActivity() as? BoardView)

fun Fragment.findRootRouter(): RootRouter? =
    requireActivity() as? RootRouter
