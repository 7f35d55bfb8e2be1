package app.pages

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.clickText
import app.run.goOnline
import app.run.idleUntil
import app.run.offMain
import app.run.openPageEditor
import app.run.screenTexts
import app.run.signUpWithBoard
import app.run.startHome
import app.run.typeTextIn
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import com.hbb20.CountryCodePicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A link button, a Messenger button and an SMS button added to a blank page through the add sheet, the button picker and the button's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PageButtonJobTest {
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Opens a blank page's editor from home and the button screen of [kind] through the add sheet
     * and the button picker (each tap opens the next screen, known by a text it shows), runs
     * [fill] on it, then waits until the page shows [title] and stores it as a link button to [link] (a new page's first item too);
     * [then] runs last, on the page as stored.
     */
    private fun addButton(kind: String, screenText: String, title: String, link: String,
                          then: (tap: (String, String) -> Unit, activity: RootActivity, page: PageFragment) -> Unit = { _, _, _ -> },
                          fill: (tap: (String, String) -> Unit, activity: RootActivity, page: PageFragment) -> Unit) {
        val board = signUpWithBoard(c, "page-button${System.nanoTime()}@example.com", "Bakery")
        // The editor opens a sheet only while it has a connection.
        goOnline(ApplicationProvider.getApplicationContext())
        val controller = startHome()
        val activity = controller.get()
        val page = openPageEditor(activity, board)
        fun tap(text: String, next: String) {
            idleUntil { clickText(activity, text) }
            idleUntil { screenTexts(activity).contains(next) }
        }
        tap("Add content", "Button")
        tap("Button", "Zoom")
        tap(kind, screenText)
        fill(::tap, activity, page)
        idleUntil { clickText(activity, "Done") }

        idleUntil { screenTexts(activity).contains(title) && page.viewModel.pageShortcut != null }
        assertTrue(screenTexts(activity).contains(title))
        assertEquals(listOf(listOf(ContentType.LINK, title, link)), page.viewModel.items.value.map { listOf(it.type, it.title, it.text) })
        fun stored() = offMain { c.contentRepositoryProvider.get().getRawFolder(board.boardOwnerId, board.boardId, page.viewModel.pageShortcut!!) }
            ?.content?.let { content -> content.ids.orEmpty().map { id -> content.properties?.get(id)?.let { listOf(it.type, it.title, it.text) } } }
        val inStore = listOf(listOf("link", title, link))
        idleUntil { stored() == inStore }
        assertEquals(inStore, stored())
        then(::tap, activity, page)
        controller.pause().stop().destroy()
    }

    @Test
    fun linkButtonAddedThroughItsScreensIsShownAndStored() = addButton("Link", "Add a Link button", "Our shop", "https://shop.example/menu") { tap, activity, page ->
        val root = activity.window.decorView
        // A text that is no link is refused and the screen stays; a link is taken.
        assertTrue(typeTextIn(root, "Our shop", 0))
        assertTrue(typeTextIn(root, "not a link", 1))
        tap("Done", "Enter a valid Link link")
        assertEquals(emptyList<Any>(), page.viewModel.items.value)
        assertTrue(typeTextIn(root, "shop.example/menu", 1))
    }

    @Test
    fun messengerButtonReopensWithItsNameAndKeepsItsLinkWhenSavedUnchanged() = addButton("Messenger", "Add a Messenger button",
        "Message the bakery", "https://m.me/Bakery%20Shop", then = { tap, activity, page ->
            // Tapped on the page, the button's screen shows the name alone; Done keeps the link as it was.
            tap("Message the bakery", "Bakery Shop")
            assertTrue(screenTexts(activity).contains("Bakery Shop"))
            idleUntil { clickText(activity, "Done") }
            idleUntil { "Add a Messenger button" !in screenTexts(activity) }
            assertEquals(listOf("https://m.me/Bakery%20Shop"), page.viewModel.items.value.map { it.text })
        }) { _, activity, _ ->
        val root = activity.window.decorView
        assertTrue(typeTextIn(root, "Message the bakery", 0))
        assertTrue(typeTextIn(root, "Bakery Shop", 1))
    }

    @Test
    fun smsButtonTakesItsCountryCodeAndMessageAndIsReadBack() = addButton("SMS", "Visitors tap the button to send a text message to this number.",
        "Text the shop", "sms:+447911123456?body=See%20you%20soon", then = { tap, activity, page ->
            // Tapped on the page, the button opens its screen again with its country, number and message read back
            // from its link; Done keeps the link.
            tap("Text the shop", "See you soon")
            idleUntil { screenTexts(activity).containsAll(listOf("+44", "7911123456")) }
            assertTrue(screenTexts(activity).containsAll(listOf("+44", "7911123456")))
            idleUntil { clickText(activity, "Done") }
            idleUntil { "See you soon" !in screenTexts(activity) }
            assertEquals(listOf("sms:+447911123456?body=See%20you%20soon"), page.viewModel.items.value.map { it.text })
        }) { tap, activity, page ->
        val root = activity.window.decorView
        // A number that is no phone number is refused; the country picked in the code box goes before the number.
        assertTrue(typeTextIn(root, "Text the shop", 0))
        assertTrue(typeTextIn(root, "call me", 1))
        tap("Done", "Enter a valid phone number")
        assertEquals(emptyList<Any>(), page.viewModel.items.value)
        fun views(v: android.view.View): List<android.view.View> =
            listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        views(root).filterIsInstance<CountryCodePicker>().single().setCountryForPhoneCode(44)
        idleUntil { screenTexts(activity).contains("+44") }
        assertTrue(typeTextIn(root, "7911123456", 1))
        assertTrue(typeTextIn(root, "See you soon", 2))
    }

    /** An SMS message with "&" and "?" goes whole into the link's body, and the button's screen reads it back as typed. */
    @Test
    fun smsButtonMessageWithAnAmpersandIsStoredWholeAndReadBack() = addButton("SMS", "Visitors tap the button to send a text message to this number.",
        "Text the shop", "sms:+447911123456?body=Fish%20%26%20chips%3F", then = { tap, activity, _ ->
            tap("Text the shop", "Fish & chips?")
            assertTrue(screenTexts(activity).contains("Fish & chips?"))
        }) { _, activity, _ ->
        val root = activity.window.decorView
        fun views(v: android.view.View): List<android.view.View> =
            listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        assertTrue(typeTextIn(root, "Text the shop", 0))
        views(root).filterIsInstance<CountryCodePicker>().single().setCountryForPhoneCode(44)
        idleUntil { screenTexts(activity).contains("+44") }
        assertTrue(typeTextIn(root, "7911123456", 1))
        assertTrue(typeTextIn(root, "Fish & chips?", 2))
    }
}
