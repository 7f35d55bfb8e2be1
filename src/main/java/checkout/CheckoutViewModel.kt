/*
 * Holds the editable state of a checkout form in one MutableStateFlow that the screen observes
 * through uiStateFlow: its products, extra customer fields, response settings and payment
 * settings. Every editing method builds new immutable copies of the nested presentation models
 * inside uiState.update, which may run its lambda again when another writer changes the state
 * first. init must be called before anything else, because it sets the identifiers later passed to
 * repositories and analytics and starts two coroutines in viewModelScope. Price-like text is
 * checked and reformatted through a US-locale NumberFormat limited to two fraction digits. The
 * settings screen's integration status is loaded by pollIntegrationStatus, which retries with
 * growing delays.
 */
package checkout

import analytics2.AnalyticsHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.GoogleSheetsIntegrationClickEvent
import android.content.Context
import android.util.Patterns
import app.analytics4.AddFormFieldClickEvent
import app.analytics4.AddFormItemEvent
import app.analytics4.FormFieldOptionAddedEvent
import app.analytics4.FormFieldOptionDeletedEvent
import app.analytics4.FormFieldOptionTypeChangeEvent
import app.analytics4.MissingInfoDialogViewEvent
import app.content.sync.ContentSource
import app.data.firestore.DocumentStore
import app.data.user.UserRepository
import app.analytics4.FormEditStateEvent
import app.form.presentation.FormFieldPresentationModel
import app.form.presentation.FormSettingsPresentationModel
import app.form.presentation.FormStyle
import app.form.ui.ChoiceModeSetter
import app.form.presentation.SubmissionType
import app.content.repository.ContentRepository
import app.ui.state.CheckoutPresentationModel
import app.ui.state.CheckoutSettingsPresentationModel
import app.ui.state.CheckoutViewState
import app.ui.state.Currency
import app.ui.state.DialogState
import app.ui.state.PaymentSettingsPresentationModel
import app.ui.state.PaymentState
import app.ui.state.ProductPresentationModel
import app.ui.state.ScreenState
import app.video.CacheKeys
import co.selnenia.blisskeyboard.data.models.content.Form
import co.selnenia.blisskeyboard.data.models.content.FormFieldType
import co.selnenia.blisskeyboard.data.models.content.FormIntegrationStatus
import co.selnenia.blisskeyboard.data.models.content.SpreadsheetUrlState
import co.selnenia.blisskeyboard.data.repository.user.model.isSubscribed
import com.google.firebase.auth.FirebaseAuth
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import prefs.PrefsRepository

/**
 * Collaborators come in through the constructor: contentRepository starts PayPal onboarding and
 * answers status requests, firebaseAuth supplies the fallback response email, and userRepository
 * backs the subscription check.
 */
