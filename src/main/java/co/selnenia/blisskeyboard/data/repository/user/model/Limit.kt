/*
 * Holds a plan's limits: two fields are typed Int, while the other five take a value of any type
 * and are read through getters that convert it to Int or null.
 */
package co.selnenia.blisskeyboard.data.repository.user.model

private const val UNLIMITED_IDENTIFIER = "unlimited"

data class Limit(
    val contentRestrictions: Int? = null,
    val saveImages: Int? = null,
    val messages: Any? = null,
    val boards: Any? = null,
    val shares: Any? = null,
    val audios: Any? = null,
    val videos: Any? = null,
) {
    /**
     * Turns "unlimited" into Int.MAX_VALUE and a Long into Int with toInt, which keeps only the
     * low 32 bits when the value is out of Int range; null and any other type, including Int, give
     * null.
     */
    private fun extractLimitValue(tempValue: Any?): Int? {
        return when (tempValue) {
            UNLIMITED_IDENTIFIER -> Int.MAX_VALUE
            is Long -> tempValue.toInt()
            else -> null
        }
    }

    val messageLimit: Int?
        get() = extractLimitValue(messages)

    val boardLimit: Int?
        get() = extractLimitValue(boards)

    val shareLimit: Int?
        get() = extractLimitValue(shares)

    val audioLimit: Int?
        get() = extractLimitValue(audios)

    val videoLimit: Int?
        get() = extractLimitValue(videos)
}
