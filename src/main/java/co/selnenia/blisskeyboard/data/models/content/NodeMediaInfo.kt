/*
 * Describes media info, which is either NoResult or a Result holding url, extension and size.
 */
package co.selnenia.blisskeyboard.data.models.content

sealed class NodeMediaInfo {
    object NoResult : NodeMediaInfo()

    data class Result(
        val url: String,
        val extension: String,
        val size: Int
    ) : NodeMediaInfo()
}
