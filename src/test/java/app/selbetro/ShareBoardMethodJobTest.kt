package app.selbetro

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.run.BoardScreenRule
import app.run.allowed
import app.run.idleOnScreen
import app.run.idleUntil
import app.run.offMain
import app.run.openShareSettings
import app.run.serveShareFolder
import app.run.setActionPermissions
import app.run.shown
import app.run.signUpWithBoard
import app.run.tapSwitch
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From a board opened on home, its top bar's share entry opens the share
 * settings; the owner turns joining by link off and restricts copying (both stored), then shares
 * the join link. The switches and the invite button are run as the handlers the screen gives them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ShareBoardMethodJobTest {
    @get:Rule val screens = BoardScreenRule()
    private val c = screens.c
    private val auth = FirebaseAuth.getInstance()

    /** Built the way the view-model component builds it (app/di2, id 37). */
    private fun settings() = ShareBoardMethodViewModel(
        c.userRepositoryProvider.get(), c.contentRepositoryProvider.get(), c.garveTixProvider.get(),
        auth, c.syncQueueProvider.get(),
    )

    /** What SelbeTroFragment does with its arguments: the board, whether the user owns it, then a reload. */
    private fun open(ownerId: String, boardId: String): ShareBoardMethodViewModel = settings().apply {
        initialized = auth.currentUser?.uid == ownerId
        pageState.update { it.copy(isLoading = true, isBoardOwner = initialized, boardOwnerId = ownerId, boardId = boardId) }
        checkPremiumBannerVisibility()
        offMain { refreshMembers() }
    }

    /** A field of the board's document ([api] = its api/permissions document, which holds the join flag). */
    private fun boardField(ownerId: String, boardId: String, path: String, api: Boolean = false): Any? = offMain {
        val board = FirebaseFirestore.getInstance().collection("users").document(ownerId).collection("content").document(boardId)
        (if (api) board.collection("api").document("permissions") else board).get().await().get(path)
    }

    @Test
    fun joinByLinkTurnedOffCopyingRestrictedAndTheLinkShared() {
        setActionPermissions(c, mapOf("activateBoard" to allowed, "shareFolder" to allowed))
        serveShareFolder(c, true)
        val board = signUpWithBoard(c, "settings${System.nanoTime()}@example.com", "Club")
        val (controller, screen) = screens.open("Club")
        screen.viewModel.onActivateClick()
        idleUntil { screen.viewModel.uiState.value.boardActivationStatus.isActive }

        val settingsScreen = openShareSettings(screen)
        val settings = ViewModelProvider(settingsScreen)[ShareBoardMethodViewModel::class.java]
        idleUntil { !settings.pageState.value.isLoading }
        assertTrue(settings.pageState.value.isBoardOwner)
        assertTrue(settings.pageState.value.allowJoiningLinks)

        settings.onAllowToJoinToggle(false)
        idleUntil { boardField(board.boardOwnerId, board.boardId, "enabled", api = true) == false }
        assertEquals(false, boardField(board.boardOwnerId, board.boardId, "enabled", api = true))

        settings.pageState.update { it.copy(restrictCopyContent = !it.restrictCopyContent) }
        idleUntil { boardField(board.boardOwnerId, board.boardId, "options.copyAllowed") == false }
        assertEquals(false, boardField(board.boardOwnerId, board.boardId, "options.copyAllowed"))

        // Joining on again, then the invite button shares the join link.
        settings.onAllowToJoinToggle(true)
        settings.pageState.update { it.copy(showShareLinkDialog = true) }
        val activity = controller.get()
        idleOnScreen(activity) { shadowOf(activity).peekNextStartedActivity() != null }
        @Suppress("DEPRECATION")
        val text = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Join ") && "Club" in text && text.endsWith(board.shortcut))
        assertEquals(true, boardField(board.boardOwnerId, board.boardId, "enabled", api = true))
    }

    /** The restrictions are the owner's, and without premium they come with the upgrade banner. */
    @Test
    fun restrictionsAreOfferedToTheOwnerBehindPremium() {
        val board = signUpWithBoard(c, "free-owner${System.nanoTime()}@example.com", "Free")
        val owner = open(board.boardOwnerId, board.boardId).pageState.value
        assertTrue(owner.showRestrictionSection)
        assertTrue(owner.isRestrictionPremium)
        assertTrue(owner.showPremiumBanner)

        val guest = open("someone-else", board.boardId).pageState.value
        assertFalse(guest.showRestrictionSection)
        assertFalse(guest.showPremiumBanner)
    }

    /**
     * A premium owner turns sharing the board's folders off with the settings' share-folder switch:
     * it is stored with the board (copying left as it was), and the settings opened again show it off.
     */
    @Test
    fun folderSharingIsRestrictedByAPremiumOwner() {
        setActionPermissions(c, mapOf("activateBoard" to allowed, "shareFolder" to allowed))
        serveShareFolder(c, true)
        val board = signUpWithBoard(c, "premium-owner${System.nanoTime()}@example.com", "Studio")
        offMain {
            FirebaseFirestore.getInstance().collection("users").document(board.boardOwnerId)
                .set(mapOf("plan" to mapOf("activations" to listOf(mapOf("plan" to "pro-plan")))), SetOptions.merge()).await()
        }
        val users = c.userRepositoryProvider.get()
        users.loadUser()
        idleUntil { users.getUser()?.plan?.activations?.firstOrNull()?.plan == "pro-plan" }
        val (controller, screen) = screens.open("Studio")
        val activity = controller.get()
        screen.viewModel.onActivateClick()
        idleUntil { screen.viewModel.uiState.value.boardActivationStatus.isActive }
        fun settings() = ViewModelProvider(openShareSettings(screen))[ShareBoardMethodViewModel::class.java]
            .also { settings -> idleUntil { !settings.pageState.value.isLoading } }
        assertEquals(false, settings().pageState.value.restrictFolderSharing)

        // The last of its three switches: joining by link, copying, sharing folders.
        assertTrue(tapSwitch(activity, 2))
        idleUntil { boardField(board.boardOwnerId, board.boardId, "options.shareFolderAllowed") == false }
        assertEquals(false, boardField(board.boardOwnerId, board.boardId, "options.shareFolderAllowed"))
        assertNull(boardField(board.boardOwnerId, board.boardId, "options.copyAllowed"))

        // Back on the board, which follows its stored options.
        activity.onBackPressedDispatcher.onBackPressed()
        idleOnScreen(activity) { shown<SelbeTroFragment>(activity) == null && screen.viewModel.board?.boardOptions?.shareFolderAllowed == false }
        assertEquals(true, settings().pageState.value.restrictFolderSharing)
    }
}
