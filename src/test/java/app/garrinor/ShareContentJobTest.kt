package app.garrinor

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import app.run.BoardScreenRule
import app.run.allowed
import app.run.clickInDialog
import app.run.clickText
import app.run.dialogTexts
import app.run.shownDialog
import app.run.clickInSheet
import app.run.storeMedia
import app.run.idleOnScreen
import app.run.idleUntil
import app.run.offMain
import app.run.screenTexts
import app.run.serveShareFolder
import app.run.setActionPermissions
import app.run.signUpWithBoard
import app.paywall.PaywallFragment
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * On a board opened from home, an item's share button shares its text, and the
 * board's share button its link, each through the system's share sheet; every image selected at
 * once goes out together through the selection bar's share icon and the images' sheet.
 * That sheet saves the images to the device, and an uploaded video's share sheet
 * downloads it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ShareContentJobTest {
    @get:Rule val screens = BoardScreenRule()
    private val c = screens.c

    /** The text handed to the share sheet the screen opened last. */
    private fun sharedText(activity: RootActivity): String? {
        idleOnScreen(activity) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
    }

    /** The signed-in user's plan as the backend stores it: monetized, with [features]. */
    private fun setMonetizedPlan(features: Map<String, Any> = emptyMap()) {
        offMain {
            FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
                .set(mapOf("plan" to mapOf("monetized" to true, "features" to features)), SetOptions.merge()).await()
        }
        val users = c.userRepositoryProvider.get()
        users.loadUser()
        idleUntil { users.getUser()?.plan?.monetized == true }
    }

    /** What the gallery was given, as MIME type of each entry the app inserted into the media store. */
    private fun galleryInserts(activity: RootActivity) =
        shadowOf(activity.contentResolver).insertStatements.filter { it.uri.authority == MediaStore.AUTHORITY }.map { it.contentValues }

    @Test
    fun itemIsSharedWithItsTextAndTheBoardWithItsLink() {
        setActionPermissions(c, mapOf("activateBoard" to allowed, "shareContent" to allowed))
        val board = signUpWithBoard(c, "share-item${System.nanoTime()}@example.com", "Menu")
        val repository = c.voiceRepositoryProvider.get()
        repository.setBoardId(board.boardUid)
        offMain { repository.saveFolderItem(FolderItem(title = "Soup", text = "Tomato soup, 4 euro", type = ContentType.TEXT), null) }
        repository.setBoardId(null)
        val (controller, screen) = screens.open("Menu")
        val activity = controller.get()
        val editor = screen.viewModel
        idleUntil { editor.uiState.value.content.size == 1 }
        editor.onActivateClick()
        idleUntil { editor.uiState.value.boardActivationStatus.isActive }

        editor.onItemShareClick(0) // the item's share button in the grid
        assertEquals("Tomato soup, 4 euro", sharedText(activity))

        editor.onShareClick() // the board's share button
        val link = sharedText(activity)!!
        assertTrue(link, board.shortcut.isNotEmpty() && link.endsWith(board.shortcut))
    }

    /** With no shares left, an item's share button opens the share-limit popup instead, whose Upgrade opens the paywall. */
    @Test
    fun usedUpSharesOfferTheUpgrade() {
        setActionPermissions(c, mapOf("activateBoard" to allowed, "shareContent" to mapOf("type" to "boolean", "value" to false)))
        val board = signUpWithBoard(c, "share-limit${System.nanoTime()}@example.com", "Notes")
        offMain { c.voiceRepositoryProvider.get().saveFolderItem(FolderItem(title = "Memo", text = "Call Ann", type = ContentType.TEXT), board.boardUid) }
        offMain { c.contentRepositoryProvider.get().activateBoard(board.boardUid) }
        val (controller, screen) = screens.open("Notes")
        val activity = controller.get()
        val editor = screen.viewModel
        idleUntil { editor.uiState.value.content.size == 1 && editor.uiState.value.boardActivationStatus.isActive }

        editor.onItemShareClick(0)
        idleOnScreen(activity) { shownDialog()?.let { activity.getString(R.string.shares_limit_message) in dialogTexts(it) } == true }
        assertTrue(clickInDialog(shownDialog()!!, activity.getString(R.string.upgrade_label)))
        idleOnScreen(activity) { activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name) != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name))
        assertNull("nothing was shared", shadowOf(activity).peekNextStartedActivityForResult())
    }

    /** Opens the activated board [title] holding [count] items, selects every item and taps the selection bar's share icon. */
    private fun shareEveryItemOf(title: String, count: Int): RootActivity {
        val (controller, screen) = screens.open(title)
        val activity = controller.get()
        val editor = screen.viewModel
        idleUntil { editor.uiState.value.content.size == count && editor.uiState.value.boardActivationStatus.isActive }
        editor.onItemLongClick(0)
        if (count > 1) editor.selectAll()
        idleUntil { editor.getSelectedItems().size == count }
        idleOnScreen(activity) { "$count " + activity.getString(R.string.organize_actions_selected) in screenTexts(activity) }
        assertTrue(clickText(activity, "Share")) // the selection bar's share icon
        return activity
    }

    @Test
    fun selectedImagesAreSharedTogetherFromTheSelectionBar() {
        setActionPermissions(c, mapOf("activateBoard" to allowed, "shareContent" to allowed))
        serveShareFolder(c, true)
        val board = signUpWithBoard(c, "share-images${System.nanoTime()}@example.com", "Photos")
        val repository = c.voiceRepositoryProvider.get()
        repository.setBoardId(board.boardUid)
        listOf("Cake", "Tart").forEach { offMain { repository.saveFolderItem(FolderItem(title = it, text = "media/$it.png", image = "media/$it.png", type = ContentType.IMAGE), null) } }
        repository.setBoardId(null)
        offMain { c.contentRepositoryProvider.get().activateBoard(board.boardUid) }
        val activity = shareEveryItemOf("Photos", 2)
        assertTrue(clickInSheet(activity, activity.getString(R.string.shareImages))) // the images' sheet
        idleOnScreen(activity) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        @Suppress("DEPRECATION")
        val send = shadowOf(activity).nextStartedActivityForResult.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        @Suppress("DEPRECATION")
        assertEquals(listOf("media/Cake.png", "media/Tart.png"), send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { it.toString() })
    }

    /**
     * On a plan that allows downloads: the board "Album" holds an image item for each name (only
     * those in [stored] have their file), every item is selected and the images' sheet saves them.
     */
    private fun saveEveryImage(stored: List<String>, missing: List<String> = emptyList()): RootActivity {
        setActionPermissions(c, mapOf("activateBoard" to allowed, "shareContent" to allowed, "downloadContent" to allowed))
        serveShareFolder(c, true)
        val board = signUpWithBoard(c, "save-images${System.nanoTime()}@example.com", "Album")
        setMonetizedPlan()
        val repository = c.voiceRepositoryProvider.get()
        repository.setBoardId(board.boardUid)
        (stored + missing).forEach {
            val name = "$it${System.nanoTime()}.png"
            if (it in stored) storeMedia(name, byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2))
            offMain { repository.saveFolderItem(FolderItem(title = it, text = "media/$name", image = "media/$name", type = ContentType.IMAGE), null) }
        }
        repository.setBoardId(null)
        offMain { c.contentRepositoryProvider.get().activateBoard(board.boardUid) }
        val activity = shareEveryItemOf("Album", stored.size + missing.size)
        assertTrue(clickInSheet(activity, activity.getString(R.string.saveToDevice))) // the images' sheet
        return activity
    }

    private fun savedNames(activity: RootActivity) =
        galleryInserts(activity).map { it.getAsString(MediaStore.Images.Media.DISPLAY_NAME) }.toSet()

    /** Every selected image is saved in the gallery (side by side, in no set order), then the saved notice shows. */
    @Test
    fun selectedImagesAreSavedToTheDeviceFromTheirSheet() {
        val activity = saveEveryImage(listOf("Pie", "Bun"))
        idleOnScreen(activity) { activity.getString(R.string.file_saved_toast) in screenTexts(activity) }
        assertEquals(setOf("Pie", "Bun"), savedNames(activity))
    }

    /** An image whose file cannot be fetched is not saved: the others are, and the failure's notice shows instead. */
    @Test
    fun anImageThatCannotBeSavedIsReported() {
        val activity = saveEveryImage(listOf("Pie"), missing = listOf("Gone"))
        idleOnScreen(activity) { activity.getString(R.string.permission_updated) in screenTexts(activity) }
        assertEquals(setOf("Pie"), savedNames(activity))
        assertTrue(activity.getString(R.string.file_saved_toast) !in screenTexts(activity))
    }

    /** On a plan with video downloads, an uploaded video's share sheet downloads it to the gallery and shares the file. */
    @Test
    fun uploadedVideoIsDownloadedFromItsShareSheet() {
        setActionPermissions(c, mapOf("activateBoard" to allowed, "shareContent" to allowed))
        serveShareFolder(c, true)
        val board = signUpWithBoard(c, "save-video${System.nanoTime()}@example.com", "Clips")
        setMonetizedPlan(mapOf("downloadVideos" to true))
        val name = "walk${System.nanoTime()}.mp4"
        storeMedia(name, ByteArray(64) { it.toByte() })
        val repository = c.voiceRepositoryProvider.get()
        repository.setBoardId(board.boardUid)
        offMain { repository.saveFolderItem(FolderItem(title = "Walk", text = "media/$name", type = ContentType.VIDEO_UPLOAD), null) }
        repository.setBoardId(null)
        offMain { c.contentRepositoryProvider.get().activateBoard(board.boardUid) }
        val activity = shareEveryItemOf("Clips", 1)
        assertTrue(clickInSheet(activity, activity.getString(R.string.saveToDevice))) // the share-method sheet
        idleOnScreen(activity) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        @Suppress("DEPRECATION")
        val send = shadowOf(activity).nextStartedActivityForResult.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/mp4", send.type)
        @Suppress("DEPRECATION")
        assertEquals(MediaStore.AUTHORITY, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        assertEquals(listOf("video/mp4"), galleryInserts(activity).map { it.getAsString(MediaStore.Video.Media.MIME_TYPE) })
    }
}
