/*
 * Drives the form editor end to end: from a page's item into FormFragment, through the editor view
 * model's handlers, into the stored page folder read from the content repository, and back by
 * reopening the item. openForm is shared with the settings tests in this package; it opens the
 * editor through the page fragment and returns once the form settings have loaded. Two tests build
 * FormViewModel directly from the component's providers, with no screen, to check how the
 * submission choice becomes the stored response and back, and how settings loading and the input
 * checks behave with no signed-in user.
 */
package app.form.ui

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.form.presentation.LoadState
import app.form.presentation.Screen
import app.form.presentation.SubmissionType
import app.pages.PageFragment
import app.pages.formPresentationModelToForm
import app.paywall.editor.EditorAction
import app.run.clickInDialog
import app.run.clickText
import app.run.idleUntil
import app.run.openItem
import app.run.openPageEditor
import app.run.shown
import app.run.shownDialog
import app.run.offMain
import app.run.signUpWithBoard
import app.run.signUp
import app.video.CacheKeys
import androidx.compose.runtime.mutableStateOf
import app.pages.HeadlineUpdater
import app.run.screenTexts
import app.run.pageEditor
import app.run.home
import app.run.goOnline
import app.run.setUserRecord
import app.run.openTemplates
import app.run.storeTemplates
import app.monetization.UpsellSource
import app.paywall.PaywallFragment
import co.selnenia.blisskeyboard.data.repository.user.model.isFormEnabled
import app.run.startHome
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.models.content.FormFieldType
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A page's form item opens the form editor; the edited form is saved to the page and read back. */
/** The page editor's form [item] (a new form when null) opened in the form editor, once its settings are loaded. */
internal fun PageFragment.openForm(activity: RootActivity, item: FolderItem? = null): FormFragment {
    openItem(EditorAction.Form(false), item)
    // Returns only once formSettingsState is SuccessState, so callers start editing after the
    // settings load has finished rather than while it is in flight.
    idleUntil { shown<FormFragment>(activity)?.viewModel?.uiStateFlow?.value?.formSettingsState == LoadState.SuccessState.INSTANCE }
    return shown<FormFragment>(activity)!!
}

