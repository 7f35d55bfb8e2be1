/*
 * Message record whose title and text can be reassigned after creation; title may be null.
 */
package app.firstboard

data class MessageData(
    val id: String,
    var title: String?,
    var text: String
) {
    override fun toString(): String {
        return "MessageData(id=$id, title=$title, text=$text)"
    }
}
