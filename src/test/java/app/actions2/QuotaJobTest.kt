package app.actions2

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.quota.ActionSpec
import app.quota.QuotaStatus
import app.run.allowed
import app.run.clearActionPermissions
import app.run.idleUntil
import app.run.offMain
import app.run.setActionPermissions
import app.run.signUp
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.repository.user.model.isSubscribed
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 12, job 4: the quotas other jobs ask, from the client configuration's rules and the user's plan and usage. */
@RunWith(RobolectricTestRunner::class)
class QuotaJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val firestore = FirebaseFirestore.getInstance()

    @After
    fun tearDown() {
        clearActionPermissions(c)
        FirebaseAuth.getInstance().signOut()
    }

    /** Stores the user's plan and usage as the backend would, and reloads the user. */
    private fun storeUser(boardsUsed: Long) {
        val users = c.userRepositoryProvider.get()
        firestore.collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid).set(mapOf(
            "plan" to mapOf("limits" to mapOf("boards" to 3L), "features" to mapOf("screenshots" to false),
                "activations" to listOf(mapOf("plan" to "free-plan"))),
            "usage" to mapOf("boards" to boardsUsed),
        ))
        users.loadUser()
        idleUntil { users.getUser()?.usage?.boards == boardsUsed.toInt() }
    }

    @Test
    fun freeLimitsHoldAndPlanFeaturesAskForPremium() {
        signUp(c, "quota${System.nanoTime()}@example.com")
        setActionPermissions(c, mapOf(
            "activateBoard" to mapOf("type" to "limit", "value" to mapOf("limit" to "boards", "usage" to "boards")),
            "takeScreenshots" to mapOf("type" to "flag", "value" to "screenshots"),
        ), board = allowed)
        val quotas = c.syncQueueProvider.get()

        storeUser(boardsUsed = 2)
        assertEquals(QuotaStatus.Limited(1), offMain { quotas.load(ActionSpec.ActivateBoard) })
        assertEquals(QuotaStatus.Premium, offMain { quotas.load(ActionSpec.TakeScreenshots) })
        assertFalse(c.userRepositoryProvider.get().getUser()!!.isSubscribed())
        assertFalse(c.offerCacheProvider.get().isSubscribed())

        storeUser(boardsUsed = 3)
        assertEquals(QuotaStatus.NotAllowed, offMain { quotas.load(ActionSpec.ActivateBoard) })
        assertEquals(QuotaStatus.Error("No valid permission for postMessage"), offMain { quotas.load(ActionSpec.PostMessage) })
    }
}
