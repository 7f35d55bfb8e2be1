/*
 * Holds the editing state of one form and turns each user edit into a new immutable snapshot in
 * uiState, which the screens observe through uiStateFlow. setArguments starts the work by
 * recording the board and ids and launching two coroutines in viewModelScope. syncFormIntegration
 * fetches the integration status with up to three attempts, and runs again when the settings
 * screen is opened after a failed load. Field edits go through updateFields or updateFieldAt,
 * which copy the list, apply the change and write back a new form; settings edits go through
 * updateFormSettings. formState holds the settings baseline that fillDefaults compares against
 * when the form is handed back, and most edits also log an analytics event carrying the current
 * ids.
 */
package app.form.ui

import analytics2.AnalyticsHelper
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.GoogleSheetsIntegrationClickEvent
import app.analytics2.toEvent
import app.analytics4.FormEditStateEvent
import app.analytics4.AddFormFieldClickEvent
import app.analytics4.AddFormItemEvent
import app.analytics4.FormFieldOptionAddedEvent
import app.analytics4.FormFieldOptionDeletedEvent
import app.analytics4.FormFieldOptionTypeChangeEvent
import app.analytics4.MissingInfoDialogViewEvent
import app.content.sync.ContentSource
import app.data.firestore.DocumentStore
import app.data.user.UserRepository
import app.form.presentation.CreateFormViewState
import app.form.presentation.DialogDestination
import app.form.presentation.FormFieldPresentationModel
import app.form.presentation.FormPresentationModel
import app.form.presentation.FormSettingsPresentationModel
import app.form.presentation.FormStyle
import app.form.presentation.LoadState
import app.form.presentation.Screen
import app.form.presentation.SubmissionType
import app.content.repository.ContentRepository
import co.selnenia.blisskeyboard.data.models.content.Form
import co.selnenia.blisskeyboard.data.models.content.FormFieldType
import co.selnenia.blisskeyboard.data.models.content.FormIntegrationStatus
import co.selnenia.blisskeyboard.data.models.content.SpreadsheetUrlState
import co.selnenia.blisskeyboard.data.repository.user.model.isSubscribed
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import prefs.PrefsRepository

