package app.run

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import co.selnenia.blisskeyboard.ui.RootActivity

/** Waits for the resumed screen of type [T] and returns it. */
inline fun <reified T : Fragment> awaitShown(activity: RootActivity, ms: Long = 15000): T {
    idleUntil(ms) { shown<T>(activity) != null }
    return shown<T>(activity) ?: throw AssertionError("not shown: ${T::class.simpleName} in " + fragments(activity.supportFragmentManager))
}

/** Taps the toolbar menu entry [id] of [screen], as its menu does. */
fun tapMenu(screen: Fragment, id: Int, toolbar: Int = co.selnenia.blisskeyboard.R.id.toolbar): Boolean =
    screen.requireView().findViewById<Toolbar>(toolbar).menu.performIdentifierAction(id, 0)

/** The entries of [screen]'s toolbar menu that show. */
fun shownMenu(screen: Fragment, toolbar: Int = co.selnenia.blisskeyboard.R.id.toolbar): List<MenuItem> =
    screen.requireView().findViewById<Toolbar>(toolbar).menu.let { menu -> (0 until menu.size()).map(menu::getItem).filter { it.isVisible } }

/** The view [id] of this screen. */
fun <V : View> Fragment.viewOf(id: Int): V = requireView().findViewById(id)
