/*
 * Turns a link callback into a load request. Each call builds a new
 * Components.LoadContentCoroutine from the link, the repository, the view model and the query and
 * loading states, then passes it to BuildersKt.b with scope, null and 3.
 */
package app.addvideo

import app.pages.PagesViewModel
import app.view.bounds.ActionCallback
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineScope

class ContentLoadLauncher(
    private val scope: CoroutineScope,
    private val repository: ActionCallback,
    private val settings: PagesViewModel,
    private val query: MutableState<String>,
    private val loading: MutableState<Boolean>
) : Function1<String, Unit> {
    override fun invoke(link: String) {
        BuildersKt.b(
            scope,
            null,
            Components.LoadContentCoroutine(link, repository, settings, query, loading),
            3
        )
    }
}
