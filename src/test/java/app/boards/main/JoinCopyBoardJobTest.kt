package app.boards.main

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.home
import app.run.idleUntil
import app.run.launchHome
import app.run.signUp
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Issue 5, job 5: from home, another user's board is joined by its link key and another one is
 * copied; each lands in my boards, active on the keyboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class JoinCopyBoardJobTest {
    private val component = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun sharedBoardIsJoinedByLinkAndAnotherIsCopied() {
        val stamp = System.nanoTime()
        val joined = signUpWithBoard(component, "join-owner$stamp@example.com", "Club")
        val copied = app.run.createBoard(component, "Recipes")
        FirebaseAuth.getInstance().signOut()
        signUp(component, "joiner$stamp@example.com")
        val me = FirebaseAuth.getInstance().currentUser!!.uid

        val activity = launchHome()
        val main = home(activity)!!
        val boards = main.mainViewModel.boardsState
        main.parentFragmentManager.setFragmentResult("join_board_request", Bundle().apply { putString("join_board_key", joined.shortcut) })
        idleUntil(15000) { boards.value.any { it.boardUid == joined.boardUid && it.activated } }
        assertTrue(boards.value.toString(), boards.value.any { it.boardUid == joined.boardUid && it.activated })

        main.parentFragmentManager.setFragmentResult("copy_board_request", Bundle().apply {
            putString("copy_board_owner_id_key", copied.boardOwnerId)
            putString("copy_board_id_key", copied.boardId)
        })
        idleUntil(15000) { boards.value.any { it.boardOwnerId == me && it.boardTitle == "Recipes" && it.activated } }
        val copy = boards.value.filter { it.boardOwnerId == me }
        assertEquals(listOf("Recipes"), copy.map { it.boardTitle })
        assertTrue(copy.single().activated)
    }
}
