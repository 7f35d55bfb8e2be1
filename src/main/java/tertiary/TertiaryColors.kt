package tertiary

/** The tertiary colour set that ThemeProvider hands down to the screens inside it. */
object TertiaryColors