class FormViewModel(
    val actionResolver: ContentSource,
    private val featureFlagRepository: DocumentStore,
    private val prefsRepository: PrefsRepository,
    private val contentRepository: ContentRepository,
    private val firebaseAuth: FirebaseAuth,
    val userRepository: UserRepository
) : ViewModel() {
    var hasSeenIntro = false
    var isSettingsMode = false
    /**
     * Default content for a new form: the name, phone and email fields are required, the message
     * field is optional, and the settings start with an empty response email and a Sheets URL
     * marked valid. It seeds uiState, and after syncFormIntegration it also holds the loaded
     * settings.
     */
    var formState: FormPresentationModel = FormPresentationModel(
        isAdvancedForm = false,
        connectToGoogleSheetAllowed = true,
        connectToPaypalAllowed = true,
        title = "",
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
            SubmissionType.Response
        )
    )

    /**
     * Set only by setArguments. Reading it before that throws, and onNavigationScreenChanged reads
     * it.
     */
    lateinit var boardUid: String

    /**
     * setArguments stores its folderId argument here and its formUid argument in integrationKey.
     * Both values are passed to syncFormIntegration and to the field analytics events.
     */
    var formUid: String? = null

    var integrationKey: String? = null

    /** True while the editor holds a form that was not saved before; such a form can't be deleted. */
    var isNewForm = true

    /**
     * Single source of truth for the screen. It starts in the loading state on the fields screen
     * with no dialog. Writers use update, whose lambda can run again if another write lands first,
     * so the lambdas here only build a new copy from the value they are given.
     */
    val uiState = MutableStateFlow(
        CreateFormViewState(
            formSettingsState = LoadState.LoadingState.INSTANCE,
            form = formState,
            formNavigationScreen = Screen.FieldsScreen.INSTANCE,
            formNavigationDialog = DialogDestination.NoDialog.INSTANCE
        )
    )

    val uiStateFlow = uiState.asStateFlow()


    /**
     * Takes the screen's arguments: the board, the page (folder) and the form item being edited,
     * or none for a new form. openSettings opens the settings screen first.
     */
    fun setArguments(boardUid: String, folderId: String?, formUid: String?, form: Form?, openSettings: Boolean) {
        this.boardUid = boardUid
        this.formUid = folderId
        this.integrationKey = formUid
        isNewForm = form == null
        // setArguments must run before anything that reads boardUid. Both coroutines are launched
        // together, so neither waits for the other, and viewModelScope cancels both when the
        // ViewModel is cleared.
        viewModelScope.launch { AdvancedFormStateSubscriber(this@FormViewModel).subscribe() }
        viewModelScope.launch {
            loadFormCoroutine(form, this@FormViewModel, boardUid, folderId, formUid, openSettings)
        }
    }

    fun logAuthorizationChanged(previous: Boolean) {
        // The event carries the isGoogleAuthorized value now in uiState together with previous,
        // the value the caller passes as the one before.
        AnalyticsHelper.logAnalyticsEvent(
            GoogleSheetsIntegrationClickEvent(
                false,
                uiState.value.form.formSettings.isGoogleAuthorized,
                previous
            ),
            false
        )
    }

    fun onNavigationScreenChanged(screen: Screen) {
        var loadState = uiState.value.formSettingsState
        // Opening settings after the fetch ended in ErrorState shows loading again and restarts
        // syncFormIntegration. From any other state, the load state is kept as it is.
        if (screen == Screen.SettingsScreen.INSTANCE && uiState.value.formSettingsState == LoadState.ErrorState.INSTANCE) {
            loadState = LoadState.LoadingState.INSTANCE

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

        // Logged after the update so that logScreenView reads the new screen.
        logScreenView()
    }

    fun setRedirectUrl(redirectUrl: String) {
        // An equal URL leaves the state untouched.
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
        // Updates only the local state: Sheets is marked as authorized and the URL becomes
        // FORM_SPREADSHEET_URL. Success is then recorded in analytics.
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
        AnalyticsHelper.logEventLocal("app_google_sheets_integration_success".toEvent())
        AnalyticsHelper.setGoogleSheetsIntegrated(true)
    }

    /** Shows the form's settings as loading while a link opens (true), or as loaded (false). */
    fun setLoading(loading: Boolean) {
        uiState.update {
            it.copy(formSettingsState = if (loading) LoadState.LoadingState.INSTANCE else LoadState.SuccessState.INSTANCE)
        }
    }

    fun stopLoading() = setLoading(false)

    private fun logScreenView() {
        // The event name and missingInfo depend on the current screen. On the settings screen
        // missingInfo is isSettingsMode; elsewhere it is null.
        val navigationScreen = uiState.value.formNavigationScreen
        AnalyticsHelper.logAnalyticsEvent(
            FormEditStateEvent(
                eventName = when (navigationScreen) {
                    Screen.SettingsScreen.INSTANCE -> "app_form_settings_screen_view"
                    else -> "app_form_edit_screen_view"
                },
                isNew = isNewForm,
                missingInfo = if (navigationScreen == Screen.SettingsScreen.INSTANCE) isSettingsMode else null
            ),
            false
        )
    }

    suspend fun syncFormIntegration(boardUid: String, formUid: String?, integrationKey: String?) {
        // Makes up to three requests, waiting 1000, 2000 and 3000 ms after the first, second and
        // third failure. The wait also follows the last failure, so a full failure returns about 6
        // s after the start, with ErrorState already set after the third request. A Result ends
        // the loop at once.
        for (i in 0..2) {
            val integrationData = contentRepository.getFormIntegrationStatus(boardUid, formUid, integrationKey)
            val isFetchingSuccessful = integrationData is FormIntegrationStatus.Result
            if (isFetchingSuccessful) {
                val spreadsheetUrl = integrationData.spreadsheetUrl
                val email = integrationData.email

                // When the status has no email, this falls back to the signed-in user's email,
                // then to an empty string.
                val responseEmail = if (email.isNullOrEmpty()) {
                    firebaseAuth.currentUser?.email.orEmpty()
                } else {
                    integrationData.email
                }

                // The Sheets URL counts as valid when there is none or the server reports it as
                // Found. For example, a non-empty URL with any other status is shown as invalid.
                uiState.update {
                    it.copy(
                        formSettingsState = LoadState.SuccessState.INSTANCE,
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

                // Copies the loaded settings into formState, so fillDefaults compares the response
                // email against the loaded one rather than the empty default.
                formState = formState.copy(formSettings = uiState.value.form.formSettings)
                AnalyticsHelper.setGoogleSheetsIntegrated(integrationData.isGoogleAuthorized)
                return
            }

            if (i == 2) {
                uiState.update {
                    it.copy(
                        formSettingsState = LoadState.ErrorState.INSTANCE
                    )
                }
            }
            val waitTimeMillis = (i + 1) * 1000L
            delay(timeMillis = waitTimeMillis)
        }
    }

    /**
     * Every field whose id equals field.id is replaced by modifier's result, and the rest keep
     * their place. If no field matches, the list is unchanged.
     */
    fun updateField(field: FormFieldPresentationModel, modifier: (FormFieldPresentationModel) -> FormFieldPresentationModel) {
        uiState.update { state ->
            val updatedFields = state.form.fields.map { currentField ->
                if (currentField.id == field.id) {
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

    fun updateFormSettings(action: (FormSettingsPresentationModel) -> FormSettingsPresentationModel) {
        uiState.update { it.copy(form = it.form.copy(formSettings = action(it.form.formSettings))) }
    }

    /**
     * The action edits a fresh mutable copy of the list on each run, so a retried update starts
     * again from the current fields.
     */
    private fun updateFields(action: (MutableList<FormFieldPresentationModel>) -> Unit) {
        uiState.update { state ->
            val fields = state.form.fields.toMutableList()
            action(fields)
            state.copy(form = state.form.copy(fields = fields))
        }
    }

    private fun updateFieldAt(position: Int, action: (FormFieldPresentationModel) -> FormFieldPresentationModel) {
        // An index outside the list is ignored.
        updateFields { fields -> if (position in fields.indices) fields[position] = action(fields[position]) }
    }

    fun onTitleChanged(title: String) {
        uiState.update { it.copy(form = it.form.copy(title = title)) }
    }

    fun onFieldsOrderChanged(from: Int, to: Int) {
        // Moves the field so it ends at index to. For [a, b, c, d], moving from 0 to 2 removes a
        // to give [b, c, d], then inserts it at 2 to give [b, c, a, d]. Both indices are checked
        // before the removal, and to stays valid after it because the list then has one fewer
        // item.
        updateFields { fields ->
            if (from in fields.indices && to in fields.indices) fields.add(to, fields.removeAt(from))
        }
    }

    fun onFieldLabelChanged(position: Int, label: String) {
        updateFieldAt(position) { it.copy(label = label) }
    }

    /** The check box of a field is its required flag. */
    fun onCheckedChanged(position: Int, isChecked: Boolean) {
        updateFieldAt(position) { it.copy(isRequired = isChecked) }
    }

    fun onDeleteField(position: Int) {
        updateFields { fields -> if (position in fields.indices) fields.removeAt(position) }
    }

    fun onFieldOptionTypeChange(position: Int, optionType: FormStyle) {
        // The event flag is true only when the new style is FormStyle.StyleA.
        updateFieldAt(position, ChoiceModeSetter(optionType))
        AnalyticsHelper.logAnalyticsEvent(
            FormFieldOptionTypeChangeEvent(integrationKey, formUid, optionType == FormStyle.StyleA),
            false
        )
    }

    fun onAddNewOption(position: Int) {
        // Appends an empty option, then logs the new count read back from the state, so a field
        // with two options logs 3. A position with no field logs nothing.
        updateFieldAt(position) { it.copy(options = it.options + "") }
        val count = uiState.value.form.fields.getOrNull(position)?.options?.size ?: return
        AnalyticsHelper.logAnalyticsEvent(FormFieldOptionAddedEvent(count, integrationKey, formUid), false)
    }

    fun onOptionValueChanged(position: Int, optionIndex: Int, option: String) {
        updateFieldAt(position) { field ->
            if (optionIndex in field.options.indices) {
                field.copy(options = field.options.toMutableList().also { it[optionIndex] = option })
            } else {
                field
            }
        }
    }

    fun onOptionDeleted(fieldPosition: Int, optionPosition: Int) {
        updateFieldAt(fieldPosition) { field ->
            if (optionPosition in field.options.indices) {
                field.copy(options = field.options.toMutableList().also { it.removeAt(optionPosition) })
            } else {
                field
            }
        }
        // Logged even when the option index was out of range. The event takes the one-based
        // position, so deleting the first option logs 1.
        AnalyticsHelper.logAnalyticsEvent(FormFieldOptionDeletedEvent(optionPosition + 1, integrationKey, formUid), false)
    }

    fun onAddFieldClicked() {
        AnalyticsHelper.logAnalyticsEvent(AddFormFieldClickEvent(integrationKey, formUid), false)
    }

    /** Adds a field of the chosen type at the end; a choice field starts with the given first option. */
    fun onNewFieldAdded(fieldType: FormFieldType, firstOption: String?) {
        // Only MULTIPLE_CHOICE fields get options. A null firstOption gives an empty list, and
        // other types ignore firstOption.
        val field = FormFieldPresentationModel(
            label = null,
            type = fieldType,
            isRequired = false,
            options = if (fieldType == FormFieldType.MULTIPLE_CHOICE) listOfNotNull(firstOption) else emptyList()
        )
        updateFields { fields -> fields.add(field) }
        AnalyticsHelper.logAnalyticsEvent(AddFormItemEvent(fieldType.analyticsValue, integrationKey, formUid), false)
    }

    /**
     * Each settings setter replaces one value through updateFormSettings and keeps the rest.
     */
    fun onActionChanged(action: String) = updateFormSettings { it.copy(action = action) }

    fun onResponseChanged(response: String) = updateFormSettings { it.copy(responseMessage = response) }

    fun onResponseEmailChanged(email: String) = updateFormSettings { it.copy(responseEmail = email) }

    fun onSubmissionTypeChanged(type: SubmissionType) = updateFormSettings { it.copy(submissionType = type) }

    /**
     * Surrounding spaces are trimmed before matching, so an email with leading or trailing spaces
     * still passes, though the stored value keeps them.
     */
    fun isEmailValid(): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(uiState.value.form.formSettings.responseEmail.trim()).matches()

    fun isRedirectUrlValid(url: String): Boolean = Patterns.WEB_URL.matcher(url.trim()).matches()

    /**
     * False when there is no user, as well as when the user is not subscribed.
     */
    fun isPremium(): Boolean = userRepository.user?.isSubscribed() == true

    fun logMissingInfoDialogShown() {
        val settings = uiState.value.form.formSettings
        AnalyticsHelper.logAnalyticsEvent(
            MissingInfoDialogViewEvent("form", false, settings.responseEmail.isBlank(), !settings.isGoogleAuthorized),
            false
        )
    }

    /**
     * Before the form is handed back: an empty button label or response message takes the given
     * default, and each blank option of a choice field the label for its position.
     */
    fun fillDefaults(defaultAction: String, defaultResponse: String, optionLabel: (Int) -> String) {
        uiState.update { state ->
            val form = state.form
            // Only null or empty values take a default, so a label made of spaces is kept. Options
            // use ifBlank instead, so a whitespace-only option is replaced.
            val settings = form.formSettings.copy(
                action = form.formSettings.action.takeUnless { it.isNullOrEmpty() } ?: defaultAction,
                responseMessage = form.formSettings.responseMessage.takeUnless { it.isNullOrEmpty() } ?: defaultResponse
            )
            val fields = form.fields.map { field ->
                if (field.type == FormFieldType.MULTIPLE_CHOICE) {
                    // optionLabel gets the zero-based index: [Yes, " ", ""] becomes [Yes,
                    // optionLabel(1), optionLabel(2)].
                    field.copy(options = field.options.mapIndexed { index, option -> option.ifBlank { optionLabel(index) } })
                } else {
                    field
                }
            }
            state.copy(form = form.copy(fields = fields, formSettings = settings))
        }
        // The change is judged against formState, which syncFormIntegration sets to the loaded
        // settings. Editing the email and then typing back the loaded value logs nothing.
        if (uiState.value.form.formSettings.responseEmail != formState.formSettings.responseEmail) {
            AnalyticsHelper.logAnalyticsEvent("app_form_responses_email_changed".toEvent(), false)
        }
    }

    private companion object {
        /**
         * Written to googleSheetsUrl by onIntegrationSuccess.
         */
        const val FORM_SPREADSHEET_URL = "default"

    }
}
