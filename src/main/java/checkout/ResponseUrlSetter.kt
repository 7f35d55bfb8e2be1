/*
 * Returns a copy of the form settings whose redirectUrl is replaced by the URL given at
 * construction.
 */
package checkout

import app.form.presentation.FormSettingsPresentationModel

class ResponseUrlSetter(private val url: String) : (FormSettingsPresentationModel) -> FormSettingsPresentationModel {
    override fun invoke(p1: FormSettingsPresentationModel): FormSettingsPresentationModel {
        return p1.copy(redirectUrl = this.url)
    }
}
