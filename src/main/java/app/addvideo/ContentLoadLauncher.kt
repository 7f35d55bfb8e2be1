package app.addvideo

import app.pages.PagesViewModel
import app.view.bounds.ActionCallback
import ih.i_2
import nh.f_2
import W.w0_2

/**
 * Each call starts a new load for the given link. Earlier loads are not cancelled here.
 */
class ContentLoadLauncher(
    private val scope: f_2,
    private val repository: ActionCallback,
    private val settings: PagesViewModel,
    private val query: w0_2<String>,
    private val loading: w0_2<Boolean>
) : Function1<String, Unit> {
    override fun invoke(link: String) {
        i_2.b(
            scope,
            null,
            Components.LoadContentCoroutine(link, repository, settings, query, loading),
            3
        )
    }
}
