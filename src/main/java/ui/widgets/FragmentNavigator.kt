/*
 * Wraps one FragmentManager and one container so screens are shown with a chosen transition and
 * popped back in steps. Every show goes through commitFragment, which tags both the fragment and
 * its back-stack entry with the fragment's class name and commits allowing state loss;
 * popBackStackTo unwinds entries by count.
 */
package ui.widgets

import co.selnenia.blisskeyboard.R

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import logging.Logger
import app.sheet.BaseRouterFragment

class FragmentNavigator(
    val fragmentManager: FragmentManager,
    val containerId: Int,
) {
    fun commitFragment(fragment: Fragment, transition: FragmentTransition, replace: Boolean, addToBackStack: Boolean) {
        val ft = fragmentManager.beginTransaction()
        when (transition) {
            // The arguments are enter, exit, popEnter and popExit; the reverse slide swaps the
            // pairs so it runs the same slide backwards.
            FragmentTransition.SLIDE_RIGHT -> ft.setCustomAnimations(R.anim.slide_anim1, R.anim.slide_anim2, R.anim.slide_anim3, R.anim.slide_anim4)
            FragmentTransition.SLIDE_RIGHT_REVERSE -> ft.setCustomAnimations(R.anim.slide_anim3, R.anim.slide_anim4, R.anim.slide_anim1, R.anim.slide_anim2)
            FragmentTransition.FROM_RIGHT -> ft.setCustomAnimations(R.anim.slide_anim5, R.anim.slide_anim6, R.anim.slide_anim7, R.anim.slide_anim8)
            FragmentTransition.FROM_LEFT_SLIDE -> ft.setCustomAnimations(R.anim.slide_anim7, R.anim.slide_anim6, 0, 0)
            // Slides up from the bottom and back down when popped; the screen below is not animated.
            FragmentTransition.FROM_BOTTOM -> ft.setCustomAnimations(R.anim.slide_in_bottom, 0, 0, R.anim.slide_out_bottom)
            FragmentTransition.FADE -> ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
            FragmentTransition.NONE -> {
                // no-op
            }
        }
        // Two fragments of the same class share this tag.
        val tag = fragment::class.java.name
        if (replace) {
            ft.replace(containerId, fragment, tag)
        } else {
            ft.add(containerId, fragment, tag)
        }
        if (addToBackStack) {
            ft.addToBackStack(tag)
        }
        // This allows committing after the host's state is saved, at the cost of losing the
        // transaction if that state is later restored.
        ft.commitAllowingStateLoss()
    }

    /**
     * A null limit pops one entry. Otherwise nothing happens below the limit; at the limit the
     * first entry is kept (a new page's editor over home goes back to home).
     */
    fun popBackStackTo(backStackLimit: Int?) {
        Logger.log("### Back stack count: ${fragmentManager.backStackEntryCount}")

        when (backStackLimit) {
            null -> {
                fragmentManager.popBackStack()
            }
            else -> {
                if (fragmentManager.backStackEntryCount < backStackLimit) {
                    return
                }

                // This pops limit minus one entries: with 5 entries and a limit of 3, index 2 is
                // found, and popping to it non-inclusively removes entries 3 and 4.
                val i = fragmentManager.backStackEntryCount - backStackLimit
                val entry = fragmentManager.getBackStackEntryAt(i)
                fragmentManager.popBackStack(entry.id, 0)
            }
        }
    }

    /** Adds [fragment] over the current one, on the back stack, with no transition. */
    fun showFragment(fragment: Fragment) = addFragment(fragment, FragmentTransition.NONE)

    fun addFragment(fragment: Fragment, transition: FragmentTransition) {
        // This always replaces the current fragment, while navigateTo adds over it and keeps it
        // beneath.
        val replace = true
        val addToBackStack = true
        commitFragment(fragment, transition, replace, addToBackStack)
    }

    companion object {
        fun navigateTo(navigator: FragmentNavigator, fragment: BaseRouterFragment<*>) = navigator.commitFragment(fragment, FragmentTransition.NONE, false, true)
        fun showFragment(navigator: FragmentNavigator, fragment: Fragment) = navigator.addFragment(fragment, FragmentTransition.NONE)
    }
}
