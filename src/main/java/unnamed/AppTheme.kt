package unnamed

/** The app's Compose theme values, by kind: `AppTheme.typography` is the app's text styles. */
object AppTheme {
    val typography = Typography
}
