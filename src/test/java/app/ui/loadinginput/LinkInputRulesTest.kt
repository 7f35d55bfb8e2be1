package app.ui.loadinginput

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import app.compose2.ButtonStyle
import app.video.LinkDetector
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The link rules the kit's callers run a typed link through: the scheme a saved link gets
 * (the link editor, the link preview, the form and checkout redirects), and the button kind a
 * page's link item opens (the page editor's tap, FolderItemDispatcher); and the loading input's
 * keyboard action (the new-board dialog's name field).
 */
class LinkInputRulesTest {

    @Test
    fun aLinkWithoutSchemeGetsHttps() {
        assertEquals("https://example.com/menu", LinkDetector.withHttps(" example.com/menu "))
        assertEquals("https://example.com", LinkDetector.withHttps("HTTPS://example.com"))
        assertEquals("http://example.com", LinkDetector.withHttps("Http://example.com"))
        // A host that only starts with the letters of a scheme has none.
        assertEquals("https://httpbin.org/get", LinkDetector.withHttps("httpbin.org/get"))
    }

    @Test
    fun aButtonsKindFollowsItsLinksHostOrScheme() {
        mapOf(
            "https://us02web.zoom.us/j/123" to ButtonStyle.ZOOM,
            "calendly.com/jane/30min" to ButtonStyle.CALENDLY,
            "https://wa.me/15550100" to ButtonStyle.WHATSAPP,
            "t.me/jane" to ButtonStyle.TELEGRAM,
            "https://m.me/jane" to ButtonStyle.MESSENGER,
            "https://www.paypal.me/jane" to ButtonStyle.PAYPAL,
            "https://venmo.com/u/jane" to ButtonStyle.VENMO,
            "https://cash.app/\$jane" to ButtonStyle.CASHAPP,
            "sms:+15550100" to ButtonStyle.SMS,
            "tel:+15550100" to ButtonStyle.PHONE,
            "mailto:jane@example.com" to ButtonStyle.EMAIL,
            "https://example.com/wa.me" to ButtonStyle.LINK,
        ).forEach { (link, kind) -> assertEquals(link, kind, detectLinkType(link)) }
        assertEquals(ButtonStyle.LINK, detectLinkType(null))
    }

    @Test
    fun theKeyboardsActionSubmitsOnlyAFieldWithText() {
        val submitted = mutableListOf<String>()
        val scope = object : KeyboardActionScope {
            override fun defaultKeyboardAction(imeAction: ImeAction) {}
        }
        KeyboardSubmitAction(TextFieldValue(""), submitted::add)(scope)
        KeyboardSubmitAction(TextFieldValue("Bakery"), submitted::add)(scope)
        assertEquals(listOf("Bakery"), submitted)
    }
}
