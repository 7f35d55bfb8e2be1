package app.sharing2

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.board.sharing.MembersSection
import app.board.sharing.MembersViewModel
import app.run.BoardScreenRule
import app.run.allowed
import app.run.clickText
import app.run.clickTextIn
import app.run.idleOnScreen
import app.run.idleUntil
import app.run.offMain
import app.run.openShareSettings
import app.run.serveShareFolder
import app.run.setActionPermissions
import app.run.shown
import app.run.signUpWithBoard
import app.selbetro.ShareBoardMethodViewModel
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Issue 10: from a board's share settings (home, the board, its share entry), the More menu's
 * View members, offered once the board has a co-editor, opens the board's members list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SharedMembersJobTest {
    @get:Rule val screens = BoardScreenRule()
    private val c = screens.c

    /** The root views of the windows shown now (a drop-down menu opens in a window of its own). */
    private fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<*>
        return names.map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }
    }

    @Test
    fun viewMembersOpensTheMembersList() {
        setActionPermissions(c, mapOf("activateBoard" to allowed, "shareFolder" to allowed))
        serveShareFolder(c, true)
        val board = signUpWithBoard(c, "members-owner${System.nanoTime()}@example.com", "Crew")
        // A co-editor added as the add-members form does (MembersViewModel, app/di2).
        val members = MembersViewModel(c.garveTixProvider.get())
        members.init(board.boardOwnerId, board.boardId, null, MembersSection.MEMBERS)
        members.onMemberAdded("editor@example.com")
        offMain { members.submit(members.state.value, BoardAccessPermission.WRITE) }

        val (controller, screen) = screens.open("Crew")
        val activity = controller.get()
        screen.viewModel.onActivateClick()
        idleUntil { screen.viewModel.uiState.value.boardActivationStatus.isActive }
        val settingsScreen = openShareSettings(screen)
        val settings = ViewModelProvider(settingsScreen)[ShareBoardMethodViewModel::class.java]
        idleUntil { !settings.pageState.value.isLoading && settings.coEditors.value.isNotEmpty() }

        // The drop-down polls its place on every frame, so the looper is stepped one task at a
        // time while it shows (idling would not end).
        assertTrue(clickText(activity, "More"))
        val looper = shadowOf(Looper.getMainLooper())
        var menu: View? = null
        for (step in 0 until 2000) {
            if (menu != null && menu !in windowRoots()) break
            looper.runOneTask()
            if (menu == null) menu = windowRoots().firstOrNull { clickTextIn(it, "View members") }
        }
        assertTrue(menu != null)
        idleOnScreen(activity, 10000) { shown<SharedMembersFragment>(activity) != null }
        val args = shown<SharedMembersFragment>(activity)!!.requireArguments()
        assertEquals(board.boardOwnerId, args.getString("shareBoardOwnerIdKey"))
        assertEquals(board.boardId, args.getString("shareBoardIdKey"))
        assertEquals(false, args.getBoolean("sharerCoEditorsKey"))
    }
}
