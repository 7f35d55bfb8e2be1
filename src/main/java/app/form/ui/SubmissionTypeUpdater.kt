/*
 * Sets submissionType to the chosen type through the view model's updateFormSettings copy lambda.
 */
package app.form.ui

import app.form.presentation.SubmissionType

class SubmissionTypeUpdater(
    private val owner: FormFragment
) : (SubmissionType) -> Unit {
    override fun invoke(type: SubmissionType) {
        owner.viewModel.updateFormSettings { it.copy(submissionType = type) }
    }
}
