package accent

/** The accent colour set that ThemeProvider hands down to the screens inside it. */
object AccentColors
