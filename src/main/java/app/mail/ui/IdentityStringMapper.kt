/*
 * Returns its argument unchanged, so each locale string serves as its own grid item key.
 */
package app.mail.ui

class IdentityStringMapper : (String) -> String {

    override fun invoke(p1: String): String {
        return p1
    }
}
