/*
 * Returns a copy of the form settings marked Google-authorized, with googleSheetsUrl set to the
 * string "default"; other fields are kept.
 */
package checkout

import app.form.presentation.FormSettingsPresentationModel

class ResetFolderEmojiLambda : Function1<FormSettingsPresentationModel, FormSettingsPresentationModel> {
    override fun invoke(settings: FormSettingsPresentationModel): FormSettingsPresentationModel {
        return settings.copy(
            isGoogleAuthorized = true,
            googleSheetsUrl = "default"
        )
    }
}
