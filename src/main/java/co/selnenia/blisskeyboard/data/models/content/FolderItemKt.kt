/*
 * Rewrites image URLs into width-prefixed thumbnail paths, falling back to the input when
 * unparseable.
 */
package co.selnenia.blisskeyboard.data.models.content

import java.net.MalformedURLException
import java.net.URL

fun String.to512Thumbnail(): String = toMinimumWidthThumbnail(512)

fun String.to1024Thumbnail(): String = toMinimumWidthThumbnail(1024)

private fun String.toMinimumWidthThumbnail(minimumWidth: Int): String = try {
    val url = URL(this)
    URL(url.protocol, url.host, url.port, "/$minimumWidth${url.path}").toString()
} catch (e: MalformedURLException) {
    this
}
