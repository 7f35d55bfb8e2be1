/*
 * Returns what follows the first colon, e.g. "a:b:c" gives "b:c", or empty without one.
 */
package app.ui.loadinginput

fun textAfterColon(text: String): String {
    val afterColon = text.substringAfter(':', "")
    return afterColon
}
