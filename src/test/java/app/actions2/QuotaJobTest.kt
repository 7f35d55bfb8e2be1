package app.actions2

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.pagetemplates.PageTemplateFragment
import app.paywall.PaywallFragment
import app.run.allowed
import app.run.clearActionPermissions
import app.run.clickText
import app.run.closeEditors
import app.run.openBoardFromHome
import app.run.signUpWithBoard
import app.run.fragments
import app.run.idleUntil
import app.run.openTemplates
import app.run.pageEditor
import app.run.setActionPermissions
import app.run.signUp
import app.run.startHome
import app.run.storeTemplates
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The quotas other screens ask, from the client configuration's rules and the user's
 * plan and usage. Home's "Add page" asks the edit-content quota: while the free plan's limit leaves
 * one, a page may be made; once it is used up, "Start from scratch" offers the upgrade instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class QuotaJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl

    @After
    fun tearDown() {
        clearActionPermissions(c)
        FirebaseAuth.getInstance().signOut()
    }

    /** Stores the user's free plan with its [limits] and [usage] as the backend would, and reloads the user. */
    private fun storeUser(limits: Map<String, Long>, usage: Map<String, Long>) {
        val users = c.userRepositoryProvider.get()
        FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid).set(mapOf(
            "plan" to mapOf("limits" to limits, "activations" to listOf(mapOf("plan" to "free-plan"))),
            "usage" to usage,
        ))
        users.loadUser()
        idleUntil { users.getUser()?.usage?.let { listOf(it.restrictions, it.boards) } == listOf(usage["restrictions"]?.toInt(), usage["boards"]?.toInt()) }
    }

    private fun limit(name: String, usage: String = name) = mapOf("type" to "limit", "value" to mapOf("limit" to name, "usage" to usage))

    @Test
    fun aUsedUpLimitOffersTheUpgradeInsteadOfANewPage() {
        signUp(c, "quota${System.nanoTime()}@example.com")
        storeTemplates()
        setActionPermissions(c, mapOf(
            "editContent" to limit("contentRestrictions", "restrictions"),
        ), board = allowed)
        storeUser(mapOf("contentRestrictions" to 1L), mapOf("restrictions" to 0L))
        val controller = startHome()
        val activity = controller.get()
        assertTrue("one left: a page may be made", openTemplates(activity).viewModel.viewStateFlow.value.createPageEnabled)
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { fragments(activity.supportFragmentManager).none { it is PageTemplateFragment } }

        storeUser(mapOf("contentRestrictions" to 1L), mapOf("restrictions" to 1L))
        assertFalse("none left", openTemplates(activity).viewModel.viewStateFlow.value.createPageEnabled)
        assertTrue(clickText(activity, "Start from scratch"))
        idleUntil { activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name) != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name))
        assertNull(pageEditor(activity))
        controller.pause().stop().destroy()
    }

    /** The board screen's checks take a limit with some left as allowed: the board is activated while the plan leaves two. */
    @Test
    fun aLimitWithSomeLeftActivatesTheBoard() {
        signUpWithBoard(c, "quota-board${System.nanoTime()}@example.com", "Menu")
        setActionPermissions(c, mapOf("activateBoard" to limit("boards")), board = allowed)
        storeUser(mapOf("boards" to 2L), mapOf("boards" to 0L))
        val (controller, screen) = openBoardFromHome("Menu")
        val editor = screen.viewModel
        idleUntil { editor.uiState.value.boardActivationStatus.activeBoardsAvailableCount == 2 }
        editor.onActivateClick()
        idleUntil(10000) { editor.uiState.value.boardActivationStatus.isActive }
        assertTrue(editor.uiState.value.boardActivationStatus.isActive)
        controller.pause().stop().destroy()
        closeEditors(c, editor)
    }
}
