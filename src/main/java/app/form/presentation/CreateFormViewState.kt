/*
 * Immutable snapshot holding the settings load state, the form data and the current navigation
 * targets.
 */
package app.form.presentation

data class CreateFormViewState(
    val formSettingsState: LoadState,
    val form: FormPresentationModel,
    val formNavigationScreen: Screen,
    val formNavigationDialog: DialogDestination,
) {
}
