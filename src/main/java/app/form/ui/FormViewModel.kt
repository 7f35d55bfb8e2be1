package app.form.ui

import analytics2.AnalyticsHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.GoogleSheetsIntegrationClickEvent
import app.analytics2.toEvent
import app.analytics4.FormEditStateEvent
import app.content.repository.ContentRepository
import app.content.sync.ContentSource
import app.data.firestore.DocumentStore
import app.data.user.UserRepository
import app.form.presentation.CreateFormViewState
import app.form.presentation.DialogDestination
import app.form.presentation.FormFieldPresentationModel
import app.form.presentation.FormPresentationModel
import app.form.presentation.FormSettingsPresentationModel
import app.form.presentation.LoadState
import app.form.presentation.Screen
import app.form.presentation.SubmissionType
import app.prefs.PrefsRepository
import co.selnenia.blisskeyboard.data.models.content.FormFieldType
import co.selnenia.blisskeyboard.data.models.content.FormIntegrationStatus
import co.selnenia.blisskeyboard.data.models.content.SpreadsheetUrlState
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FormViewModel(
    private val actionResolver: ContentSource,
    private val featureFlagRepository: DocumentStore,
    private val prefsRepository: PrefsRepository,
    private val contentRepository: ContentRepository,
    private val firebaseAuth: FirebaseAuth,
    private val userRepository: UserRepository
) : ViewModel() {
    var hasSeenIntro = false
    var isSettingsMode = false
    /**
     * Starting form: name, phone and email required, message optional, with empty settings until a
     * sync succeeds.
     */
    private var formState: FormPresentationModel = FormPresentationModel(
        isEdit = false,
        isExpanded = true,
        canIntegrateSheets = true,
        repliesPerDay = "",
        fields = arrayListOf(
            FormFieldPresentationModel(
                id = "name",
                label = null,
                type = FormFieldType.NAME,
                isRequired = true
            ),
            FormFieldPresentationModel(
                id = "phone",
                label = null,
                type = FormFieldType.PHONE,
                isRequired = true
            ),
            FormFieldPresentationModel(
                id = "email",
                label = null,
                type = FormFieldType.EMAIL,
                isRequired = true
            ),
            FormFieldPresentationModel(
                id = "message",
                label = null,
                type = FormFieldType.TEXT_AREA,
                isRequired = false
            )
        ),
        formSettings = FormSettingsPresentationModel(
            null,
            responseEmail = "",
            null,
            redirectUrl = null,
            isGoogleAuthorized = false,
            googleAuthorizationUrl = null,
            googleSheetsUrl = "",
            isGoogleSheetsUrlValid = true,
            null,
            null,
            SubmissionType.Default
        )
    )

    /**
     * Must be assigned before the settings screen can trigger a refetch, since the retry reads it.
     */
    lateinit var boardUid: String

    var formUid: String? = null

    var integrationKey: String? = null

    private val uiState = MutableStateFlow(
        CreateFormViewState(
            formSettingsState = LoadState.LoadingState,
            form = formState,
            formNavigationScreen = Screen.FieldsScreen,
            formNavigationDialog = DialogDestination.NoDialog
        )
    )

    val uiStateFlow = uiState.asStateFlow()


    fun logAuthorizationChanged(previous: Boolean) {
        AnalyticsHelper.logAnalyticsEvent(
            GoogleSheetsIntegrationClickEvent(
                isLinkClicked = false,
                isAuthorizationChecked = uiState.value.form.formSettings.isGoogleAuthorized,
                wasPrevIntegrationChecked = previous
            ),
            false
        )
    }

    fun onNavigationScreenChanged(screen: Screen) {
        var loadState = uiState.value.formSettingsState
        // Settings are refetched only when entering the settings screen after a failed load; the
        // loading state goes in the same update as the screen change, so the retry shows as
        // loading at once.
        if (screen == Screen.SettingsScreen && uiState.value.formSettingsState == LoadState.ErrorState) {
            loadState = LoadState.LoadingState

            viewModelScope.launch {
                syncFormIntegration(this@FormViewModel.boardUid, this@FormViewModel.formUid, this@FormViewModel.integrationKey)
            }
        }
        uiState.update {
            it.copy(
                formNavigationScreen = screen,
                formSettingsState = loadState
            )
        }

        // Runs after the update, so the event names the new screen.
        logScreenView()
    }

    fun setRedirectUrl(redirectUrl: String) {
        if (redirectUrl != uiState.value.form.formSettings.redirectUrl) {
            uiState.update {
                it.copy(
                    form = it.form.copy(
                        formSettings = it.form.formSettings.copy(
                            redirectUrl = redirectUrl
                        )
                    )
                )
            }
        }
    }

    fun setFormNavigationDialog(dialog: DialogDestination) {
        uiState.update {
            it.copy(
                formNavigationDialog = dialog
            )
        }
    }

    fun onIntegrationSuccess() {
        uiState.update {
            it.copy(
                form = it.form.copy(
                    formSettings = it.form.formSettings.copy(
                        isGoogleAuthorized = true,
                        googleSheetsUrl = FORM_SPREADSHEET_URL
                    )
                )
            )
        }
        AnalyticsHelper.logEventLocal(event = "app_google_sheets_integration_success".toEvent())
        AnalyticsHelper.setGoogleSheetsIntegrated(true)
    }

    private fun logScreenView() {
        val navigationScreen = uiState.value.formNavigationScreen
        AnalyticsHelper.logAnalyticsEvent(
            FormEditStateEvent(
                screenName = when (navigationScreen) {
                    Screen.FieldsScreen -> "app_form_edit_screen_view"
                    Screen.SettingsScreen -> "app_form_settings_screen_view"
                },
                isKeyboardIntroScreen = hasSeenIntro,
                hasAuthorizedIntegration = if (navigationScreen == Screen.SettingsScreen) isSettingsMode else null
            ),
            false
        )
    }

    /**
     * Makes up to three fetch attempts, waiting 1 s after the first failure and 2 s after the
     * second, so attempts start at about 0 s, 1 s and 3 s. Only a third failure sets ErrorState; a
     * success returns at once.
     */
    private suspend fun syncFormIntegration(boardUid: String, formUid: String?, integrationKey: String?) {
        for (i in 0..2) {
            val integrationData = contentRepository.fetchRemoteBoards(boardUid, formUid, integrationKey)
            val isFetchingSuccessful = integrationData is FormIntegrationStatus.Result
            if (isFetchingSuccessful) {
                val spreadsheetUrl = integrationData.spreadsheetUrl
                val email = integrationData.email

                // An empty or missing integration email falls back to the signed-in user's email,
                // or to an empty string when nobody is signed in.
                val responseEmail = if (email.isNullOrEmpty()) {
                    firebaseAuth.currentUser?.email.orEmpty()
                } else {
                    integrationData.email
                }

                uiState.update {
                    it.copy(
                        formSettingsState = LoadState.SuccessState,
                        form = it.form.copy(
                            formSettings = it.form.formSettings.copy(
                                responseEmail = responseEmail,
                                isGoogleAuthorized = integrationData.isGoogleAuthorized,
                                googleAuthorizationUrl = integrationData.googleAuthorizationUrl,
                                googleSheetsUrl = spreadsheetUrl ?: "",
                                isGoogleSheetsUrlValid = spreadsheetUrl.isNullOrEmpty() ||
                                        integrationData.spreadsheetUrlStatus == SpreadsheetUrlState.Found
                            )
                        )
                    )
                }

                // Only the settings are copied back; formState otherwise keeps its initial fields.
                formState = formState.copy(formSettings = uiState.value.form.formSettings)
                AnalyticsHelper.setGoogleSheetsIntegrated(integrationData.isGoogleAuthorized)
                return
            }

            if (i == 2) {
                uiState.update {
                    it.copy(
                        formSettingsState = LoadState.ErrorState
                    )
                }
            }
            val waitTimeMillis = (i + 1) * 1000L
            delay(timeMillis = waitTimeMillis)
        }
    }

    /**
     * Fields are matched by id, not equality, so a stale copy of a field still updates the stored
     * one; an id not in the list changes nothing.
     */
    fun updateField(field: FormFieldPresentationModel, modifier: (FormFieldPresentationModel) -> FormFieldPresentationModel) {
        uiState.update { state ->
            val updatedFields = state.form.fields.map { currentField ->
                if (currentField.id == field.id) {
                    // The modifier gets the stored field rather than the passed one, so it builds
                    // on the latest edits. update may run this block more than once under
                    // contention, so the modifier should have no side effects.
                    modifier(currentField)
                } else {
                    currentField
                }
            }
            state.copy(
                form = state.form.copy(fields = updatedFields)
            )
        }
    }

    private companion object {
        const val FORM_SPREADSHEET_URL = "default"

    }
}
