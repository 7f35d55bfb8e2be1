package checkout

import androidx.test.core.app.ApplicationProvider
import app.config2.AuthModule
import app.di2.AppComponentImpl
import app.pages.HeadlineUpdater
import app.pages.PageFragment
import app.paywall.editor.EditorAction
import app.run.clickInDialog
import app.run.clickText
import app.run.dialogTexts
import app.run.offMain
import app.run.screenTexts
import app.run.startHome
import app.run.idleUntil
import app.run.openItem
import app.run.openPageEditor
import app.run.shown
import app.run.shownDialog
import app.run.signUpWithBoard
import app.ui.state.Currency
import app.ui.state.PaymentState
import app.ui.state.ScreenState
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.Form
import co.selnenia.blisskeyboard.data.models.content.FormFieldType
import com.google.firebase.auth.FirebaseAuth
import androidx.compose.runtime.mutableStateOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A page's checkout item opens its editor; the products and payment settings are saved to the page and read back.
 *
 * The first screens this test opens may be the first Compose screens of the JVM (surefire runs every class in
 * one JVM, in the file system's order): their waits allow for Robolectric's and Compose's cold start, which a
 * fresh clone's first class pays inside a 15 s wall-clock wait.
 */
/** Opens a new checkout from the page editor, once its payment settings have loaded. */
internal fun PageFragment.openCheckout(activity: RootActivity): FormFragment {
    openItem(EditorAction.Checkout(false), null)
    idleUntil { shown<FormFragment>(activity)?.viewModel?.uiStateFlow?.value?.checkoutSettingsState == PaymentState.PaymentSuccess.INSTANCE }
    return shown<FormFragment>(activity)!!
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CheckoutJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    /** Built the way the view-model component builds it (app/di2, id 18). */
    private fun open(boardUid: String, form: Form?) = CheckoutViewModel(
        c.syncQueueProvider.get(), c.docStoreProvider.get(), c.prefsRepositoryProvider.get(),
        c.contentRepositoryProvider.get(), AuthModule.provideFirebaseAuth(c.firebaseModule), c.userRepositoryProvider.get(),
    ).apply {
        init(boardUid, "page1", "checkout1", form, false)
        idleUntil { uiStateFlow.value.checkoutSettingsState != PaymentState.Loading.INSTANCE }
    }

    private fun CheckoutViewModel.product(i: Int) = uiStateFlow.value.checkout.products[i]

    /** Selects product [i]'s price and types [text] over it one key at a time, then leaves the field. */
    private fun CheckoutViewModel.typePrice(i: Int, text: String) {
        text.forEachIndexed { n, key ->
            val shown = if (n == 0) "" else product(i).price
            updatePrice(product(i), shown + key, shown.length + 1)
        }
        setPriceFocused(product(i), false)
    }

    @After
    fun signOut() = auth.signOut()

    @Test
    fun checkoutEditedFromItsPageIsSavedAndReadBack() {
        val board = signUpWithBoard(c, "seller${System.nanoTime()}@example.com", "Bakery")
        val controller = startHome()
        val activity = controller.get()
        val page = openPageEditor(activity, board)
        val screen = page.openCheckout(activity)
        val editor = screen.viewModel
        assertEquals(listOf("10" to "5"), editor.uiStateFlow.value.checkout.products.map { it.price to it.maxQuantity })

        editor.updateLabel(editor.product(0), "Sourdough", app)
        editor.typePrice(0, "4.5")
        editor.addProduct()
        editor.updateLabel(editor.product(1), "Rye", app)
        editor.updateMaxQuantity(editor.product(1), "12", 2)
        CurrencySelectionHandler(editor)(currencyLabelIds.keys.indexOf(Currency.EurCurrency), "EUR")
        editor.onShippingFeesChange("2.50", 4)
        editor.onShippingFeesFocusChange(false)
        editor.onMinimumOrderChanged("15", 2)
        editor.onMinimumOrderFocusChanged(false)
        editor.onDeleteField(1)
        CheckoutFormAction(screen, 0).invoke()

        // The new page is stored with the item; the editor opened on it again reads the item back.
        idleUntil { page.viewModel.pageShortcut != null }
        val stored = { offMain { c.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, page.viewModel.pageShortcut!!) }?.content }
        idleUntil { stored()?.properties?.values?.any { it?.form != null } == true }
        val saved = openPageEditor(activity, board, page.viewModel.pageShortcut)
        val item = saved.viewModel.items.value.single { it.type == ContentType.FORM }

        saved.openItem(EditorAction.Checkout(false), item)
        idleUntil { shown<FormFragment>(activity)?.viewModel?.uiStateFlow?.value?.checkout?.products?.size == 2 }
        val reopened = shown<FormFragment>(activity)!!.viewModel.uiStateFlow.value.checkout
        assertEquals(listOf(Triple("Sourdough", "4.5", "5"), Triple("Rye", "10", "12")), reopened.products.map { Triple(it.label, it.price, it.maxQuantity) })
        assertEquals(Currency.EurCurrency, reopened.checkoutSettings.paymentSettings.currencyType)
        assertEquals("2.5" to "15", reopened.checkoutSettings.paymentSettings.let { it.shippingFees to it.minimumOrder })
        assertEquals(listOf(FormFieldType.NAME, FormFieldType.PHONE, FormFieldType.EMAIL), reopened.fields.map { it.type })
        controller.pause().stop().destroy()
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // tall enough that the settings' list composes its Submit button
    fun checkoutSavedThroughItsScreens() {
        val board = signUpWithBoard(c, "shopper${System.nanoTime()}@example.com", "Bakery")
        val controller = startHome()
        val activity = controller.get()
        val page = openPageEditor(activity, board)
        // A headline first stores the page.
        HeadlineUpdater(null, page.viewModel, "Breads", mutableStateOf(EditorAction.MainPager.INSTANCE)).invoke()
        val editor = page.openCheckout(activity).viewModel
        fun screen() = editor.uiStateFlow.value.checkoutNavigationScreen

        // The header's currency opens the currency sheet; back closes it.
        assertTrue(clickText(activity, "USD \$"))
        idleUntil { shownDialog()?.let { activity.getString(R.string.usd_label) in dialogTexts(it) } == true }
        assertTrue(activity.getString(R.string.usd_label) in dialogTexts(shownDialog()!!))
        shownDialog()!!.onBackPressed()
        idleUntil { shownDialog() == null }

        // Done goes on to the extra fields, and their Done to the settings.
        assertTrue(clickText(activity, "Done"))
        idleUntil { screen() == ScreenState.FieldsScreen.INSTANCE }
        idleUntil { activity.getString(R.string.form_item_title) in screenTexts(activity) }
        assertTrue(clickText(activity, "Done"))
        idleUntil { screen() == ScreenState.SettingsScreen.INSTANCE }

        // Submit without PayPal asks first; saving anyway stores the checkout on the page.
        assertEquals(ScreenState.SettingsScreen.INSTANCE, screen())
        idleUntil { clickText(activity, activity.getString(R.string.form_settings_submit_button)) }
        idleUntil { shownDialog() != null }
        assertTrue(clickInDialog(shownDialog()!!, activity.getString(R.string.missing_info_save_anyway)))
        idleUntil { shown<FormFragment>(activity) == null && page.viewModel.pageShortcut != null }
        val stored = { offMain { c.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, page.viewModel.pageShortcut!!) }?.content }
        idleUntil { stored()?.properties?.values?.any { it?.form != null } == true }
        assertEquals("checkout", stored()!!.properties!!.values.single { it?.form != null }!!.form!!.type)
        // It joins that page after the headline, and the editor names it as a checkout.
        assertEquals(2, stored()!!.ids!!.size)
        idleUntil { app.getString(R.string.form_item) in screenTexts(activity) }
        assertTrue(app.getString(R.string.form_item) in screenTexts(activity))
        controller.pause().stop().destroy()
    }

    @Test
    fun priceAndQuantityInputRules() {
        val editor = open("owner3-board3", null)
        assertEquals("no account: the settings end in the error state", PaymentState.PaymentError.INSTANCE, editor.uiStateFlow.value.checkoutSettingsState)

        editor.typePrice(0, "4.5.")
        assertEquals("a second decimal point is refused", "4.5", editor.product(0).price)
        editor.typePrice(0, "1-")
        assertEquals("a sign is refused", "1", editor.product(0).price)
        editor.typePrice(0, "3.456")
        assertEquals("leaving the field rounds to cents", "3.46", editor.product(0).price)
        editor.updatePrice(editor.product(0), "", 0)
        editor.setPriceFocused(editor.product(0), false)
        assertEquals("an empty price becomes 0", "0", editor.product(0).price)

        editor.updateMaxQuantity(editor.product(0), "007", 3)
        assertEquals("7" to 1, editor.product(0).let { it.maxQuantity to it.maxQuantityCursorPosition })
        editor.updateMaxQuantity(editor.product(0), "7a", 2)
        assertEquals("7", editor.product(0).maxQuantity)
    }
}
