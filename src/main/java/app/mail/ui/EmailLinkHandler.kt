/*
 * Function object that forwards each address string unchanged to onEmail.
 */
package app.mail.ui

class EmailLinkHandler(private val onEmail: (String) -> Unit) :
    (String) -> Unit {

    override fun invoke(it: String) {
        onEmail(it)
    }
}
