/*
 * Groups etag, id and kind strings with a nested Snippet into one immutable value.
 */
package co.selnenia.blisskeyboard.data.models.youtube

data class Item(
    val etag: String,
    val id: String,
    val kind: String,
    val snippet: Snippet
)
