package app.boards.main

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.boards.BoardData2
import app.boards.destination.BoardDestinationFragment
import app.di2.AppComponentImpl
import app.run.BoardScreenRule
import app.run.allowed
import app.run.clickText
import app.run.createBoard
import app.run.goOnline
import app.run.home
import app.run.idleOnScreen
import app.run.offMain
import app.run.openShareSettings
import app.run.serveShareFolder
import app.run.setActionPermissions
import app.run.setUserRecord
import app.run.shown
import app.run.signUp
import app.run.signUpFromWelcome
import app.run.signUpWithBoard
import app.selbetro.ShareBoardMethodViewModel
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Another user's board link opens its folder, whose banner joins it; a second
 * board's link (copying allowed, and my plan copies received content) copies it; each lands in my
 * boards on home, active on the keyboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class JoinCopyBoardJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val component = app.generatedComponent() as AppComponentImpl
    @get:Rule val screens = BoardScreenRule()

    @After
    fun tearDown() {
        component.serverRepositoryProvider.get().handle(null)
        component.serverRepositoryProvider.get().setPendingLink(null)
        FirebaseAuth.getInstance().signOut()
    }

    /** The program started by a share link of [sharer] with [query], its banner's [button] tapped, until home's boards are [done]. */
    private fun tapBanner(query: String, button: Int, sharer: String = "", done: (List<BoardData2>) -> Boolean) {
        val link = Uri.parse("https://app.example/?userShortcut=$sharer&$query")
        val controller = Robolectric.buildActivity(RootActivity::class.java, Intent(Intent.ACTION_VIEW, link).setPackage(app.packageName)).setup()
        val activity = controller.get()
        idleOnScreen(activity, 30000) { shown<BoardDestinationFragment>(activity)?.viewModel?.uiState?.value?.let { !it.loading && it.boardData != null } == true }
        assertTrue(clickText(activity, app.getString(button)))
        idleOnScreen(activity, 20000) { home(activity)?.let { it.isResumed && done(it.mainViewModel.boardsState.value) } == true }
        controller.pause().stop().destroy()
    }

    @Test
    fun sharedBoardIsJoinedByLinkAndAnotherIsCopied() {
        val stamp = System.nanoTime()
        val joined = signUpWithBoard(component, "join-owner$stamp@example.com", "Club")
        // The owner restricts copying, so its link's banner offers joining.
        val board = FirebaseFirestore.getInstance().collection("users").document(joined.boardOwnerId).collection("content").document(joined.boardId)
        offMain { board.update(mapOf("options.copyAllowed" to false)).await() }
        val copied = createBoard(component, "Recipes")
        val tools = FolderItem(type = ContentType.FOLDER, parentFolderId = copied.boardId.dropLast(1) + "~").apply { title = "Tools" }
        offMain { component.voiceRepositoryProvider.get().saveFolderItem(tools, copied.boardUid) }
        FirebaseAuth.getInstance().signOut()
        signUp(component, "joiner$stamp@example.com")
        val me = FirebaseAuth.getInstance().currentUser!!.uid
        // My plan lets me copy received content (the destination reads it as the user is loaded).
        setUserRecord(component, me, mapOf("plan" to mapOf("features" to mapOf("copyReceivedContent" to true)))) { it.plan?.features?.copyReceivedContent == true }

        tapBanner("folderShortcut=${joined.shortcut}", R.string.join_board) { boards -> boards.any { it.boardUid == joined.boardUid && it.activated } }
        tapBanner("folderShortcut=${copied.shortcut}&copyAllowed=true", R.string.copy_board) { boards -> boards.any { it.boardOwnerId == me && it.activated } }
        val boards = component.contentRepositoryProvider.get().getBoardList()
        assertTrue(boards.toString(), boards.any { it.boardUid == joined.boardUid && it.activated })
        val copy = boards.filter { it.boardOwnerId == me }
        assertEquals(listOf("Recipes"), copy.map { it.boardTitle })
        assertTrue(copy.single().activated)
        // The copy's root folder has the copy's link, and its Tools one of its own, on its document and its item.
        fun folder(id: String) = offMain { component.contentRepositoryProvider.get().getRawFolder(me, copy.single().boardId, id) }!!
        val root = folder(copy.single().boardId.dropLast(1) + "~")
        val item = root.content!!.properties!!.entries.single { it.value?.title == "Tools" }
        assertEquals(listOf(copy.single().shortcut, item.value?.shortcut), listOf(root.shortcut, folder(item.key!!).shortcut))
        assertTrue(item.value?.shortcut !in listOf(tools.shortcut, copied.shortcut))
    }

    /**
     * A user signed up through the welcome screen shares a board's join link from its
     * share settings; the link names the sharer by their record's shortcut, and a second user who
     * opens it joins the board through its banner.
     */
    @Test
    fun joinLinkSharedFromTheSettingsNamesTheSharerAndJoins() {
        setActionPermissions(component, mapOf("activateBoard" to allowed, "shareFolder" to allowed))
        serveShareFolder(component, true)
        goOnline(app)
        val welcome = Robolectric.buildActivity(RootActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        signUpFromWelcome(welcome.get(), "Wendy", "link-sharer${System.nanoTime()}@example.com")
        welcome.pause().stop().destroy()
        val board = createBoard(component, "Club")
        val (controller, screen) = screens.open("Club")
        val settings = ViewModelProvider(openShareSettings(screen))[ShareBoardMethodViewModel::class.java]
        val activity = controller.get()
        idleOnScreen(activity) { !settings.pageState.value.isLoading }
        assertTrue(clickText(activity, app.getString(R.string.invite_via_email)))
        idleOnScreen(activity) { shadowOf(activity).peekNextStartedActivity() != null }
        @Suppress("DEPRECATION")
        val text = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The link ends in the sharer's shortcut and the board's, joined by a dot.
        val (sharer, folder) = text.substringAfterLast('/').split('.')
        val record = offMain { FirebaseFirestore.getInstance().collection("users").document(board.boardOwnerId).get().await() }
        assertEquals(text, record.getString("shortcut"), sharer)
        assertEquals(board.shortcut, folder)
        // The owner restricts copying, so the link's banner offers joining.
        offMain { FirebaseFirestore.getInstance().collection("users").document(board.boardOwnerId).collection("content").document(board.boardId).update(mapOf("options.copyAllowed" to false)).await() }

        FirebaseAuth.getInstance().signOut()
        signUp(component, "link-joiner${System.nanoTime()}@example.com")
        tapBanner("folderShortcut=$folder", R.string.join_board, sharer) { boards -> boards.any { it.boardUid == board.boardUid && it.activated } }
    }
}
