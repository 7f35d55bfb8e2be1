/*
 * Discards any string it receives: a string callback that has no effect.
 */
package app.mail.ui

class IgnoreStringAction : (String) -> Unit {

    override fun invoke(p1: String) {

    }
}
