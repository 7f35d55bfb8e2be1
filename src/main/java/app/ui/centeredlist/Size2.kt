package app.ui.centeredlist

/** A width and a height in pixels. */
data class Size2(val width: Int, val height: Int)
