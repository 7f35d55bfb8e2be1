package app.run

import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.garrinor.FolderFragment
import app.selbetro.SelbeTroFragment
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.rules.ExternalResource
import org.robolectric.android.controller.ActivityController

/** The resumed screen of type [T] in [activity], if any. */
inline fun <reified T : Fragment> shown(activity: RootActivity): T? =
    fragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed }

/**
 * Waits for [done] while [activity]'s Compose screens take in state changes and redraw, as
 * screenTexts has them do (a screen acts on some states as it draws them: the board screen's
 * navigation effects, the share settings' link and add-members flags, the members form's check).
 */
fun idleOnScreen(activity: RootActivity, ms: Long = 15000, done: () -> Boolean) = idleUntil(ms) {
    screenTexts(activity)
    done()
}

/**
 * The program from its start with the board [title] tapped on home: the controller (to close the
 * activity at the end) and the board's screen, once its folder is loaded.
 */
fun openBoardFromHome(title: String): Pair<ActivityController<RootActivity>, FolderFragment> {
    val controller = startHome()
    val activity = controller.get()
    idleUntil(10000) { title in screenTexts(activity) }
    check(clickText(activity, title)) { "no board $title on home: " + screenTexts(activity) }
    idleOnScreen(activity, 30000) { shown<FolderFragment>(activity)?.viewModel?.folder != null }
    val screen = checkNotNull(shown<FolderFragment>(activity)) { "board screen: " + fragments(activity.supportFragmentManager) }
    idleUntil { !screen.viewModel.uiState.value.isLoading }
    return controller to screen
}

/**
 * Serves the remote config's share_folder_enabled, which puts the share entry in a board's top
 * bar ([on] false serves nothing again: the stand-in's values outlive the test).
 */
fun serveShareFolder(component: AppComponentImpl, on: Boolean) {
    val config = component.configRepositoryProvider.get()
    config.getRemoteConfig().setDefaultsAsync(if (on) mapOf("share_folder_enabled" to true) else emptyMap())
    config.fetchRemoteConfig()
    idleUntil(500) { false }
}

/** The board's share settings, opened with the share entry of [screen]'s top bar. */
fun openShareSettings(screen: FolderFragment): SelbeTroFragment {
    val activity = screen.requireActivity() as RootActivity
    idleUntil { screen.viewModel.uiState.value.actionMenuItems.any { it.id == 2 } }
    check(screen.viewModel.uiState.value.actionMenuItems.any { it.id == 2 }) { "no share entry" }
    screen.viewModel.onMenuItemClick(2)
    idleOnScreen(activity, 10000) { shown<SelbeTroFragment>(activity) != null }
    return checkNotNull(shown<SelbeTroFragment>(activity)) { "share settings: " + fragments(activity.supportFragmentManager) }
}

/**
 * A board-screen test's app component [c] and its end: the board [open]ed from home is closed,
 * the editors' listeners ended, the share entry and action permissions served as none again
 * (the stand-ins outlive the test) and the user signed out.
 */
class BoardScreenRule : ExternalResource() {
    val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private var controller: ActivityController<RootActivity>? = null

    /** [openBoardFromHome], closed at the test's end. */
    fun open(title: String) = openBoardFromHome(title).also { controller = it.first }

    override fun after() {
        controller?.pause()?.stop()?.destroy()
        closeEditors(c)
        serveShareFolder(c, false)
        clearActionPermissions(c)
        FirebaseAuth.getInstance().signOut()
    }
}
