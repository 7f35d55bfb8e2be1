/*
 * Returns a copy of form settings whose responseMessage falls back to the given label when it is
 * null or empty; a whitespace-only message is kept.
 */
package checkout

import app.form.presentation.FormSettingsPresentationModel

internal class OptionDefaultLabeler(private val defaultLabel: String) :
    (FormSettingsPresentationModel) -> FormSettingsPresentationModel {
    override fun invoke(formSettings: FormSettingsPresentationModel): FormSettingsPresentationModel {
        return formSettings.copy(
            responseMessage = formSettings.responseMessage?.takeIf { it.isNotEmpty() } ?: defaultLabel
        )
    }
}
