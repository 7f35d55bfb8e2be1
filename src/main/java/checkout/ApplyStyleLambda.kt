/*
 * A Function1 that returns a copy of the form settings with submissionType set to the style given
 * at construction; all other fields stay as they were.
 */
package checkout

import app.form.presentation.FormSettingsPresentationModel
import app.form.presentation.SubmissionType

class ApplyStyleLambda(private val style: SubmissionType) : Function1<FormSettingsPresentationModel, FormSettingsPresentationModel> {
    override fun invoke(settings: FormSettingsPresentationModel): FormSettingsPresentationModel =
        settings.copy(
            submissionType = style,
        )
}
