/*
 * Builds a link by joining a base URL, made from the resolver's host and the repository's display
 * name, with the given list value through FileNameUtils.join.
 */
package app.video

import app.data.user.UserRepository
import app.urls.UrlBuilder
import app.util.FileNameUtils

class BoardUrlBuilder(
    private val envResolver: UrlBuilder,
    private val userRepository: UserRepository,
) {
    val baseUrl: String
        get() = "https://${envResolver.host}links.example/a/${userRepository.displayName}."

    fun buildUrl(list: String?): String = resolveUrl(this, list)

    companion object {
        fun resolveUrl(
            h: BoardUrlBuilder,
            list: String?,
        ): String = FileNameUtils.join(h.baseUrl, list)
    }
}
