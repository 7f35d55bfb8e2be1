/*
 * Maps any input string to an empty string and ignores its argument.
 */
package app.form.ui

class EmptyStringMapper : Function1<String, String> {
    override fun invoke(p1: String): String {
        return ""
    }
}
