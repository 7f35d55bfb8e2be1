package app.effects

/** The emoji shown in the board editor's header, or the placeholder when there is none. */
data class BoardDetailsData(
    val emoji: String? = null,
    val placeholder: String? = "\ud83c\udf36",
)
