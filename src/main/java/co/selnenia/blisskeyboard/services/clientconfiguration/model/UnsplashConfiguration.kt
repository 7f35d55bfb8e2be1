/*
 * Holds an Unsplash switch and keyword list, off and empty by default, plus a fallback keyword
 * constant.
 */
package co.selnenia.blisskeyboard.services.clientconfiguration.model

data class UnsplashConfiguration(
    val active: Boolean = false,
    val keywords: List<String> = emptyList()
) {
    companion object {
        const val FALLBACK_KEYWORD = "mountains"
    }
}
