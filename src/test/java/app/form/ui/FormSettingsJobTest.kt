/*
 * Works the form settings screen through FormFragment, with openForm from FormJobTest bringing the
 * editor up from a page. On a subscribed plan, written into the user record before home starts,
 * the Sheets connect button launches LinkPreviewActivity for a result, and delivering RESULT_OK
 * through Robolectric's shadow marks the settings authorized. The saved form is then read from the
 * raw page folder and reopened to check the settings survive. On the free plan the same button
 * leads to the paywall, and back presses go from settings to fields and then through the discard
 * dialog.
 */
package app.form.ui

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.form.presentation.DialogDestination
import app.form.presentation.Screen
import app.form.presentation.SubmissionType
import app.paywall.PaywallFragment
import app.run.clickInDialog
import app.run.clickText
import app.run.dialogTexts
import app.run.idleUntil
import app.run.offMain
import app.run.openPageEditor
import app.run.pageEditor
import app.run.screenTexts
import app.run.setUserRecord
import app.run.shown
import app.run.shownDialog
import app.run.signUpWithBoard
import app.run.startHome
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.repository.user.model.isSubscribed
import co.selnenia.blisskeyboard.ui.boards.linkpreview.LinkPreviewActivity
import com.google.firebase.auth.FirebaseAuth
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A paid plan's response e-mail, redirect and Google Sheets connection are saved with
 * the form and read back; on a free plan, Sheets offers the upgrade, and back with unsaved edits asks before
 * discarding them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp") // tall enough that the settings' list composes its Submit button
class FormSettingsJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    @After
    fun signOut() = auth.signOut()

    @Test
    fun paidPlansSettingsAreSavedWithTheFormAndReadBack() {
        val board = signUpWithBoard(c, "orders${System.nanoTime()}@example.com", "Bakery")
        // The plan as the backend keeps it once bought: the response e-mail and Sheets are open to it.
        setUserRecord(c, auth.currentUser!!.uid, mapOf("plan" to mapOf("activations" to listOf(mapOf("plan" to "pro-v2-plan"))))) { it.isSubscribed() }
        val controller = startHome()
        val activity = controller.get()
        val page = openPageEditor(activity, board)
        val screen = page.openForm(activity)
        val editor = screen.viewModel
        editor.onTitleChanged("Orders")
        editor.onNavigationScreenChanged(Screen.SettingsScreen.INSTANCE)
        assertEquals("responses go to the user's e-mail at first", auth.currentUser!!.email, editor.uiStateFlow.value.form.formSettings.responseEmail)

        // Sheets' Connect opens Google's authorization in the browser; coming back authorized connects the sheet.
        idleUntil { clickText(activity, activity.getString(R.string.form_settings_connect_sheets)) }
        // Robolectric records the activity started for a result instead of running it; its intent
        // is checked here, then answered.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LinkPreviewActivity::class.java.name, started.intent.component?.className)
        // RESULT_OK with no data is enough: the open-sheet action shows afterwards.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        idleUntil { activity.getString(R.string.form_settings_open_sheet) in screenTexts(activity) }
        assertTrue(editor.uiStateFlow.value.form.formSettings.isGoogleAuthorized)

        // The settings' controls, as they call the editor, then the Submit button.
        EmailUpdater(screen)("orders@bakery.example")
        SubmissionTypeUpdater(screen)(SubmissionType.RedirectUrl)
        editor.setRedirectUrl("bakery.example/thanks")
        idleUntil { clickText(activity, activity.getString(R.string.form_settings_submit_button)) }
        // Submit both closes the editor and stores a new page, so the wait covers both.
        idleUntil { shown<FormFragment>(activity) == null && page.viewModel.pageShortcut != null }

        val stored = { offMain { c.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, page.viewModel.pageShortcut!!) }?.content }
        idleUntil { stored()?.properties?.values?.any { it?.form != null } == true }
        // Exactly one property of the page folder carries the form.
        val form = stored()!!.properties!!.values.single { it?.form != null }!!.form!!
        // With RedirectUrl chosen, the response stores the URL; the connected sheet is stored as
        // 'default'.
        assertEquals(listOf("orders@bakery.example", "bakery.example/thanks", "default"), listOf(form.email, form.response, form.spreadsheetURL))

        val saved = openPageEditor(activity, board, page.viewModel.pageShortcut)
        // Passing the stored form item makes the editor load it instead of starting a new form.
        val settings = saved.openForm(activity, saved.viewModel.items.value.single { it.type == ContentType.FORM }).viewModel.uiStateFlow.value.form.formSettings
        assertEquals("orders@bakery.example", settings.responseEmail)
        assertEquals(SubmissionType.RedirectUrl, settings.submissionType)
        assertEquals("bakery.example/thanks", settings.redirectUrl)
        controller.pause().stop().destroy()
    }

    @Test
    fun freePlanIsOfferedTheUpgradeAndBackAsksBeforeDiscarding() {
        // No plan is written for this account, so it stays on the free plan.
        val board = signUpWithBoard(c, "drafts${System.nanoTime()}@example.com", "Bakery")
        val controller = startHome()
        val activity = controller.get()
        val page = openPageEditor(activity, board)
        val editor = page.openForm(activity).viewModel
        editor.onTitleChanged("Draft")

        // Sheets is for paid plans: its Connect opens the paywall.
        editor.onNavigationScreenChanged(Screen.SettingsScreen.INSTANCE)
        idleUntil { clickText(activity, activity.getString(R.string.form_settings_connect_sheets)) }
        idleUntil { activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name) != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name))
        // The paywall is removed with commitNow, so it is already gone before the back presses
        // below.
        activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name)!!.let {
            activity.supportFragmentManager.beginTransaction().remove(it).commitNow()
        }

        // Back from the settings returns to the fields; back again, with the title edited, asks first.
        activity.onBackPressedDispatcher.onBackPressed()
        // The first back only switches the editor from settings to fields, without leaving it.
        assertEquals(Screen.FieldsScreen.INSTANCE, editor.uiStateFlow.value.formNavigationScreen)
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { shownDialog()?.let { activity.getString(R.string.discard_changes_title) in dialogTexts(it) } == true }
        // Cancel closes the dialog and keeps the edit; the editor's dialog state returns to none.
        assertTrue(clickInDialog(shownDialog()!!, activity.getString(R.string.cancel).uppercase(Locale.ROOT)))
        idleUntil { shownDialog() == null }
        assertEquals(DialogDestination.NoDialog.INSTANCE, editor.uiStateFlow.value.formNavigationDialog)
        assertNotNull("cancel keeps the editor", shown<FormFragment>(activity))

        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { shownDialog() != null }
        // Discard leaves the editor and drops the unsaved form.
        assertTrue(clickInDialog(shownDialog()!!, activity.getString(R.string.button_discard).uppercase(Locale.ROOT)))
        idleUntil { shown<FormFragment>(activity) == null && pageEditor(activity) != null }
        assertNull("discard leaves without saving", shown<FormFragment>(activity))
        assertTrue(pageEditor(activity)!!.viewModel.items.value.none { it.type == ContentType.FORM })
        controller.pause().stop().destroy()
    }
}
