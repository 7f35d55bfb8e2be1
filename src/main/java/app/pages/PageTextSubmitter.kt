package app.pages

import R.t3_2
import androidx.compose.runtime.MutableState
import ih.K_2

internal class PageTextSubmitter(
    private val context: t3_2,
    private val stateHolder: MutableState<String>,
    private val scope: K_2,
    private val pageActions: PagesFragment,
    private val viewModel: PagesViewModel
) : (String, String?) -> Unit {

    /**
     * Builds the headline update here but does not run it; requireNameThen receives it as the
     * follow-up action.
     */
    override fun invoke(text: String, value2: String?) {
        val headlineUpdater = HeadlineUpdater(value2, viewModel, text, stateHolder)

        pageActions.requireNameThen(
            viewModel, scope, context, headlineUpdater
        )
    }
}
