/*
 * Zero-argument callback for the education banner. It casts `target` according to `kind` and
 * either clears a Boolean state or works through MainFragment's view model.
 */
package app.boardmenu

import androidx.compose.runtime.MutableState
import analytics2.AnalyticsHelper
import app.analytics2.AnalyticsEvent as NamedEvent
import app.boards.main.MainFragment

/**
 * kind 0 hides the banner state; any other kind logs the banner click and calls createPage.
 */
class EducationBannerAction(val target: Any, val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val state = target as MutableState<Boolean>
                state.value = false
            }

            else -> {
                val fragment = target as MainFragment
                val viewModel = fragment.mainViewModel

                // The click is logged before createPage runs, so it is recorded even if page
                // creation fails.
                AnalyticsHelper.instance.logAnalyticsEvent(
                    NamedEvent("app_home_pages_education_banner_click"),
                    externalTracking = false
                )

                // The page is created with empty strings for both arguments.
                viewModel.createPage("", "")
            }
        }
    }
}
