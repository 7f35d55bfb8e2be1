package app.util

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.test.core.app.ApplicationProvider
import app.auth.ui.PhoneVerificationViewModel
import app.config2.AuthModule
import app.di2.AppComponentImpl
import co.selnenia.blisskeyboard.BoardsApp
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The kit's file rules (a picked PDF's name, which the PDF form takes as its title; a
 * board's link item shown and opened as a PDF when it links to one) and the phone verification's
 * reading of the code from the SMS that Play services hands over.
 */
@RunWith(RobolectricTestRunner::class)
class FileAndSmsCodeRulesTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()

    /** A document of the system's picker: its uri names no file, its row gives the name. */
    class PickedDocuments : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf<Any>("Lunch menu.pdf")) }
        override fun getType(uri: Uri) = "application/pdf"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun aPickedFileIsNamedByItsDisplayNameOrItsPathsLastSegment() {
        Robolectric.setupContentProvider(PickedDocuments::class.java, "documents.test")
        assertEquals("Lunch menu.pdf", getFileName(Uri.parse("content://documents.test/document/42")))
        assertEquals("menu.pdf", getFileName(Uri.fromFile(File(app.cacheDir, "menu.pdf"))))
    }

    @Test
    fun aLinkIsAPdfByItsExtensionUnlessItIsADropboxLink() {
        assertTrue(isPdf("https://example.com/files/menu.pdf"))
        assertFalse(isPdf("https://www.dropbox.com/s/abc/menu.pdf"))
        assertFalse(isPdf("https://example.com/menu.png"))
        assertFalse(isPdf(null))
    }

    @Test
    fun theSmsCodeIsItsSixDigitRunFilledInAndSentUnlessSkipped() {
        val c = app.generatedComponent() as AppComponentImpl
        // Built the way the view-model component builds it (app/di2, PhoneVerificationViewModel).
        val viewModel = PhoneVerificationViewModel(
            AuthModule.provideFirebaseAuth(c.firebaseModule), c.userRepositoryProvider.get(),
            c.configRepositoryProvider.get(), c.prefsRepositoryProvider.get(),
        )
        val receiver = SmsReceiver().apply { callback = viewModel }
        fun receive(message: String) = receiver.onReceive(app, Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", message))
        val empty = listOf("", "", "", "", "", "")

        viewModel._uiState.update { it.copy(onSkipPressed = true) }
        receive("Your code is 123456")
        assertEquals(empty, viewModel.uiState.value.smsCode)

        viewModel._uiState.update { it.copy(onSkipPressed = false) }
        receive("Order 1234567 shipped")
        assertEquals(empty, viewModel.uiState.value.smsCode)
        receive("123456 is your verification code")
        assertEquals(listOf("1", "2", "3", "4", "5", "6"), viewModel.uiState.value.smsCode)
        // No verification id has come yet, so nothing can be sent: the screen is not left loading.
        assertFalse("a later code is still taken", viewModel.uiState.value.isLoading)
    }
}
