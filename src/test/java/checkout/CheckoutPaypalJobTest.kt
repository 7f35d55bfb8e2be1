/*
 * Checks that a seller on a paid plan can connect PayPal from a checkout's settings and disconnect
 * it again, all through one editor's state. The test first writes a plan activation into the
 * user's record, then opens a new checkout and steps its navigation to the settings screen. The
 * settings button starts a LinkPreviewActivity for a result. Its result is delivered only once the
 * integrations document for the user's uid records the authorization, so the view model reads an
 * authorized state on return. Disconnecting goes through the card's More menu, then the warning
 * dialog.
 */
package checkout

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.clickInDialog
import app.run.clickInDropDown
import app.run.clickText
import app.run.idleUntil
import app.run.offMain
import app.run.setUserRecord
import app.run.openPageEditor
import app.run.screenTexts
import app.run.shown
import app.run.shownDialog
import app.run.signUpWithBoard
import app.run.startHome
import app.ui.state.PaymentState
import app.ui.state.ScreenState
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.boards.linkpreview.LinkPreviewActivity
import co.selnenia.blisskeyboard.data.repository.user.model.isSubscribed
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * On a paid plan, PayPal connected from the checkout's settings (the stand-in
 * PayPal onboards the seller at once), then disconnected from its card's menu after the warning.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CheckoutPaypalJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    /**
     * The Firebase sign-in outlives the test, so it is cleared here for the next test's sign-up.
     */
    @After
    fun signOut() = auth.signOut()

    @Test
    fun paypalConnectsFromTheSettingsAndDisconnectsAfterItsWarning() {
        val board = signUpWithBoard(c, "paypal${System.nanoTime()}@example.com", "Bakery")
        // Payments are for paid plans: the plan as the backend keeps it once bought.
        val uid = auth.currentUser!!.uid
        // Writes the plan into the signed-in user's record; the last argument is the check the
        // call is given on that record, here that it reads as subscribed.
        setUserRecord(c, uid, mapOf("plan" to mapOf("activations" to listOf(mapOf("plan" to "pro-v2-plan"))))) { it.isSubscribed() }
        val controller = startHome()
        val activity = controller.get()
        val page = openPageEditor(activity, board)
        val editor = page.openCheckout(activity).viewModel
        // Read afresh on each call, so every wait and assertion below sees the view model's latest
        // state.
        fun payment() = editor.uiStateFlow.value.checkout.checkoutSettings.paymentSettings
        // Fields first, then settings: the same order the Done buttons take.
        editor.onNavigationScreenChanged(ScreenState.FieldsScreen.INSTANCE)
        editor.onNavigationScreenChanged(ScreenState.SettingsScreen.INSTANCE)
        assertFalse(payment().isPaypalAuthorized)

        // The PayPal button starts the onboarding and opens PayPal in the browser; the seller comes back authorized.
        idleUntil { clickText(activity, activity.getString(R.string.form_settings_title)) }
        // The click started an activity for a result; its intent is kept so the result can be
        // handed back to it below.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LinkPreviewActivity::class.java.name, started.intent.component?.className)
        val payPal = FirebaseFirestore.getInstance().collection("integrations").document(uid)
        // Waits, off the main thread, until the backend document says the seller is authorized;
        // returning before that could leave the settings reading an unauthorized seller.
        idleUntil { offMain { payPal.get().await().getBoolean("payPalAuthorized") } == true }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        // Both the view model's flag and the caption on screen must show the connection before the
        // assertions run.
        idleUntil { payment().isPaypalAuthorized && activity.getString(R.string.paypal_connected_caption) in screenTexts(activity) }
        assertTrue(payment().isPaypalAuthorized)
        assertEquals(listOf("paypal"), payment().paymentProviders)

        // The connected card's menu, Disconnect, then the warning's confirmation.
        assertTrue(clickText(activity, "More"))
        assertTrue(clickInDropDown("Disconnect"))
        // Uppercased with Locale.ROOT so the label matches the dialog's button whatever the
        // device's locale, for example with a dotted or dotless i.
        val confirm = activity.getString(R.string.reconnect_label).uppercase(Locale.ROOT)
        // Retries until the dialog is up and the click on its confirm button succeeds.
        idleUntil { shownDialog()?.let { clickInDialog(it, confirm) } == true }
        // The disconnect is done only when the flag is off and the settings state has settled on
        // success again.
        idleUntil { !payment().isPaypalAuthorized && editor.uiStateFlow.value.checkoutSettingsState == PaymentState.PaymentSuccess.INSTANCE }
        assertFalse(payment().isPaypalAuthorized)
        assertEquals(emptyList<String>(), payment().paymentProviders)
        controller.pause().stop().destroy()
    }
}
