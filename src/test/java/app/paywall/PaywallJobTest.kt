package app.paywall

import app.run.goOnline
import app.run.storeProduct

import androidx.test.core.app.ApplicationProvider
import app.billing.ProductPlan
import app.di2.AppComponentImpl
import app.monetization.UpsellSource
import app.run.idleUntil
import app.run.signUp
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.ui.RootActivity
import com.android.billingclient.api.StoreStandInBillingClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Issue 12, job 1: the paywall opens from an upsell with the callable's plans; a purchase attempt stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class PaywallJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl
    /** The plans on sale; the stand-in's store outlives the test. */
    private val plans = FirebaseFirestore.getInstance().collection("client-configuration").document("monetization")

    @Before
    fun online() {
        goOnline(app)
    }

    @After
    fun tearDown() {
        StoreStandInBillingClient.setProductDetails(emptyList())
        plans.delete()
        FirebaseAuth.getInstance().signOut()
    }


    @Test
    fun paywallShowsThePlansAndAPurchaseAttemptStaysUnpaid() {
        signUp(c, "paywall${System.nanoTime()}@example.com")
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

        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        activity.showBannerDialog(UpsellSource.BoardsLimitReached, null, null)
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
    }
}
