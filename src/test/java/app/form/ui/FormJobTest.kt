package app.form.ui

import androidx.test.core.app.ApplicationProvider
import app.config2.AuthModule
import app.di2.AppComponentImpl
import app.form.presentation.LoadState
import app.form.presentation.Screen
import app.menu.BoardItemKind
import app.run.idleUntil
import app.run.pagesViewModel
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.Form
import co.selnenia.blisskeyboard.data.models.content.FormFieldType
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 8, job 1: a contact form is edited, handed to its page and opened again. */
@RunWith(RobolectricTestRunner::class)
class FormJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    private val auth = FirebaseAuth.getInstance()

    /** Built the way the view-model component builds it (app/di2, id 15). */
    private fun formViewModel() = FormViewModel(
        c.syncQueueProvider.get(), c.docStoreProvider.get(), c.prefsRepositoryProvider.get(),
        c.contentRepositoryProvider.get(), AuthModule.provideFirebaseAuth(c.firebaseModule), c.userRepositoryProvider.get(),
    )

    private fun open(boardUid: String, form: Form?) = formViewModel().apply {
        setArguments(boardUid, "page1", "form1", form, false)
        idleUntil { uiStateFlow.value.formSettingsState != LoadState.LoadingState.INSTANCE }
    }

    @After
    fun signOut() = auth.signOut()

    @Test
    fun editedFormIsSavedToThePageAndReadBack() {
        val board = signUpWithBoard(c, "former@example.com", "Bakery")
        val editor = open(board.boardUid, null)
        val state = { editor.uiStateFlow.value.form }
        assertEquals(LoadState.SuccessState.INSTANCE, editor.uiStateFlow.value.formSettingsState)
        assertEquals("former@example.com", state().formSettings.responseEmail)
        assertEquals(listOf(FormFieldType.NAME, FormFieldType.PHONE, FormFieldType.EMAIL, FormFieldType.TEXT_AREA), state().fields.map { it.type })
        assertEquals(listOf(true, true, true, false), state().fields.map { it.isRequired })

        editor.onTitleChanged("Order a cake")
        editor.onNewFieldAdded(FormFieldType.MULTIPLE_CHOICE, "Chocolate")
        editor.onAddNewOption(4)
        editor.onCheckedChanged(4, true)
        editor.onDeleteField(1)
        editor.onFieldsOrderChanged(3, 0)
        editor.onFieldLabelChanged(0, "Flavour")
        editor.fillDefaults("Send", "Thanks!") { "Option ${it + 1}" }

        val page = pagesViewModel(c)
        page.createItem(BoardItemKind.FORM, formData = state(), contentType = ContentType.FORM)
        val reopened = open(board.boardUid, page.items.value.single().form).uiStateFlow.value.form
        assertEquals("Order a cake", reopened.title)
        assertEquals(listOf(FormFieldType.MULTIPLE_CHOICE, FormFieldType.NAME, FormFieldType.EMAIL, FormFieldType.TEXT_AREA), reopened.fields.map { it.type })
        assertEquals(listOf(true, true, true, false), reopened.fields.map { it.isRequired })
        assertEquals("Flavour", reopened.fields[0].label)
        assertEquals(listOf("Chocolate", "Option 2"), reopened.fields[0].options)
        assertEquals("Send", reopened.formSettings.action)
        assertEquals("Thanks!", reopened.formSettings.responseMessage)
    }

    @Test
    fun responseChecksAndIntegrationRetries() {
        val editor = open("owner2-board2", null)
        assertEquals("no account: three failed tries end in the error state", LoadState.ErrorState.INSTANCE, editor.uiStateFlow.value.formSettingsState)
        editor.onNavigationScreenChanged(Screen.SettingsScreen.INSTANCE)
        assertEquals("opening the settings tries again", LoadState.LoadingState.INSTANCE, editor.uiStateFlow.value.formSettingsState)

        editor.onResponseEmailChanged("ann@")
        assertFalse(editor.isEmailValid())
        editor.onResponseEmailChanged(" ann@example.com ")
        assertTrue(editor.isEmailValid())
        assertTrue(editor.isRedirectUrlValid("example.com/thanks"))
        assertFalse(editor.isRedirectUrlValid("thank you"))
        idleUntil { editor.uiStateFlow.value.formSettingsState == LoadState.ErrorState.INSTANCE }
    }
}
