/*
 * Seeds the library's packs document with one pack offering two boards, one marked copy and one
 * join, both made by a first account, then signs in a second account and takes the pack from the
 * home screen. The result is read straight from Firestore: the second user's content must hold a
 * folder titled like the copied board, and the joined board's owner must list the second user's
 * e-mail under that board's permissions. Because the component and auth instance are process-wide,
 * each test signs out afterwards.
 */
package app.drarador

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.clickText
import app.run.createBoard
import app.run.fragments
import app.run.idleUntil
import app.run.screenTexts
import app.run.signUp
import app.run.signUpWithBoard
import app.run.startHome
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The content-packs screen lists the packs offered; taking a pack copies its
 * "copy" boards to the user and joins the others, then the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class ContentPacksJobTest {
    private val component = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()
    private val store = FirebaseFirestore.getInstance()

    @After
    fun signOut() = auth.signOut()

    @Test
    fun takingAPackCopiesAndJoinsItsBoards() {
        // The first account owns both offered boards; signing it out before the second sign-up
        // makes the pack taker a different user from the owner.
        val copied = signUpWithBoard(component, "packs${System.nanoTime()}@example.com", "Greetings")
        val joined = createBoard(component, "Team news")
        auth.signOut()
        // Builds a pack entry from a board; adoptionType decides whether taking it copies the
        // board or joins it.
        fun offered(board: app.boards.BoardData2, type: String) =
            mapOf("id" to board.boardId, "ownerId" to board.boardOwnerId, "title" to board.boardTitle, "icon" to "*", "adoptionType" to type)
        val pack = mapOf("id" to "starter", "title" to "Starter kit", "description" to "Boards to begin with", "isOfficial" to true,
            "boards" to listOf(offered(copied, "copy"), offered(joined, "join")))
        // set() returns a task; waiting for it to complete makes sure the pack exists before home
        // is started.
        store.collection("library").document("packs").set(mapOf("packs" to listOf(pack))).let { task -> idleUntil { task.isComplete } }

        val email = "packuser${System.nanoTime()}@example.com"
        signUp(component, email)
        val controller = startHome()
        val activity = controller.get()
        activity.boardsRouter.dismissTrial()
        // The pack title on screen shows the packs screen has read the seeded document.
        idleUntil { "Starter kit" in screenTexts(activity) }
        assertTrue(screenTexts(activity).containsAll(listOf("Greetings", "Team news")))

        // The label counts both boards, so both start selected and one click takes them together.
        assertTrue(clickText(activity, "Add 2 selected"))
        idleUntil { fragments(activity.supportFragmentManager).none { it is DraraDorFragment } }
        assertTrue("the screen closes once every board is taken", fragments(activity.supportFragmentManager).none { it is DraraDorFragment })
        // The copy is a new document under the taker's content, so it is found by its folder title
        // rather than by the original board id.
        val mine = store.collection("users").document(auth.currentUser!!.uid).collection("content").get().result.documents
        assertTrue(mine.any { ((it.data?.get("folder") as? Map<*, *>)?.get("properties") as? Map<*, *>)?.get("title") == "Greetings" })
        // Joining is checked on the owner's side: a permissions document named by the taker's
        // e-mail under the joined board.
        val member = store.collection("users").document(joined.boardOwnerId).collection("content").document(joined.boardId)
            .collection("permissions").document(email).get().result
        assertTrue(member.exists())
        // Home's loading placeholders would keep asking for frames in later tests.
        controller.pause().stop().destroy()
    }
}
