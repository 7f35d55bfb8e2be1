/*
 * Fragment-result listener that toggles whether the host's root router is visible.
 */
package app.boards.main

import android.os.Bundle

class RootRouterVisibilityListener(
    private val host: MainFragment,
) : Function2<String, Bundle, Unit> {
    override fun invoke(
        requestKey: String,
        bundle: Bundle,
    ) {
        // Defaults to true, so a bundle without show keeps the router visible.
        val visible = bundle.getBoolean("show", true)
        if (visible) {
            host.rootRouter.show()
        } else {
            host.rootRouter.hide()
        }
    }
}
