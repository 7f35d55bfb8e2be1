/*
 * Starts a fire-and-forget prefetch of template themes. The work is launched in the application
 * scope on the IO dispatcher, so invoke returns at once and the load outlives the caller. The
 * result is only counted in a log.
 */
package co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class PrefetchTemplateThemesUseCase(
    private val webPagesRepository: WebPagesRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val applicationScope: CoroutineScope
) {
    operator fun invoke() {
        applicationScope.launch(ioDispatcher) {
            // A Timber tag applies only to the next log call, so it is set again before each
            // message.
            Timber.tag("templateThemes")
            Timber.d("Starting to prefetch template themes")
            val templates = webPagesRepository.loadTemplateThemes()
            Timber.tag("templateThemes")
            Timber.d("Prefetched template themes completed with ${templates.size} themes")
        }
    }
}