class CheckoutViewModel(
    val actionResolver: ContentSource,
    private val featureFlagRepository: DocumentStore,
    val prefsRepository: PrefsRepository,
    val contentRepository: ContentRepository,
    private val firebaseAuth: FirebaseAuth,
    val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Read by onNavigationScreenChanged when it restarts polling, so reaching that path before
     * init throws UninitializedPropertyAccessException.
     */
    lateinit var boardUid: String
    /**
     * Null until init; pageUid and sessionUid are passed to the status request and to the field
     * and option analytics events.
     */
    var pageUid: String? = null
    var sessionUid: String? = null

    /**
     * Set by init to whether no form was given, meaning a new checkout; logScreenView reports it
     * as isNew.
     */
    var isFirstVisit = false
    /**
     * Read only by logScreenView, which sends it as missingInfo while the settings screen is
     * active.
     */
    var isPaymentEnabled = false

    /**
     * The US locale fixes '.' as the decimal mark and ',' as grouping whatever the device locale
     * is; with init's cap, formatPrice("1234.567") gives "1,234.57".
     */
    private val numberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
    /**
     * Taken from the same US symbols so that trimming and counting in formatPrice and
     * isMalformedDecimal match what numberFormat parses.
     */
    private val decimalSeparator: Char =
        DecimalFormatSymbols.getInstance(Locale.US).decimalSeparator

    /**
     * Default model for a new checkout: one product priced "10" with up to "5" units, and four
     * required fields for name, shipping address, phone and email. Each cursor position equals its
     * text length ("10" → 2, "5" → 1, "0" → 1), so the caret starts at the end.
     * pollIntegrationStatus later copies fetched settings into this property.
     */
    var checkoutState: CheckoutPresentationModel = CheckoutPresentationModel(
        isAdvancedForm = false,
        connectToGoogleSheetAllowed = true,
        connectToPaypalAllowed = true,
        products = listOf(
            ProductPresentationModel(
                id = CacheKeys.randomString(28),
                label = "",
                description = "",
                price = "10",
                priceCursorPosition = 2,
                maxQuantity = "5",
                maxQuantityCursorPosition = 1,
            )
        ),
        fields = listOf(
            FormFieldPresentationModel("name", null, type = FormFieldType.NAME, isRequired = true),
            FormFieldPresentationModel("shippingAddress", null, type = FormFieldType.ADDRESS, isRequired = true),
            FormFieldPresentationModel("phone", null, type = FormFieldType.PHONE, isRequired = true),
            FormFieldPresentationModel("email", null, type = FormFieldType.EMAIL, isRequired = true),
        ),
        checkoutSettings = CheckoutSettingsPresentationModel(
            formSettings = FormSettingsPresentationModel(
                action = null,
                responseEmail = "",
                responseMessage = null,
                redirectUrl = null,
                isGoogleAuthorized = false,
                googleAuthorizationUrl = null,
                googleSheetsUrl = "",
                isGoogleSheetsUrlValid = true,
                encryptedGoogleSheetsUrl = null,
                encryptedEmail = null,
                submissionType = SubmissionType.Response
            ),
            paymentSettings = PaymentSettingsPresentationModel(
                currencyType = Currency.UsdCurrency,
                shippingFees = "0",
                shippingFeesCursorPosition = 1,
                minimumOrder = "0",
                minimumOrderCursorPosition = 1,
                paymentProviders = emptyList(),
                isPaypalAuthorized = false,
                paypalAuthorizationUrl = null,
                merchantPrimaryEmailConfirmed = false,
                merchantPaymentsReceivable = false,
            )
        ),
    )
    /**
     * Starts with settings Loading, the products screen and no dialog. The checkoutState object is
     * captured once here, so later reassignments of checkoutState do not reach uiState.
     */
    val uiState = MutableStateFlow(
        CheckoutViewState(
            checkoutSettingsState = PaymentState.Loading.INSTANCE,
            checkout = checkoutState,
            checkoutNavigationScreen = ScreenState.ProductsScreen.INSTANCE,
            checkoutNavigationDialog = DialogState.NoDialog.INSTANCE,
        )
    )
    /**
     * Read-only view for the UI; every write goes through uiState.
     */
    val uiStateFlow = uiState.asStateFlow()

    init {
        numberFormat.apply {
            // Longer decimals are rounded by NumberFormat, not cut off.
            maximumFractionDigits = 2
        }
    }

    /**
     * Takes the screen's arguments: the board, the page (folder) and the checkout item being
     * edited, or none for a new checkout. shouldFetchPaypalStatus opens the settings screen first.
     */
    fun init(boardUid: String, pageUid: String?, sessionUid: String?, form: Form?, shouldFetchPaypalStatus: Boolean) {
        this.boardUid = boardUid
        this.pageUid = pageUid
        this.sessionUid = sessionUid
        // A null form marks a new checkout.
        isFirstVisit = form == null
        // Both coroutines run concurrently in viewModelScope and are cancelled when the ViewModel
        // is cleared; nothing here orders one before the other.
        viewModelScope.launch { AdvancedFormStateSubscription(this@CheckoutViewModel).subscribe() }
        viewModelScope.launch {
            onCreateViewContinuation(form, this@CheckoutViewModel, boardUid, pageUid, sessionUid, shouldFetchPaypalStatus)
        }
    }

    fun removeNavigationDialog() = setNavigationDialog(DialogState.NoDialog.INSTANCE)

    fun addProduct() {
        // Uses the same defaults as the initial product and appends it at the end. updateOption
        // edits every product whose id matches, so ids must differ for an edit to reach only one
        // product.
        uiState.update { state ->
            val product = ProductPresentationModel(CacheKeys.randomString(28), "", "", "10", 2, "5", 1)
            state.copy(checkout = state.checkout.copy(products = state.checkout.products + product))
        }
    }

    fun deleteProduct(product: ProductPresentationModel) = ProductRemovalAction(this, product).invoke()

    fun updateLabel(product: ProductPresentationModel, label: String, context: Context) =
        updateOption(product, SetTextLambda(label))

    fun updateDescription(product: ProductPresentationModel, description: String) =
        updateOption(product) { it.copy(description = description) }

    /** A typed price is kept only while it is a well-formed decimal. */
    fun updatePrice(product: ProductPresentationModel, price: String, cursor: Int) =
        ProductQuantityHandler(this, product).invoke(price, cursor)

    fun updateMaxQuantity(product: ProductPresentationModel, quantity: String, cursor: Int) =
        ProductNumericInputHandler(this, product).invoke(quantity, cursor)

    /** Leaving the price field formats the price; an empty one becomes 0. */
    fun setPriceFocused(product: ProductPresentationModel, isFocused: Boolean) {
        if (!isFocused) {
            updateOption(product, UpdateEmojiOrDefault(this, product))
        }
    }

    /**
     * Hands the action a mutable copy of the current fields and stores the copy back. Because
     * update may repeat the lambda, the action should change only the list it is given.
     */
    private fun updateFields(action: (MutableList<FormFieldPresentationModel>) -> Unit) {
        uiState.update { state ->
            val fields = state.checkout.fields.toMutableList()
            action(fields)
            state.copy(checkout = state.checkout.copy(fields = fields))
        }
    }

    private fun updateFieldAt(position: Int, action: (FormFieldPresentationModel) -> FormFieldPresentationModel) {
        // An out-of-range position leaves the list unchanged instead of throwing; this guard
        // covers every position-based field edit that goes through here.
        updateFields { fields -> if (position in fields.indices) fields[position] = action(fields[position]) }
    }

    fun onFieldsOrderChanged(from: Int, to: Int) {
        // Removes first and then inserts, so the item ends at index to of the final list: moving 0
        // to 2 in [a, b, c, d] gives [b, c, a, d]. If either index is invalid, nothing moves.
        updateFields { fields ->
            if (from in fields.indices && to in fields.indices) fields.add(to, fields.removeAt(from))
        }
    }

    fun onFieldLabelChanged(position: Int, label: String) = updateFieldAt(position) { it.copy(label = label) }

    /** The check box of a field is its required flag. */
    fun onCheckedChanged(position: Int, isChecked: Boolean) = updateFieldAt(position) { it.copy(isRequired = isChecked) }

    /**
     * An out-of-range position is ignored.
     */
    fun onDeleteField(position: Int) = updateFields { fields -> if (position in fields.indices) fields.removeAt(position) }

    fun onFieldOptionTypeChange(position: Int, optionType: FormStyle) {
        updateFieldAt(position, ChoiceModeSetter(optionType))
        // The event carries whether StyleA was chosen.
        AnalyticsHelper.logAnalyticsEvent(
            FormFieldOptionTypeChangeEvent(sessionUid, pageUid, optionType == FormStyle.StyleA),
            false
        )
    }

    fun onAddNewOption(position: Int) {
        updateFieldAt(position, JoinItemsLambda())
        // The count is read after the update so it includes the new option; if no field is at the
        // position, getOrNull gives null and no event is sent.
        val count = uiState.value.checkout.fields.getOrNull(position)?.options?.size ?: return
        AnalyticsHelper.logAnalyticsEvent(FormFieldOptionAddedEvent(count, sessionUid, pageUid), false)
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
        // Reports a one-based option number. The event is sent even when the index was out of
        // range and nothing was removed.
        AnalyticsHelper.logAnalyticsEvent(FormFieldOptionDeletedEvent(optionPosition + 1, sessionUid, pageUid), false)
    }

    fun onAddFieldClicked() {
        AnalyticsHelper.logAnalyticsEvent(AddFormFieldClickEvent(sessionUid, pageUid), false)
    }

    /** Adds a field of the chosen type at the end; a choice field starts with the given first option. */
    fun onNewFieldAdded(fieldType: FormFieldType, firstOption: String?) {
        // New fields start optional and unlabeled. Only MULTIPLE_CHOICE keeps firstOption, and a
        // null firstOption leaves it with no options.
        val field = FormFieldPresentationModel(
            label = null,
            type = fieldType,
            isRequired = false,
            options = if (fieldType == FormFieldType.MULTIPLE_CHOICE) listOfNotNull(firstOption) else emptyList()
        )
        updateFields { fields -> fields.add(field) }
        AnalyticsHelper.logAnalyticsEvent(AddFormItemEvent(fieldType.analyticsValue, sessionUid, pageUid), false)
    }

    /** Typing keeps the text as it is and where the cursor is; leaving the field formats it. */
    fun onShippingFeesChange(value: String, cursor: Int) = updatePaymentSettings(MinOrderSetter(value, cursor))

    fun onShippingFeesFocusChange(isFocused: Boolean) {
        if (!isFocused) {
            // The fee text is read before the update and passed in, so the value formatted is the
            // one held when focus was lost.
            updatePaymentSettings(UpdateTitleLambda(this, uiState.value.checkout.checkoutSettings.paymentSettings.shippingFees))
        }
    }

    fun onMinimumOrderChanged(value: String, cursor: Int) = updatePaymentSettings(ShippingFeeSetter(value, cursor))

    fun onMinimumOrderFocusChanged(isFocused: Boolean) {
        if (!isFocused) {
            // The same focus-loss pattern as shipping fees, applied to the minimum order text.
            updatePaymentSettings(UpdateTextLambda(this, uiState.value.checkout.checkoutSettings.paymentSettings.minimumOrder))
        }
    }

    fun onActionChanged(action: String) = updateFormSettings { it.copy(action = action) }

    fun onResponseChanged(response: String) = updateFormSettings { it.copy(responseMessage = response) }

    fun onResponseEmailChanged(email: String) = updateFormSettings { it.copy(responseEmail = email) }

    fun onSubmissionTypeChanged(type: SubmissionType) = updateFormSettings { it.copy(submissionType = type) }

    fun onRedirectUrlChanged(url: String) = updateFormSettings { it.copy(redirectUrl = url) }

    fun isEmailValid(): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(uiState.value.checkout.checkoutSettings.formSettings.responseEmail.trim()).matches()

    /**
     * False both when no user is loaded and when the user is not subscribed.
     */
    fun isPremium(): Boolean = userRepository.user?.isSubscribed() == true

    fun setGoogleSheetsSelected(selected: Boolean) = updateFormSettings { it.copy(isGoogleAuthorized = selected) }

    fun logMissingInfoDialogShown() {
        // The event's three flags are: no payment providers, a blank response email, and Google
        // authorized while the sheets URL is still empty.
        val settings = uiState.value.checkout.checkoutSettings
        AnalyticsHelper.logAnalyticsEvent(
            MissingInfoDialogViewEvent(
                "checkout",
                settings.paymentSettings.paymentProviders.isEmpty(),
                settings.formSettings.responseEmail.isBlank(),
                settings.formSettings.isGoogleAuthorized && settings.formSettings.googleSheetsUrl.isEmpty()
            ),
            false
        )
    }

    /** PayPal onboarding was started from the app; the seller finishes it in the browser. */
    fun updatePaypalAuthorizationStarted() = onPaypalAuthorizationStarted()

    /** Back from PayPal: the status is fetched again. */
    fun updatePaypalAuthorized() {
        // Runs in viewModelScope, so it stops if the ViewModel is cleared.
        viewModelScope.launch { PaypalAuthorizedAction(this@CheckoutViewModel).invoke() }
    }

    fun disconnectPaypal() {
        viewModelScope.launch { disablePaypalAuthorization(this@CheckoutViewModel) }
    }

    fun setNavigationDialog(navigationDialog: DialogState) {
        uiState.update { currentState ->
            currentState.copy(checkoutNavigationDialog = navigationDialog)
        }
    }

    fun onNavigationScreenChanged(fieldsScreen: ScreenState) {
        var settingsState = uiState.value.checkoutSettingsState
        // Only reaching the settings screen after a failed poll resets the state to Loading and
        // starts a fresh poll; every other switch keeps the current settings state.
        if (fieldsScreen == ScreenState.SettingsScreen.INSTANCE && settingsState == PaymentState.PaymentError.INSTANCE) {
            settingsState = PaymentState.Loading.INSTANCE
            viewModelScope.launch {
                pollIntegrationStatus(boardUid, pageUid, sessionUid)
            }
        }
        // Screen and settings state change in one update, so observers see both together.
        uiState.update { currentState ->
            currentState.copy(
                checkoutSettingsState = settingsState,
                checkoutNavigationScreen = fieldsScreen,
            )
        }

        // Logged after the update so it reports the screen just selected.
        logScreenView()
    }

    fun onPaypalAuthorizationStarted() {
        viewModelScope.launch {
            // Only starts onboarding; the resulting status is fetched again through
            // updatePaypalAuthorized.
            contentRepository.startPaypalOnboarding()
        }
    }

    // Maps the fields as they were when the call started, not the ones current at each update attempt.
    fun updateField(field: FormFieldPresentationModel, action: (FormFieldPresentationModel) -> FormFieldPresentationModel) {
        val fields = uiState.value.checkout.fields
        uiState.update { currentState ->
            val updatedFields = fields
                .map { if (it.id == field.id) action(it) else it }
            currentState.copy(
                checkout = currentState.checkout.copy(fields = updatedFields)
            )
        }
    }

    fun updateFieldValue(field: FormFieldPresentationModel, action: (FormFieldPresentationModel) -> FormFieldPresentationModel) {
        // Maps the fields current at each update attempt and replaces every field whose id equals
        // field.id.
        uiState.update { currentState ->
            val updatedFields = currentState.checkout.fields
                .map { if (it.id == field.id) action(it) else it }
            currentState.copy(
                checkout = currentState.checkout.copy(fields = updatedFields)
            )
        }
    }

    // Maps the products as they were when the call started, not the ones current at each update attempt.
    fun updateOption(product: ProductPresentationModel, action: (ProductPresentationModel) -> ProductPresentationModel) {
        val currentProducts = uiState.value.checkout.products
        uiState.update { currentState ->
            val products = currentProducts
                .map { if (it.id == product.id) action(it) else it }
            currentState.copy(
                checkout = currentState.checkout.copy(products = products)
            )
        }
    }

    fun updateFormSettings(action: (FormSettingsPresentationModel) -> FormSettingsPresentationModel) {
        // The action receives the form settings current at this attempt; each enclosing level is
        // copied so the rest of the checkout is kept.
        uiState.update { currentState ->
            val checkoutSettings = currentState.checkout.checkoutSettings
            val newCheckoutSettings = checkoutSettings.copy(
                formSettings = action(checkoutSettings.formSettings)
            )
            currentState.copy(
                checkout = currentState.checkout.copy(
                    checkoutSettings = newCheckoutSettings
                )
            )
        }
    }

    fun updatePaymentSettings(action: (PaymentSettingsPresentationModel) -> PaymentSettingsPresentationModel) {
        // Same nesting as updateFormSettings, but for payment settings.
        uiState.update { currentState ->
            val checkoutSettings = currentState.checkout.checkoutSettings
            val newCheckoutSettings = checkoutSettings.copy(
                paymentSettings = action(checkoutSettings.paymentSettings)
            )
            currentState.copy(
                checkout = currentState.checkout.copy(
                    checkoutSettings = newCheckoutSettings
                )
            )
        }
    }

    // Drops trailing decimal separators and reformats the number; a blank result gives an empty string.
    fun formatPrice(price: String): String {
        // Trailing separators are cut first, so "1234.5." becomes "1234.5", normalizes to "1234.5"
        // and formats as "1,234.5". "." alone trims to blank and gives "".
        return price.trimEnd(decimalSeparator).let {
            if (it.isBlank()) "" else numberFormat.format(normalizeNumber(it).toDouble())
        }
    }

    /**
     * Checks a typed number [num] against the previous value [format]. Returns false when [num] is not
     * longer than [format]. Otherwise, when [num] ends with the decimal separator, [format] starts with it,
     * or [num] differs from [format] once formatted, [num] counts as malformed if NonDigitPattern.NON_DIGITS finds
     * anything other than the separator in it or it holds more than one separator.
     */
    fun isMalformedDecimal(num: String, format: String): Boolean {
        // Input that is not longer than the previous value, such as a deletion, is never
        // malformed.
        return if (num.length > format.length) {
            val separator = decimalSeparator
            // When none of the three conditions holds, the input is malformed: previous "1000"
            // formats to "1,000", so typed "1,000" equals it and the check returns true.
            if (num.endsWith(separator) || format.startsWith(separator) ||
                !num.equals(if (format.isNotEmpty()) formatPrice(normalizeNumber(format)) else format)
            ) {
                // Any match whose text is something other than the separator counts as a
                // non-digit.
                val hasNonDigits = !NonDigitPattern.NON_DIGITS.findAll(num).all { it.value == "$separator" }
                hasNonDigits || num.count { it == separator } > 1
            } else true
        } else false
    }

    fun normalizeNumber(num: String): String {
        // NumberFormat.parse reads a number from the start of the text and accepts grouping
        // commas; its toString gives plain digits, so "1,234.5" becomes "1234.5". Text that does
        // not start with a number makes parse throw ParseException.
        return numberFormat.parse(num)?.toString() ?: ""
    }

    fun stripLeadingZero(num: String): String {
        // Removes one leading zero from whole numbers: "05" becomes "5" and "00" becomes "0". "0",
        // and anything containing the separator such as "0.5", stay unchanged.
        if (!num.contains(decimalSeparator) && num.length > 1 && num[0] == '0') {
            return num.substring(1, num.length)
        }
        return num
    }

    private fun logScreenView() {
        val activeTab = uiState.value.checkoutNavigationScreen
        // The products screen and any unlisted screen fall into the editor event name.
        val screen = when (activeTab) {
            ScreenState.FieldsScreen.INSTANCE -> "app_checkout_additional_fields_view"
            ScreenState.SettingsScreen.INSTANCE -> "app_checkout_settings_view"
            else -> "app_checkout_editor_view"
        }
        // missingInfo carries isPaymentEnabled only on the settings screen and is null on the
        // others.
        val enabled = when (activeTab) {
            ScreenState.SettingsScreen.INSTANCE -> isPaymentEnabled
            else -> null
        }

        AnalyticsHelper.logAnalyticsEvent(
            FormEditStateEvent(
                eventName = screen,
                isNew = isFirstVisit,
                missingInfo = enabled
            ),
            false
        )
    }

    fun trackToggleEvent(connected: Boolean) {
        // The first argument is fixed true; the second is the isGoogleAuthorized flag as currently
        // stored in state.
        AnalyticsHelper.logAnalyticsEvent(
            GoogleSheetsIntegrationClickEvent(
                true,
                uiStateFlow.value.checkout.checkoutSettings.formSettings
                    .isGoogleAuthorized,
                connected
            ),
            false
        )
    }

    /**
     * Asks for the integration status up to three times, waiting one second longer after each failed
     * attempt. After the last failed attempt the settings state becomes an error.
     */
    suspend fun pollIntegrationStatus(
        boardId: String,
        pageId: String?,
        sessionId: String?
    ) {
        // Attempts are numbered 0 to 2.
        var attempt = 0
        val pollingInterval = 1000
        val maxAttempts = 3

        while (attempt < maxAttempts) {
            when (val status =
                contentRepository.getFormIntegrationStatus(boardId, pageId, sessionId)) {
                is FormIntegrationStatus.Result -> {
                    val ssUrl = status.spreadsheetUrl
                    // Falls back from the status email to the signed-in Firebase user's email,
                    // then to "", so the response email is never null.
                    val email = status.email.takeIf { !it.isNullOrEmpty() }
                        ?: firebaseAuth.currentUser?.email ?: ""
                    // A result marks the settings as loaded and overwrites email, Google and
                    // PayPal values with the server's. The sheets URL counts as valid when it is
                    // absent or the status reports it Found.
                    uiState.update { currentState ->
                        currentState.copy(
                            checkoutSettingsState = PaymentState.PaymentSuccess.INSTANCE,
                            checkout = currentState.checkout.copy(
                                checkoutSettings = currentState.checkout.checkoutSettings.copy(
                                    formSettings = currentState.checkout.checkoutSettings.formSettings.copy(
                                        responseEmail = email,
                                        isGoogleAuthorized = status.isGoogleAuthorized,
                                        googleAuthorizationUrl = status.googleAuthorizationUrl,
                                        googleSheetsUrl = ssUrl ?: "",
                                        isGoogleSheetsUrlValid = ssUrl.isNullOrEmpty() || status.spreadsheetUrlStatus == SpreadsheetUrlState.Found
                                    ),
                                    paymentSettings = currentState.checkout.checkoutSettings.paymentSettings.copy(
                                        paymentProviders = status.paymentProviders ?: emptyList(),
                                        isPaypalAuthorized = status.isPaypalAuthorized,
                                        paypalAuthorizationUrl = status.paypalAuthorizationUrl,
                                        merchantPrimaryEmailConfirmed = status.merchantPrimaryEmailConfirmed,
                                        merchantPaymentsReceivable = status.merchantPaymentsReceivable,
                                    )
                                )
                            )
                        )
                    }

                    // Keeps checkoutState's settings in step with what was just stored in uiState.
                    checkoutState = checkoutState.copy(
                        checkoutSettings = uiState.value.checkout.checkoutSettings
                    )

                    // Records the Google and PayPal connection states as analytics user
                    // properties.
                    AnalyticsHelper.setGoogleSheetsIntegrated(status.isGoogleAuthorized)
                    AnalyticsHelper.setUserProperty2(
                        "connected_to_paypal",
                        status.isPaypalAuthorized.toString()
                    )
                    // The first result ends polling.
                    return
                }

                else -> Unit
            }

            // Any status other than Result counts as a failed attempt. Only the third failure sets
            // the error state.
            if (attempt == maxAttempts - 1) {
                uiState.update { currentState ->
                    currentState.copy(
                        checkoutSettingsState = PaymentState.PaymentError.INSTANCE
                    )
                }
            }

            val nextAttempt = attempt + 1
            // The waits after attempts 0, 1 and 2 are 1 s, 2 s and 3 s, up to 6 s in total. The
            // last 3 s wait comes after the error is already shown.
            delay(pollingInterval.toLong() * nextAttempt)
            attempt = nextAttempt
        }
    }
}
