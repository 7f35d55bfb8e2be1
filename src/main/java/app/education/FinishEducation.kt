/*
 * Callable that ends the education flow: it marks the dismissal as tracked, logs a finish event
 * carrying the shown count for the fragment's uuid, then dismisses.
 */
package app.education

import analytics2.AnalyticsHelper
import app.analytics2.SlideEvent

class FinishEducation(private val viewModel: BottomEducationFragment) : (() -> Unit) {
    override fun invoke() {
        viewModel.dismissTracked = true
        AnalyticsHelper.logAnalyticsEvent(
            SlideEvent(
                "app_page_education_finish",
                instance = viewModel.prefsRepository.getPagesEducationDialogShownCount(viewModel.uuid),
            ), false
        )
        viewModel.dismiss()
    }
}
