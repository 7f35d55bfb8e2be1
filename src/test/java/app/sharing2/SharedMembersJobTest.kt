package app.sharing2

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import app.board.sharing.MembersSection
import app.board.sharing.MembersViewModel
import app.board.sharing.ShareBoardFragment
import app.run.BoardScreenRule
import app.run.allowed
import app.run.clickInDropDown
import app.run.clickText
import app.run.idleOnScreen
import app.run.idleUntil
import app.run.offMain
import app.run.openShareSettings
import app.run.rootItems
import app.run.serveShareFolder
import app.run.setActionPermissions
import app.run.screenTexts
import app.run.shown
import app.run.textsIn
import app.run.typeText
import app.run.signUp
import app.run.signUpWithBoard
import app.boards.BoardData2
import app.selbetro.SelbeTroFragment
import app.selbetro.ShareBoardMethodViewModel
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From a board's share settings (home, the board, its share entry), the More menu's
 * View members, offered once the board has a co-editor, opens the board's members list, where a
 * member is removed; on a plan that allows co-editors, a co-editor's avatar opens the co-editors
 * list (not locked) and the co-editor row's add button adds a co-editor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SharedMembersJobTest {
    @get:Rule val screens = BoardScreenRule()
    private val c = screens.c

    /** Taps the Compose control under [root] described as [description] (an icon without text). */
    private fun tapDescriptionIn(root: View, description: String): Boolean {
        textsIn(root)
        fun composeViews(view: View): List<View> =
            (if (view.javaClass.name == "androidx.compose.ui.platform.AndroidComposeView") listOf(view) else emptyList()) +
                ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeViews(g.getChildAt(it)) } } ?: emptyList())
        fun find(node: SemanticsNode): SemanticsNode? {
            node.children.forEach { child -> find(child)?.let { return it } }
            val config = node.config
            return node.takeIf {
                config.contains(SemanticsActions.OnClick) && config.contains(SemanticsProperties.ContentDescription) &&
                    description in config[SemanticsProperties.ContentDescription]
            }
        }
        val node = composeViews(root).firstNotNullOfOrNull {
            find((it.javaClass.getMethod("getSemanticsOwner").invoke(it) as SemanticsOwner).rootSemanticsNode)
        } ?: return false
        node.config[SemanticsActions.OnClick].action?.invoke()
        return true
    }

    /**
     * Home, the board [title] with a co-editor added as the add-members form does
     * (MembersViewModel, app/di2), activated and its share settings opened with the co-editor shown.
     */
    private fun openSettingsWithCoEditor(title: String, permissions: Map<String, Map<String, Any?>>): Pair<RootActivity, BoardData2> {
        setActionPermissions(c, permissions)
        serveShareFolder(c, true)
        val board = signUpWithBoard(c, "members-owner${System.nanoTime()}@example.com", title)
        val members = MembersViewModel(c.garveTixProvider.get())
        members.init(board.boardOwnerId, board.boardId, null, MembersSection.MEMBERS)
        members.onMemberAdded("editor@example.com")
        offMain { members.submit(members.state.value, BoardAccessPermission.WRITE) }

        val (controller, screen) = screens.open(title)
        screen.viewModel.onActivateClick()
        idleUntil { screen.viewModel.uiState.value.boardActivationStatus.isActive }
        val settings = ViewModelProvider(openShareSettings(screen))[ShareBoardMethodViewModel::class.java]
        idleUntil { !settings.pageState.value.isLoading && settings.coEditors.value.isNotEmpty() }
        return controller.get() to board
    }

    @Test
    fun viewMembersListsTheMembersAndOneIsRemoved() {
        val (activity, board) = openSettingsWithCoEditor("Crew", mapOf("activateBoard" to allowed, "shareFolder" to allowed))

        assertTrue(clickText(activity, "More"))
        assertTrue(clickInDropDown("View members"))
        idleOnScreen(activity, 10000) { shown<SharedMembersFragment>(activity) != null }
        val list = shown<SharedMembersFragment>(activity)!!
        assertEquals(false, list.requireArguments().getBoolean("sharerCoEditorsKey"))
        idleOnScreen(activity) { "editor@example.com" in textsIn(list.requireView()) }

        // The member's More, then Remove in its drop-down: the member leaves the board and the list.
        assertTrue(tapDescriptionIn(list.requireView(), "More"))
        assertTrue(clickInDropDown("Remove"))
        idleOnScreen(activity) { "editor@example.com" !in textsIn(list.requireView()) }
        val left = offMain { c.userRepositoryProvider.get().getMembersForSharedBoard(board.boardOwnerId, board.boardId, true) }
        assertEquals(emptyList<String>(), left.map { it.memberEmail })
    }

    /** On a plan that allows co-editors, a co-editor's avatar opens the board's co-editors list, not locked. */
    @Test
    fun coEditorAvatarOpensTheCoEditorsList() {
        val (activity, board) = openSettingsWithCoEditor(
            "Editors", mapOf("activateBoard" to allowed, "shareFolder" to allowed, "addEditors" to allowed),
        )
        // The avatar shows the co-editor's initial.
        assertTrue(clickText(activity, "E"))
        idleOnScreen(activity, 10000) { shown<SharedMembersFragment>(activity) != null }
        val args = shown<SharedMembersFragment>(activity)!!.requireArguments()
        assertEquals(board.boardId, args.getString("shareBoardIdKey"))
        assertEquals(true, args.getBoolean("sharerCoEditorsKey"))
        val list = shown<SharedMembersFragment>(activity)!!.requireView()
        idleOnScreen(activity) { "editor@example.com" in textsIn(list) }
        assertFalse(activity.getString(R.string.upgrade_to_invite) in textsIn(list))
    }

    /** On a plan that allows co-editors, the co-editor row's add button adds a co-editor by email. */
    @Test
    fun coEditorRowAddButtonAddsACoEditor() {
        val (activity, board) = openSettingsWithCoEditor(
            "Adders", mapOf("activateBoard" to allowed, "shareFolder" to allowed, "addEditors" to allowed),
        )
        assertTrue(clickText(activity, "Add members"))
        idleOnScreen(activity, 10000) { shown<ShareBoardFragment>(activity) != null }
        assertEquals(true, shown<ShareBoardFragment>(activity)!!.requireArguments().getBoolean("add_emails_key"))

        val second = "second${System.nanoTime()}@example.com"
        assertTrue(typeText(activity, second))
        idleOnScreen(activity) { second in screenTexts(activity) }
        assertTrue(clickText(activity, activity.getString(R.string.done_label)))
        val members = { offMain { c.userRepositoryProvider.get().getMembersForSharedBoard(board.boardOwnerId, board.boardId, true) } }
        idleOnScreen(activity) { members().size == 2 }
        assertEquals(BoardAccessPermission.WRITE, members().single { it.memberEmail == second }.accessPermission)

        // Back on the share settings, their co-editor row shows the new co-editor too (the form's
        // result, add_emails_key, reloads them).
        val settings = ViewModelProvider(shown<SelbeTroFragment>(activity)!!)[ShareBoardMethodViewModel::class.java]
        idleOnScreen(activity) { settings.coEditors.value.size == 2 }
        assertEquals(listOf("editor@example.com", second), settings.coEditors.value.map { it.email }.sorted())

        // The co-editor, signed up, opens the board from home and activates it: its "+" and "⋯" show,
        // and a folder added through "+" lands in the owner's board.
        FirebaseAuth.getInstance().signOut()
        signUp(c, second)
        val (member, screen) = screens.open("Adders")
        screen.viewModel.onActivateClick()
        idleOnScreen(member.get()) { screenTexts(member.get()).containsAll(listOf("+", "⋯")) }
        assertTrue(screenTexts(member.get()).toString(), screenTexts(member.get()).containsAll(listOf("+", "⋯")))
        screen.viewModel.onAddClick()
        screen.viewModel.addContentListener.onFolderClick()
        screen.viewModel.onTitleUpdated("Rota")
        screen.viewModel.onTitleEditingDone()
        idleUntil { rootItems(c, board).isNotEmpty() }
        assertEquals(listOf("Rota"), rootItems(c, board).map { it.first })
    }
}
