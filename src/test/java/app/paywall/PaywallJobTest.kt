package app.paywall

import app.run.goOnline
import app.run.storeProduct

import androidx.test.core.app.ApplicationProvider
import app.billing.ProductPlan
import app.di2.AppComponentImpl
import app.run.clearStore
import app.run.idleUntil
import app.run.plansOnSale
import app.run.offMain
import app.run.clickText
import app.run.openPageEditor
import app.run.screenTexts
import app.run.signUpWithBoard
import app.run.signUp
import app.run.setUserRecord
import app.run.openTemplates
import app.run.storeTemplates
import app.boards.BoardData2
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import app.run.startHome
import app.run.tapMenuItem
import app.run.storePurchase
import co.selnenia.blisskeyboard.subscription.monetization.monetization.MonetizationRepositoryImpl
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.tasks.await
import co.selnenia.blisskeyboard.BoardsApp
import com.android.billingclient.api.StoreStandInBillingClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The paywall opens from home's Upgrade tab with the callable's plans; a purchase attempt stays
 * unpaid and the page editor offers no checkout; the test's own purchase makes the plan a paid one, and the editor
 * offers it; a stored paid plan offers it too.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl
    private val plans = plansOnSale()

    @Before
    fun online() {
        goOnline(app)
    }

    @After
    fun tearDown() {
        clearStore()
        FirebaseAuth.getInstance().signOut()
    }

    /** A new page of [board] in the page editor, its add menu opened. */
    private fun openAddMenu(activity: RootActivity, board: BoardData2) {
        openPageEditor(activity, board)
        idleUntil { clickText(activity, activity.getString(R.string.page_editor_add_content)) }
        idleUntil { activity.getString(R.string.caption) in screenTexts(activity) }
        assertTrue(activity.getString(R.string.caption) in screenTexts(activity))
    }

    @Test
    fun paywallShowsThePlansAnAttemptStaysUnpaidAndTheTestsOwnPurchaseLiftsTheLimit() {
        val board = signUpWithBoard(c, "paywall${System.nanoTime()}@example.com", "Shop")
        plans.set(mapOf(
            "plans" to listOf(
                mapOf("id" to "free", "subscriptions" to emptyList<Any>()),
                mapOf("id" to "pro-v2-plan", "subscriptions" to listOf(
                    mapOf("productId" to "pro_monthly", "period" to "month"),
                    mapOf("productId" to "pro_annual", "period" to "year"),
                )),
            ),
        ))
        StoreStandInBillingClient.setProductDetails(listOf(
            storeProduct("pro_monthly", "P1M", 9_990_000, "\$9.99", "Pro"), storeProduct("pro_annual", "P1Y", 59_990_000, "\$59.99", "Pro"),
        ))

        // A free user of a monetized plan (as the backend stores it) has the Upgrade tab on home.
        offMain {
            FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid).set(mapOf(
                "plan" to mapOf("monetized" to true, "activations" to listOf(mapOf("plan" to "free-plan"))),
            )).await()
        }
        val users = c.userRepositoryProvider.get()
        users.loadUser()
        idleUntil { users.getUser()?.plan?.monetized == true }
        val controller = startHome()
        val activity = controller.get()
        idleUntil(30000) { activity.bottomNav?.menu?.findItem(4) != null }
        tapMenuItem(activity, 4)
        idleUntil { activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name) != null }
        val paywall = activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name) as PaywallFragment
        val viewModel = paywall.viewModel
        idleUntil { viewModel.uiState.value is PaywallState.SuccessShowSubscriptionsState }
        val plans = (viewModel.uiState.value as PaywallState.SuccessShowSubscriptionsState).plans
        assertEquals(listOf(ProductPlan.FREE, ProductPlan.PROFESSIONAL_V2_PLAN), plans.map { it.productPlan })
        val pro = plans.last()
        assertEquals("9.99", pro.monthlyPrice)

        viewModel.onPlanSelected(pro)
        viewModel.subscribe(activity, pro)
        idleUntil { viewModel.uiState.value == PaywallState.ErrorSubscriptionPurchaseState }
        assertEquals(PaywallState.ErrorSubscriptionPurchaseState, viewModel.uiState.value)
        assertFalse(viewModel.monetizationRepository.isSubscribed())
        // A free plan's page editor offers no checkout in its add menu.
        openAddMenu(activity, board)
        assertFalse(activity.getString(R.string.form_item) in screenTexts(activity))

        // The store completes the test's own purchase and tells the billing client's listener; the paywall waits
        // ten seconds for the backend, refetches and keeps the bought plan as the current one.
        val bought = listOf(storePurchase("pro_monthly"))
        StoreStandInBillingClient.setPurchases(bought)
        val billing = (viewModel.monetizationRepository as MonetizationRepositoryImpl).billingController
        billing.purchaseListener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), bought)
        idleUntil { viewModel.uiState.value == PaywallState.SuccessSubscriptionPurchaseState }
        assertEquals(PaywallState.SuccessSubscriptionPurchaseState, viewModel.uiState.value)
        assertTrue(viewModel.monetizationRepository.isSubscribed())
        openAddMenu(activity, board)
        idleUntil { activity.getString(R.string.form_item) in screenTexts(activity) }
        assertTrue(activity.getString(R.string.form_item) in screenTexts(activity))
        controller.pause().stop().destroy()
    }

    /**
     * A user whose stored plan is a paid one (its activation, as the backend keeps the user's record),
     * with no purchase made, gets the checkout in the add menu of a page made from home, from the editor's first opening.
     */
    @Test
    fun storedPaidPlanOffersTheCheckoutFromTheEditorsFirstOpening() {
        signUp(c, "paid${System.nanoTime()}@example.com")
        storeTemplates()
        // The record also rolls the checkout out to this app version (the feature flags home reads).
        setUserRecord(c, FirebaseAuth.getInstance().currentUser!!.uid, mapOf(
            "plan" to mapOf("activations" to listOf(mapOf("plan" to "pro-v2-plan"))),
            "features" to mapOf("checkout" to mapOf("android" to "1.0.0")),
        )) { it.plan?.activations?.isNotEmpty() == true }
        val controller = startHome()
        val activity = controller.get()
        openTemplates(activity)
        assertTrue(clickText(activity, activity.getString(R.string.start_from_scratch)))
        idleUntil { clickText(activity, activity.getString(R.string.page_editor_add_content)) }
        idleUntil { activity.getString(R.string.form_item) in screenTexts(activity) }
        assertTrue(activity.getString(R.string.form_item) in screenTexts(activity))
        controller.pause().stop().destroy()
    }
}
