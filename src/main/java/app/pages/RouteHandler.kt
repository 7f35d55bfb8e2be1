/*
 * Opens each URL it is given, unchanged, through the fragment's router.
 */
package app.pages

internal class RouteHandler(
    private val fragment: PageFragment
) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.router.openUrl(url)
    }
}
