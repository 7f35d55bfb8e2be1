package app.billing.sheet

import androidx.test.core.app.ApplicationProvider
import app.billing.ProductPlan
import app.di2.AppComponentImpl
import app.paywall.PaywallFragment
import app.paywall.PaywallState
import app.run.goOnline
import app.run.storeProduct
import app.run.clearStore
import app.run.idleUntil
import app.run.openAccount
import app.run.plansOnSale
import app.run.offMain
import app.run.screenTexts
import app.run.clickText
import app.run.signUpWithRecord
import app.run.startHome
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import com.android.billingclient.api.StoreStandInBillingClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import org.junit.After
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The multi-tier plan sheet, from the account tab's Upgrade row. A user on the pro
 * plan who picks the starter plan is asked first (the downgrade sheet); going on reaches the store,
 * which answers unpaid, so nothing changes.
 */
@RunWith(RobolectricTestRunner::class)
class PlanSheetJobTest {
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

    @Test
    fun aDowngradeAsksFirstAndBuysNothing() {
        signUpWithRecord(c, "plansheet${System.nanoTime()}@example.com")
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The backend's record of the user's plan: pro, annual.
        offMain {
            FirebaseFirestore.getInstance().collection("users").document(uid).set(
                mapOf("currentPlan" to mapOf("productId" to "pro_annual", "plan" to "pro-v2-plan", "period" to "year")),
                SetOptions.merge(),
            ).await()
        }
        plans.set(mapOf(
            "plans" to listOf(
                mapOf("id" to "starter-plan", "subscriptions" to listOf(
                    mapOf("productId" to "starter_monthly", "period" to "month"),
                    mapOf("productId" to "starter_annual", "period" to "year"),
                )),
                mapOf("id" to "pro-v2-plan", "subscriptions" to listOf(
                    mapOf("productId" to "pro_monthly", "period" to "month"),
                    mapOf("productId" to "pro_annual", "period" to "year"),
                )),
            ),
        ))
        StoreStandInBillingClient.setProductDetails(listOf(
            storeProduct("starter_monthly", "P1M", 4_990_000, "\$4.99"), storeProduct("starter_annual", "P1Y", 29_990_000, "\$29.99"),
            storeProduct("pro_monthly", "P1M", 9_990_000, "\$9.99"), storeProduct("pro_annual", "P1Y", 59_990_000, "\$59.99"),
        ))

        val controller = startHome()
        val activity = controller.get()
        // The account tab; its Upgrade row opens the plan sheet.
        openAccount(activity)
        val upgrade = app.getString(R.string.account_scr_upgrade)
        idleUntil { upgrade in screenTexts(activity) }
        assertTrue(clickText(activity, upgrade))
        idleUntil { activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name) != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name) as PlanSelector
        val viewModel = sheet.viewModel
        idleUntil { viewModel.uiState.value is PaywallState.SuccessShowSubscriptionsState }
        val shown = (viewModel.uiState.value as PaywallState.SuccessShowSubscriptionsState).plans
        assertEquals(ProductPlan.PROFESSIONAL_V2_PLAN, viewModel.currentPlanDetails?.productPlan)

        // Compose screens under Robolectric stop redrawing after other screens in one run, so the
        // sheet's taps are made through the handlers it composes: the starter card, then the
        // purchase button, which asks first (the downgrade sheet) and buys nothing.
        val starter = shown.first { it.productPlan == ProductPlan.STARTER_PLAN }
        viewModel.onPlanSelected(starter)
        val downgradeSheet = mutableStateOf(false)
        PurchaseClickHandler(sheet, mutableStateOf(starter), mutableStateOf(true), downgradeSheet).invoke()
        assertTrue(downgradeSheet.value)
        assertTrue(viewModel.uiState.value is PaywallState.SuccessShowSubscriptionsState)

        // Downgrading anyway closes the sheet and goes to the store, which answers unpaid: the
        // plan stays pro.
        PlanPurchaseAction(sheet, downgradeSheet, mutableStateOf(starter)).invoke()
        assertFalse(downgradeSheet.value)
        idleUntil { viewModel.uiState.value == PaywallState.ErrorSubscriptionPurchaseState }
        assertEquals(PaywallState.ErrorSubscriptionPurchaseState, viewModel.uiState.value)
        assertEquals(ProductPlan.PROFESSIONAL_V2_PLAN, viewModel.monetizationRepository.getState().value.currentPlan?.plan?.plan)
        // The purchase's spinner would keep asking for frames in later tests.
        controller.pause().stop().destroy()
    }
}