@RunWith(RobolectricTestRunner::class)
class FormJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    @After
    fun signOut() = auth.signOut()

    @Test
    fun formEditedFromItsPageIsSavedAndReadBack() {
        val board = signUpWithBoard(c, "former${System.nanoTime()}@example.com", "Bakery")
        val controller = startHome()
        val activity = controller.get()
        val page = openPageEditor(activity, board)
        val editor = page.openForm(activity).viewModel
        // A new form starts with four fields, name, phone, e-mail and text area, at indices 0 to
        // 3.
        assertEquals(listOf(FormFieldType.NAME, FormFieldType.PHONE, FormFieldType.EMAIL, FormFieldType.TEXT_AREA), editor.uiStateFlow.value.form.fields.map { it.type })

        // The fields screen's handlers, as its controls call them, then the settings screen's submit.
        editor.onTitleChanged("Order a cake")
        // The choice field goes to the end, index 4, with 'Chocolate' as its first option.
        editor.onNewFieldAdded(FormFieldType.MULTIPLE_CHOICE, "Chocolate")
        // Adds a second option to field 4; it reads back as 'Option 2'.
        editor.onAddNewOption(4)
        // Marks field 4, the choice field, as required.
        editor.onCheckedChanged(4, true)
        // Deleting index 1 removes the phone field, leaving name, e-mail, text area and choice at
        // 0 to 3.
        editor.onDeleteField(1)
        // Moves index 3, the choice field, to 0, giving choice, name, e-mail, text area: the order
        // asserted after reopening.
        editor.onFieldsOrderChanged(3, 0)
        // Index 0 is now the choice field, so the label 'Flavour' lands on it.
        editor.onFieldLabelChanged(0, "Flavour")
        editor.onNavigationScreenChanged(Screen.SettingsScreen.INSTANCE)
        shown<FormFragment>(activity)!!.saveForm()

        // The new page is stored with the item; the editor opened on it again reads the item back.
        idleUntil { page.viewModel.pageShortcut != null }
        // Reads the page's raw folder again on each call, so the waits below see the stored state
        // as it arrives.
        val stored = { offMain { c.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, page.viewModel.pageShortcut!!) }?.content }
        idleUntil { stored()?.properties?.values?.any { it?.form != null } == true }
        val saved = openPageEditor(activity, board, page.viewModel.pageShortcut)
        val item = saved.viewModel.items.value.single { it.type == ContentType.FORM }
        // Four stored fields: five after the add, minus the deleted phone field.
        assertEquals(4, stored()?.properties?.get(item.id)?.form?.fields?.size)

        saved.openItem(EditorAction.Form(false), item)
        // The matching title shows the editor has read the stored item rather than opening a new
        // form.
        idleUntil { shown<FormFragment>(activity)?.viewModel?.uiStateFlow?.value?.form?.title == "Order a cake" }
        val reopened = shown<FormFragment>(activity)!!.viewModel.uiStateFlow.value.form
        assertEquals("Order a cake", reopened.title)
        assertEquals(listOf(FormFieldType.MULTIPLE_CHOICE, FormFieldType.NAME, FormFieldType.EMAIL, FormFieldType.TEXT_AREA), reopened.fields.map { it.type })
        // Each required flag moved with its field: the choice field now at 0 is required, and the
        // text area stays not required.
        assertEquals(listOf(true, true, true, false), reopened.fields.map { it.isRequired })
        assertEquals("Flavour", reopened.fields[0].label)
        assertEquals(listOf("Chocolate", "Option 2"), reopened.fields[0].options)
        controller.pause().stop().destroy()
    }

    /**
     * A form made (after the headline) from the add menu of a new page from home
     * is stored with the page, which its first headline names; opened again from home's Pages row and tapped, the form
     * opens the form editor with the stored fields on a plan with forms, and the paywall (FormEdit) on one without.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun storedFormOpensItsEditorOrThePaywallByThePlan() {
        signUp(c, "form-plan${System.nanoTime()}@example.com")
        // Templates are stored before home starts, as the new page is begun from the templates
        // screen.
        storeTemplates()
        val uid = auth.currentUser!!.uid
        // The lambda is the condition the stored user record must meet, here that forms are
        // enabled.
        setUserRecord(c, uid, mapOf("plan" to mapOf("features" to mapOf("forms" to true)))) { it.isFormEnabled() }
        // The editor opens its add menu only while it has a connection.
        goOnline(ApplicationProvider.getApplicationContext())
        val controller = startHome()
        val activity = controller.get()
        openTemplates(activity)
        assertTrue(clickText(activity, activity.getString(R.string.start_from_scratch)))
        idleUntil { pageEditor(activity) != null }
        val page = pageEditor(activity)!!.viewModel
        // Sets the headline 'Cakes' directly; the page is later found on home by this name.
        HeadlineUpdater(null, page, "Cakes", mutableStateOf(EditorAction.MainPager.INSTANCE)).invoke()
        // clickText returns false while the control is missing, so idleUntil keeps retrying the
        // click until it lands.
        idleUntil { clickText(activity, activity.getString(R.string.page_editor_add_content)) }
        idleUntil { clickText(activity, activity.getString(R.string.additional_form)) }
        idleUntil { shown<FormFragment>(activity)?.viewModel?.uiStateFlow?.value?.formSettingsState == LoadState.SuccessState.INSTANCE }
        // Deleting field 1 drops the phone field, which is why the reopened form lists name,
        // e-mail and text area.
        shown<FormFragment>(activity)!!.run { viewModel.onTitleChanged("Order a cake"); viewModel.onDeleteField(1); saveForm() }
        // The form joins the page that its headline stored, after the headline.
        val board = CacheKeys.buildPagesKey(uid)
        // True only when the page folder has exactly two ids and the second holds a form: the
        // headline first, the form after it.
        fun formAfterHeadline() = offMain { c.contentRepositoryProvider.get().getRawFolder(uid, board, page.pageShortcut!!) }?.content
            ?.let { it.ids?.size == 2 && it.properties?.get(it.ids!![1])?.form != null } == true
        idleUntil { formAfterHeadline() }
        assertTrue(formAfterHeadline())
        // Back goes home once the page's new name is stored in the pages board's root folder.
        idleUntil { offMain { c.contentRepositoryProvider.get().getRawFolder(uid, board, board.dropLast(1) + "~") }?.content?.properties?.get(page.pageShortcut)?.title == "Cakes" }
        assertTrue(clickText(activity, activity.getString(R.string.back)))
        idleUntil { home(activity)?.isResumed == true && "Cakes" in screenTexts(activity) }
        // A single 'Cakes' on home shows the page was stored once, not twice.
        assertEquals("one page", 1, screenTexts(activity).count { it == "Cakes" })
        assertTrue(clickText(activity, "Cakes"))

        idleUntil { clickText(activity, "Order a cake") }
        idleUntil { shown<FormFragment>(activity)?.viewModel?.uiStateFlow?.value?.form?.title == "Order a cake" }
        assertEquals(listOf(FormFieldType.NAME, FormFieldType.EMAIL, FormFieldType.TEXT_AREA), shown<FormFragment>(activity)!!.viewModel.uiStateFlow.value.form.fields.map { it.type })

        // Leaves the form editor before the plan changes, so the next tap opens the form afresh.
        activity.onBackPressedDispatcher.onBackPressed()
        // With forms switched off in the stored plan, the same tap goes to the paywall instead.
        setUserRecord(c, uid, mapOf("plan" to mapOf("features" to mapOf("forms" to false)))) { !it.isFormEnabled() }
        // Waits for the editor to close, then keeps retrying the tap on the form until it
        // registers.
        idleUntil { shown<FormFragment>(activity) == null && clickText(activity, "Order a cake") }
        fun paywall() = activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name)
        idleUntil { paywall() != null }
        // navigationSource tells the paywall which feature sent the user there.
        assertEquals(UpsellSource.FormEdit, paywall()!!.arguments?.get("navigationSource"))
        controller.pause().stop().destroy()
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // tall enough that the list composes its add button
    fun fieldsEditedThroughTheirControls() {
        val board = signUpWithBoard(c, "fielder${System.nanoTime()}@example.com", "Bakery")
        val controller = startHome()
        val activity = controller.get()
        val editor = openPageEditor(activity, board).openForm(activity).viewModel
        fun fields() = editor.uiStateFlow.value.form.fields

        // The add button opens the type sheet; its choice entry (the first "Checkbox") adds a choice field with
        // one empty option, which takes the focus.
        assertTrue(clickText(activity, activity.getString(R.string.form_item_title)))
        idleUntil { shownDialog() != null }
        assertTrue(clickInDialog(shownDialog()!!, activity.getString(R.string.event_z4)))
        // Five fields, the four defaults plus the choice field, and a closed sheet together show
        // the choice was taken.
        idleUntil { fields().size == 5 && shownDialog() == null }
        assertEquals(FormFieldType.MULTIPLE_CHOICE to listOf(""), fields().last().let { it.type to it.options })
        assertTrue(clickText(activity, "Add option"))
        idleUntil { fields().last().options.size == 2 }
        // Removes one of the two options, leaving a single option again.
        assertTrue(clickText(activity, "Delete option"))
        idleUntil { fields().last().options.size == 1 }
        assertEquals(1, fields().last().options.size)

        // The first field's check box clears its required flag; its delete asks first, then removes it.
        assertTrue(clickText(activity, "Checkbox"))
        idleUntil { !fields()[0].isRequired }
        assertTrue(clickText(activity, "Delete item"))
        idleUntil { shownDialog() != null }
        // Dialog buttons are matched by their label upper-cased with Locale.ROOT, so the match
        // does not depend on the device's locale.
        assertTrue(clickInDialog(shownDialog()!!, activity.getString(R.string.action_confirm).uppercase(Locale.ROOT)))
        idleUntil { fields().size == 4 }
        // Deleting field 0, the name, leaves phone, e-mail, text area and the added choice field.
        assertEquals(listOf(FormFieldType.PHONE, FormFieldType.EMAIL, FormFieldType.TEXT_AREA, FormFieldType.MULTIPLE_CHOICE), fields().map { it.type })
        controller.pause().stop().destroy()
    }

    /** Built the way the view-model component builds it. */
    private fun editor() = FormViewModel(
        c.syncQueueProvider.get(), c.docStoreProvider.get(), c.prefsRepositoryProvider.get(),
        c.contentRepositoryProvider.get(), app.config2.AuthModule.provideFirebaseAuth(c.firebaseModule), c.userRepositoryProvider.get(),
    )

    @Test
    fun theChosenResponseIsStoredAndReadBack() {
        // Starts from a fresh editor's default form with only the title changed.
        val form = editor().uiStateFlow.value.form.copy(title = "Orders")
        // Both a response message and a redirect URL are set; submissionType decides which of them
        // is stored as the response.
        fun saved(type: SubmissionType) = formPresentationModelToForm(
            form.copy(formSettings = form.formSettings.copy(responseMessage = "Thanks!", redirectUrl = "bakery.example/thanks", submissionType = type)),
        )
        fun readBack(type: SubmissionType) = editor().run {
            // Loads the saved form into a new editor as an existing form, so what is read back
            // comes from the stored shape, not from the editor that built it.
            setArguments("owner4-board4", "page1", "form1", saved(type), false)
            idleUntil { uiStateFlow.value.form.title == "Orders" }
            uiStateFlow.value.form.formSettings.let { Triple(it.submissionType, it.responseMessage, it.redirectUrl) }
        }
        // With Response, the stored response is the message and the redirect reads back empty;
        // with RedirectUrl, the response is the URL and the message reads back null.
        assertEquals("Thanks!", saved(SubmissionType.Response).response)
        assertEquals(Triple(SubmissionType.Response, "Thanks!", ""), readBack(SubmissionType.Response))
        assertEquals("bakery.example/thanks", saved(SubmissionType.RedirectUrl).response)
        assertEquals(Triple(SubmissionType.RedirectUrl, null, "bakery.example/thanks"), readBack(SubmissionType.RedirectUrl))
    }

    @Test
    fun responseChecksAndIntegrationRetries() {
        val editor = editor().apply {
            // A null form asks for a new form; no one is signed in for this test.
            setArguments("owner2-board2", "page1", "form1", null, false)
            // Waits only until loading ends, whether it succeeds or fails.
            idleUntil { uiStateFlow.value.formSettingsState != LoadState.LoadingState.INSTANCE }
        }
        assertEquals("no account: three failed tries end in the error state", LoadState.ErrorState.INSTANCE, editor.uiStateFlow.value.formSettingsState)
        editor.onNavigationScreenChanged(Screen.SettingsScreen.INSTANCE)
        assertEquals("opening the settings tries again", LoadState.LoadingState.INSTANCE, editor.uiStateFlow.value.formSettingsState)

        // An address with nothing after the @ fails the check.
        editor.onResponseEmailChanged("ann@")
        assertFalse(editor.isEmailValid())
        // Spaces around a well-formed address still pass the check.
        editor.onResponseEmailChanged(" ann@example.com ")
        assertTrue(editor.isEmailValid())
        // A redirect without a scheme passes, while text containing a space fails.
        assertTrue(editor.isRedirectUrlValid("example.com/thanks"))
        assertFalse(editor.isRedirectUrlValid("thank you"))
        // The retry started by opening the settings also ends in the error state, still with no
        // account.
        idleUntil { editor.uiStateFlow.value.formSettingsState == LoadState.ErrorState.INSTANCE }
    }
}
