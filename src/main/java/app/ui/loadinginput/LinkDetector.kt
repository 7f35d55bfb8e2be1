/*
 * Classifies a link into a ButtonStyle. Host checks run first in a fixed order and the first hit
 * wins, then raw prefix checks for sms, tel and mailto follow. Null or unmatched input gives LINK.
 */
package app.ui.loadinginput

import app.compose2.ButtonStyle
import app.video.LinkDetector
import java.net.URI

internal fun detectLinkType(link: String?): ButtonStyle = link?.let {
    when {
        it.matchesHost("zoom") -> ButtonStyle.ZOOM
        it.matchesHost("calendly") -> ButtonStyle.CALENDLY
        it.matchesHost("wa.me") -> ButtonStyle.WHATSAPP
        it.matchesHost("t.me") -> ButtonStyle.TELEGRAM
        it.matchesHost("m.me") -> ButtonStyle.MESSENGER
        it.matchesHost("paypal") -> ButtonStyle.PAYPAL
        it.matchesHost("venmo.com") -> ButtonStyle.VENMO
        it.matchesHost("cash.app") -> ButtonStyle.CASHAPP
        it.startsWith("sms") -> ButtonStyle.SMS
        it.startsWith("tel") -> ButtonStyle.PHONE
        it.startsWith("mailto") -> ButtonStyle.EMAIL
        else -> ButtonStyle.LINK
    }
} ?: ButtonStyle.LINK

internal fun String.matchesHost(linkHost: String) =
    LinkDetector.withHttps(this).run {
        LinkDetector.isLink(this) &&
            try {
                // The host match is by substring, so any host containing "paypal" counts. An
                // unparsable string, or a URI with no host, ends in the catch and gives false.
                URI.create(this).host.contains(linkHost)
            } catch (e: Exception) {
                false
            }
    }
