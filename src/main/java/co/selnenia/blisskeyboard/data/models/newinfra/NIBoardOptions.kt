/*
 * Holds a board's permission flags and builds them from a loosely typed map, such as parsed JSON,
 * whose values may be missing or mistyped.
 */
package co.selnenia.blisskeyboard.data.models.newinfra

/**
 * These constructor defaults are used when the map is null, but fromMap falls back to true for
 * formsAllowed and checkoutAllowed when their key is absent, while the constructor defaults them
 * to false.
 */
data class NIBoardOptions(
    val copyAllowed: Boolean = true,
    val shareFolderAllowed: Boolean = true,
    val isSponsored: Boolean = false,
    val writeAllowed: Boolean = false,
    val formsAllowed: Boolean = false,
    val checkoutAllowed: Boolean = false
) {
    companion object Factory {
        // Each flag may arrive as a Boolean or as a "true"/"false" string.
        // isSponsored is read from the "notCountedTowardsLimit" key.
        fun fromMap(map: Map<String, Any?>?): NIBoardOptions {
            // toBooleanStrictOrNull accepts only exact lowercase "true" or "false", so "TRUE" or a
            // number falls to the default; for example, copyAllowed = "no" yields true.
            return if (map != null) NIBoardOptions(
                (map["copyAllowed"] as? Boolean)
                    ?: (map["copyAllowed"] as? String)?.toBooleanStrictOrNull() ?: true,
                (map["shareFolderAllowed"] as? Boolean)
                    ?: (map["shareFolderAllowed"] as? String)?.toBooleanStrictOrNull() ?: true,
                (map["notCountedTowardsLimit"] as? Boolean)
                    ?: (map["notCountedTowardsLimit"] as? String)?.toBooleanStrictOrNull() ?: false,
                (map["writeAllowed"] as? Boolean)
                    ?: (map["writeAllowed"] as? String)?.toBooleanStrictOrNull() ?: false,
                (map["formsAllowed"] as? Boolean)
                    ?: (map["formsAllowed"] as? String)?.toBooleanStrictOrNull() ?: true,
                (map["checkoutAllowed"] as? Boolean)
                    ?: (map["checkoutAllowed"] as? String)?.toBooleanStrictOrNull() ?: true
            ) else return NIBoardOptions()
        }
    }
}
