/*
 * Copies a loaded form into the view model's UI state and then syncs its integration. When a form
 * is given, one update of uiState maps its title, settings and fields into presentation models.
 * After that, formState gets a copy of the resulting form, and isSettingsMode is set from
 * hasMissingInfo. syncFormIntegration runs in every case, including when form is null.
 */
package app.form.ui

import co.selnenia.blisskeyboard.data.models.content.Form
import co.selnenia.blisskeyboard.data.models.content.FormFieldType
import co.selnenia.blisskeyboard.data.models.content.hasMissingInfo
import app.form.presentation.FormFieldPresentationModel
import app.form.presentation.FormStyle
import app.form.presentation.LoadState
import app.form.presentation.Screen
import app.form.presentation.SubmissionType
import app.video.LinkDetector
import app.video.CacheKeys
import kotlinx.coroutines.flow.update

suspend fun loadFormCoroutine(
    form: Form?,
    viewModel: FormViewModel,
    boardUid: String,
    folderId: String?,
    formId: String?,
    readOnly: Boolean
) {
    if (form != null) {
        viewModel.uiState.update { state ->
            val formModel = form

            // A null response is checked as an empty string. For a link, the view model receives
            // an https form of it, while redirectUrl in the settings keeps the raw response and
            // responseMessage stays null.
            val isLinkResponse = LinkDetector.isLink(formModel.response ?: "")
            if (isLinkResponse) viewModel.setRedirectUrl(LinkDetector.withHttps(formModel.response ?: ""))

            state.copy(
                form = state.form.copy(
                    title = formModel.title ?: "",
                    formSettings = state.form.formSettings.copy(
                        action = formModel.action?.takeIf { it.isNotEmpty() },
                        responseMessage = if (isLinkResponse) null else formModel.response.takeIf { !it.isNullOrEmpty() },
                        redirectUrl = if (isLinkResponse) formModel.response ?: "" else "",
                        encryptedGoogleSheetsUrl = formModel.encryptedSpreadsheetUrl,
                        encryptedEmail = formModel.encryptedEmail,
                        submissionType = if (isLinkResponse) SubmissionType.RedirectUrl else SubmissionType.Response
                    ),
                    fields = formModel.fields.map { fieldModel ->
                        FormFieldPresentationModel(
                            id = fieldModel.id ?: CacheKeys.randomString(14),
                            label = fieldModel.label,
                            type = fieldModel.type,
                            isRequired = fieldModel.required
                        ).let { model ->
                            if (fieldModel.type == FormFieldType.MULTIPLE_CHOICE) {
                                // isMultiple picks StyleA and otherwise StyleB, and null choices
                                // become an empty list. Fields without an id get
                                // CacheKeys.randomString(14), and other field types keep the
                                // model's default options.
                                model.copy(
                                    optionType = if (fieldModel.isMultiple) FormStyle.StyleA else FormStyle.StyleB,
                                    options = fieldModel.choices ?: listOf()
                                )
                            } else {
                                model
                            }
                        }
                    }
                ),
                formSettingsState = LoadState.LoadingState.INSTANCE,
                formNavigationScreen = if (readOnly) Screen.SettingsScreen.INSTANCE else Screen.FieldsScreen.INSTANCE
            )
        }
        // This runs after the update, so it copies the mapped form rather than the previous state.
        viewModel.formState = viewModel.uiState.value.form.copy()
        viewModel.isSettingsMode = form.hasMissingInfo()
    }
    viewModel.syncFormIntegration(boardUid, folderId, formId)
}
