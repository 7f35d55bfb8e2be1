package secondary

/** The secondary colour set that ThemeProvider hands down to the screens inside it. */
object SecondaryColors
