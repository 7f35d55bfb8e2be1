package app.header

/** The shadow under a scrolled list's header: [elevation] in dp and the shadow's [alpha]. */
data class HeaderShadow(val elevation: Int, val alpha: Float)
