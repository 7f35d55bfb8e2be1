/*
 * Immutable pair of an identifier and a URL, printed by toString as its fields.
 */
package app.firstboard

data class LinkData(
    val id: String,
    val url: String
) {
    override fun toString(): String {
        return "LinkData(id=$id, url=$url)"
    }
}
