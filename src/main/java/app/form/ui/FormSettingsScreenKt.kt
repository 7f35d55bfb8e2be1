/*
 * Builds the Compose screen for form settings: an editable action header, an optional payment
 * section with two price fields and a PayPal connect button or connected card, a response
 * destination setup, a post-submission choice and a submit button. FormSettingsScreen owns the
 * local UI flags: e-mail and redirect URL validity, missing payment info, dialog visibility and
 * keyboard visibility. Every edit goes to a caller callback, and the values shown come back in
 * through formSettings and uiState. Submitting goes through handleSubmit, which first runs
 * validateForm to refresh the three validity flags and then either opens the missing-info dialog
 * or calls onSubmit. Confirming that dialog reruns handleSubmit with the missing-info check
 * skipped.
 */
@file:JvmName("FormSettingsScreenKt")

package app.form.ui

import co.selnenia.blisskeyboard.R

import android.view.ViewTreeObserver
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.connection.showDisconnectDialog
import app.form.dialogs.MissingInfoDialog
import app.form.info.InfoDialog
import app.form.presentation.ExportTarget
import app.form.presentation.FormSettingsPresentationModel
import app.form.presentation.FormNavigation
import app.form.presentation.SubmissionType
import app.ui.state.PaymentSettingsPresentationModel
import components.AppButton
import app.ui.compose.TextField as AppPriceTextField
import app.ui.compose.OutlinedTextField as AppTextField
import unnamed.AppColors.accent as AccentColor
import unnamed.AppTypography.bodyMedium
import unnamed.AppTypography.buttonText as ButtonTextStyle
import unnamed.AppTypography.captionStyle as CaptionStyle
import unnamed.ColorTokens.TRACK as DividerColor
import unnamed.AppColors.destructive as ErrorColor
import unnamed.AppTextStyles.error as ErrorTextStyle
import unnamed.AppColors.fieldBackground as FieldBackgroundColor
import unnamed.AppColors.fieldText as FieldTextColor
import unnamed.AppTextStyles.input as FieldTextStyle
import unnamed.AppColors.iconBackground as IconBackgroundColor
import unnamed.AppTypography.labelMediumStyle as SectionTitleStyle
import unnamed.ColorTokens.SmsColor as SuccessColor

/**
 * Shows the full-width PayPal connect button. When showError is true the button gets a 2 dp error
 * border, the error background and white text, and a missing PayPal info message appears below it.
 * The caller's modifier goes on the wrapping Column, while the button itself always fills the
 * width.
 */
@Composable
fun ConnectPaypalButton(
    modifier: Modifier,
    showError: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(14.dp)
    // The same shape goes to border and background so the error outline follows the fill's 14 dp
    // rounded corners.
    val buttonModifier = if (showError) {
        Modifier
            .fillMaxWidth()
            .border(2.dp, ErrorColor, shape)
            .background(colorResource(R.color.error_background), shape)
    } else {
        Modifier.fillMaxWidth()
    }
    Column(modifier = modifier) {
        AppButton(
            stringResource(R.string.form_settings_title),
            buttonModifier,
            textStyle = ButtonTextStyle.copy(color = if (showError) Color.White else FieldTextColor, fontSize = 18.sp),
            maxLines = 1,
            iconRes = R.drawable.ic_connect_paypal,
            onClick = onClick,
        )
        if (showError) {
            MissingInfoError(R.string.missing_paypal_info)
        }
    }
}

/**
 * Card for an authorized PayPal account. It counts as verified only when both flags are true;
 * otherwise it gets a 2 dp error border over the error background. Each false flag adds its own
 * message below the card, so two false flags give two messages. While isLoading is true a spinner
 * takes the top-end corner in place of the options menu, so disconnect cannot be opened until
 * loading ends.
 */
@Composable
fun PaypalConnectedCard(
    isEmailConfirmed: Boolean,
    isPaymentsReceivable: Boolean,
    onDisconnectClick: () -> Unit,
    isLoading: Boolean,
) {
    val shape = RoundedCornerShape(14.dp)
    Column {
        val isVerified = isPaymentsReceivable && isEmailConfirmed
        // A Box, so the spinner or menu can overlap the row at the top-end corner instead of
        // taking a column of its own.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (isVerified) Color.Transparent else colorResource(R.color.error_background), shape)
                .border(if (isVerified) 1.dp else 2.dp, if (isVerified) SuccessColor else ErrorColor, shape)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(18.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(38.dp)
                        .background(IconBackgroundColor, RoundedCornerShape(10.dp))
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_connect_paypal),
                        contentDescription = "Connected state",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(5.dp),
                    )
                }
                Column(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .align(Alignment.CenterVertically)
                ) {
                    Text(text = stringResource(R.string.button_paypal), style = bodyMedium)
                    Text(text = stringResource(R.string.paypal_connected_caption), style = CaptionStyle)
                }
            }
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(top = 15.dp, end = 10.dp)
                        .size(24.dp)
                        .align(Alignment.TopEnd),
                    color = AccentColor,
                    strokeWidth = 2.dp,
                )
            } else {
                // The caller passes a handler here that only raises the disconnect confirmation
                // flag, so nothing is disconnected from this menu directly.
                PaypalOptionsMenu(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 20.dp, end = 15.dp),
                    onDisconnectClick = { onDisconnectClick() },
                )
            }
        }
        // The two checks are independent, so when both flags are false the messages stack in this
        // order.
        if (!isPaymentsReceivable) {
            MissingInfoError(R.string.missing_contact_info)
        }
        if (!isEmailConfirmed) {
            MissingInfoError(R.string.missing_payment_info)
        }
    }
}

/**
 * Overflow icon that opens a one-item dropdown. The expanded flag is remembered here, so it lasts
 * only while this composable stays in the composition. Tapping outside dismisses the menu, and
 * picking the item closes it before calling onDisconnectClick.
 */
@Composable
fun PaypalOptionsMenu(
    modifier: Modifier,
    onDisconnectClick: () -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        // The unbounded 16 dp ripple lets the touch feedback spread past the 20 dp icon.
        Image(
            painter = painterResource(R.drawable.ic_more_menu),
            contentDescription = "More",
            modifier = Modifier
                .size(20.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = 16.dp),
                    onClick = { expanded.value = true },
                ),
        )
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            DropdownMenuItem(
                onClick = {
                    expanded.value = false
                    onDisconnectClick()
                }
            ) {
                Text(text = "Disconnect")
            }
        }
    }
}

/**
 * Top-level screen. Validation and dialog flags are kept here, while formSettings and uiState
 * carry the values to show and each edit goes straight to a callback. The payment section is shown
 * only when uiState is not null, and a null uiState also turns off the payment check in
 * validateForm. The shouldValidate flag lets the caller start validation without a submit press.
 */
@Composable
fun FormSettingsScreen(
    isPremium: Boolean,
    showPaypalError: Boolean,
    isSheetConnected: Boolean,
    shouldValidate: Boolean,
    formType: FormNavigation,
    formSettings: FormSettingsPresentationModel,
    uiState: PaymentSettingsPresentationModel? = null,
    onConnectPaypalClick: () -> Unit,
    onBackClick: () -> Unit = {},
    onDisconnectPaypal: () -> Unit = {},
    isPaypalLoading: Boolean = false,
    formatPrice: (String) -> String,
    onShippingFeesChange: (String, Int) -> Unit,
    onShippingFeesFocusChange: (Boolean) -> Unit,
    onMinimumOrderChange: (String, Int) -> Unit,
    onMinimumOrderFocusChange: (Boolean) -> Unit,
    onResponseChange: (String) -> Unit,
    onSubmissionTypeChange: (SubmissionType) -> Unit,
    onRedirectUrlChange: (String) -> Unit,
    isResponseEmailEnabled: Boolean,
    onResponseEmailChange: (String) -> Unit,
    onOpenGoogleSheetClick: () -> Unit,
    onOpenPaywall: (ExportTarget) -> Unit,
    onValidateEmail: () -> Boolean,
    onValidateRedirectUrl: (String) -> Boolean,
    onLearnMoreClick: () -> Unit,
    onMissingInfoDialogShown: () -> Unit,
    onActionChange: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // All three flags start in the good state, so no error shows until validateForm first runs.
    val isEmailValid = remember { mutableStateOf(true) }
    val isPaymentInfoMissing = remember { mutableStateOf(false) }
    val isRedirectUrlValid = remember { mutableStateOf(true) }
    val listState = rememberLazyListState()

    // Tracks whether the soft keyboard is currently shown
    val isKeyboardOpen = remember { mutableStateOf(false) }
    val view = LocalView.current
    // Global layout fires on each relayout of the view tree, including the ones that come with the
    // keyboard appearing or leaving. Reading the IME insets there keeps isKeyboardOpen current.
    // Keyed on the view, the listener is re-registered if the host view changes and removed when
    // the screen leaves the composition.
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // If root insets are not available, the keyboard is treated as closed.
            isKeyboardOpen.value = ViewCompat.getRootWindowInsets(view)
                ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

    // Holds the previous keyboard state so the effect below can tell an opening edge from a
    // keyboard that simply stays open.
    val wasKeyboardOpen = remember { mutableStateOf(false) }
    val showInfoDialog = remember { mutableStateOf(false) }
    val showDisconnectDialog = remember { mutableStateOf(false) }
    val showMissingInfoDialog = remember { mutableStateOf(false) }

    // Runs on each change of either key, and only the closed-to-open edge scrolls, re-anchoring
    // the list on its current first visible item. Writing wasKeyboardOpen changes a key and
    // relaunches the effect once more, but then both values match and nothing scrolls. Example:
    // open goes false to true, so it scrolls and wasKeyboardOpen becomes true; later true to false
    // gives no scroll and wasKeyboardOpen becomes false.
    LaunchedEffect(isKeyboardOpen.value, wasKeyboardOpen.value) {
        if (isKeyboardOpen.value && !wasKeyboardOpen.value) {
            listState.animateScrollToItem(listState.firstVisibleItemIndex)
        }
        wasKeyboardOpen.value = isKeyboardOpen.value
    }

    // Guards the submit button against re-entry; handleSubmit sets it true only around the
    // onSubmit call.
    val isSubmitting = remember { mutableStateOf(false) }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // Tapping empty space clears focus, which lets the price fields switch back to
                // their formatted text.
                detectTapGestures(onTap = { focusManager.clearFocus() })
            },
        state = listState,
    ) {
        item {
            FormHeader(formSettings = formSettings, onTextChanged = onActionChange)
        }
        // Without payment settings, the payment item is left out of the list entirely instead of
        // being rendered empty.
        if (uiState != null) {
            item {
                // Disconnect from the card only raises the confirmation flag; onDisconnectPaypal
                // runs later from the dialog below.
                PaymentSettingsSection(
                    isPremium = isPremium,
                    showPaypalError = showPaypalError,
                    uiState = uiState,
                    formatPrice = formatPrice,
                    onShippingFeesChange = onShippingFeesChange,
                    onShippingFeesFocusChange = onShippingFeesFocusChange,
                    onMinimumOrderChange = onMinimumOrderChange,
                    onMinimumOrderFocusChange = onMinimumOrderFocusChange,
                    onConnectPaypalClick = onConnectPaypalClick,
                    onDisconnectPaypalClick = { showDisconnectDialog.value = true },
                    isPaypalLoading = isPaypalLoading,
                )
            }
        }
        // Where responses go; the e-mail and Sheets are premium, so without it the paywall opens.
        item {
            // The last argument gates the premium path: non-premium users are sent to the paywall
            // with the Google Sheets target instead of opening the sheet. E-mail validity comes
            // from the local flag, so it changes only after validateForm runs.
            GoogleSheetsSetup(
                isSheetConnected, isResponseEmailEnabled, formSettings.isGoogleSheetsUrlValid, formSettings.responseEmail,
                isEmailValid.value, onResponseEmailChange, onOpenGoogleSheetClick,
                { if (isPremium) onOpenGoogleSheetClick() else onOpenPaywall(ExportTarget.GoogleSheetsTarget.INSTANCE) },
            )
        }
        // What the respondent gets after submitting: a response message or a redirect URL.
        item {
            Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                // A null target from the section falls back to the post-submission target, so
                // onOpenPaywall always gets a non-null target.
                submissionTypeSection(
                    isPremium, { target -> onOpenPaywall(target ?: ExportTarget.PostSubmissionTarget.INSTANCE) },
                    formSettings.submissionType, formSettings.responseMessage, formSettings.redirectUrl,
                    onResponseChange, onSubmissionTypeChange, isRedirectUrlValid.value, onRedirectUrlChange,
                )
            }
        }
        item {
            // A click is dropped while isSubmitting is true. ignoreMissingInfo is false here, so
            // missing payment info stops the submit and opens the dialog.
            AppButton(
                stringResource(R.string.form_settings_submit_button),
                Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                onClick = {
                    if (!isSubmitting.value) {
                        handleSubmit(
                            onMissingInfoDialogShown = onMissingInfoDialogShown,
                            isSubmitting = isSubmitting,
                            focusManager = focusManager,
                            onSubmit = onSubmit,
                            onValidateEmail = onValidateEmail,
                            formSettings = formSettings,
                            onValidateRedirectUrl = onValidateRedirectUrl,
                            uiState = uiState,
                            isEmailValid = isEmailValid,
                            isRedirectUrlValid = isRedirectUrlValid,
                            isPaymentInfoMissing = isPaymentInfoMissing,
                            showMissingInfoDialog = showMissingInfoDialog,
                            ignoreMissingInfo = false,
                        )
                    }
                },
            )
        }
    }

    if (showInfoDialog.value) {
        InfoDialog({ showInfoDialog.value = false })
    }

    // Confirm closes the dialog and then disconnects; dismiss only closes it.
    if (showDisconnectDialog.value) {
        showDisconnectDialog(
            {
                showDisconnectDialog.value = false
                onDisconnectPaypal()
            },
            { showDisconnectDialog.value = false },
        )
    }

    // Confirming means submit anyway. The flag is cleared first, then handleSubmit runs with
    // ignoreMissingInfo true, which skips the payment check but still needs a valid e-mail and
    // redirect URL. So this path cannot reopen the dialog.
    if (showMissingInfoDialog.value) {
        MissingInfoDialog(
            true,
            {
                showMissingInfoDialog.value = false
                handleSubmit(
                    onMissingInfoDialogShown = onMissingInfoDialogShown,
                    isSubmitting = isSubmitting,
                    focusManager = focusManager,
                    onSubmit = onSubmit,
                    onValidateEmail = onValidateEmail,
                    formSettings = formSettings,
                    onValidateRedirectUrl = onValidateRedirectUrl,
                    uiState = uiState,
                    isEmailValid = isEmailValid,
                    isRedirectUrlValid = isRedirectUrlValid,
                    isPaymentInfoMissing = isPaymentInfoMissing,
                    showMissingInfoDialog = showMissingInfoDialog,
                    ignoreMissingInfo = true,
                )
            },
            { showMissingInfoDialog.value = false },
        )
    }

    // Keyed on shouldValidate, so it runs on first composition if the flag is already true and
    // again each time the flag goes from false to true. It only refreshes the flags and never
    // submits.
    LaunchedEffect(shouldValidate) {
        if (shouldValidate) {
            validateForm(
                onValidateEmail,
                formSettings,
                onValidateRedirectUrl,
                uiState,
                isEmailValid,
                isRedirectUrlValid,
                isPaymentInfoMissing,
            )
        }
    }
}

/**
 * Validates, then decides. validateForm refreshes all three flags first. Missing payment info is
 * checked before anything else: unless ignoreMissingInfo is true, it reports through
 * onMissingInfoDialogShown, opens the dialog and returns without submitting. Otherwise onSubmit
 * runs only when both e-mail and redirect URL are valid; an invalid field just leaves its flag
 * false for the UI, with no dialog. Example: payment missing and e-mail invalid opens the dialog,
 * and confirming it still submits nothing while the e-mail stays invalid.
 */
fun handleSubmit(
    onMissingInfoDialogShown: () -> Unit,
    isSubmitting: MutableState<Boolean>,
    focusManager: FocusManager,
    onSubmit: () -> Unit,
    onValidateEmail: () -> Boolean,
    formSettings: FormSettingsPresentationModel,
    onValidateRedirectUrl: (String) -> Boolean,
    uiState: PaymentSettingsPresentationModel?,
    isEmailValid: MutableState<Boolean>,
    isRedirectUrlValid: MutableState<Boolean>,
    isPaymentInfoMissing: MutableState<Boolean>,
    showMissingInfoDialog: MutableState<Boolean>,
    ignoreMissingInfo: Boolean,
) {
    validateForm(onValidateEmail, formSettings, onValidateRedirectUrl, uiState, isEmailValid, isRedirectUrlValid, isPaymentInfoMissing)
    if (!ignoreMissingInfo && isPaymentInfoMissing.value) {
        onMissingInfoDialogShown()
        showMissingInfoDialog.value = true
        return
    }
    if (isEmailValid.value && isRedirectUrlValid.value) {
        // Focus is cleared with force set to true before onSubmit, so any focused field drops
        // focus and a price field shows formatted text again. isSubmitting is reset as soon as
        // onSubmit returns, so it spans only that synchronous call.
        isSubmitting.value = true
        focusManager.clearFocus(true)
        onSubmit()
        isSubmitting.value = false
    }
}

/**
 * Writes the three flags from the current inputs and returns nothing, so callers read the flags
 * afterward. E-mail validity comes entirely from onValidateEmail, which takes no argument and
 * checks whatever value the caller holds. The redirect URL is checked only when RedirectUrl is the
 * chosen type, with a null URL passed as an empty string; any other type counts as valid.
 */
fun validateForm(
    onValidateEmail: () -> Boolean,
    formSettings: FormSettingsPresentationModel,
    onValidateRedirectUrl: (String) -> Boolean,
    uiState: PaymentSettingsPresentationModel?,
    isEmailValid: MutableState<Boolean>,
    isRedirectUrlValid: MutableState<Boolean>,
    isPaymentInfoMissing: MutableState<Boolean>,
) {
    isEmailValid.value = onValidateEmail()
    isRedirectUrlValid.value = if (formSettings.submissionType == SubmissionType.RedirectUrl) {
        onValidateRedirectUrl(formSettings.redirectUrl ?: "")
    } else true

    // Payment info counts as missing only when uiState exists and either PayPal is not authorized
    // or the provider list is empty. Example: null uiState gives false; authorized with an empty
    // list gives true; authorized with one provider gives false.
    isPaymentInfoMissing.value =
        if (uiState == null || uiState.isPaypalAuthorized && uiState.paymentProviders.isNotEmpty()) false else true
}

/**
 * Title and single-line field for the form's action text. Each keystroke goes to onTextChanged,
 * and the field shows whatever formSettings.action holds on the next composition.
 */
@Composable
fun FormHeader(
    formSettings: FormSettingsPresentationModel,
    onTextChanged: (String) -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 20.dp)) {
        Text(
            text = stringResource(R.string.form_settings_submit_button),
            modifier = Modifier.padding(top = 20.dp),
            style = SectionTitleStyle,
        )

        // When action is null, the error string resource is displayed as the field's value.
        val action = formSettings.action ?: stringResource(R.string.form_settings_action_empty_error)
        AppTextField(
            action,
            { onTextChanged(it) },
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .height(55.dp),
            singleLine = true,
            shape = RoundedCornerShape(14.dp),
            textField = customFieldColors(),
        )

        Divider(modifier = Modifier.padding(top = 30.dp), color = DividerColor)
    }
}

/**
 * Icon and message row shown under the PayPal button and card. messageRes must be a string
 * resource id, since it goes to stringResource.
 */
@Composable
fun MissingInfoError(messageRes: Int) {
    Row(modifier = Modifier.padding(start = 12.dp, top = 5.dp)) {
        Image(
            painter = painterResource(R.drawable.ic_missing_info_error),
            contentDescription = "Missing info error icon",
            modifier = Modifier
                .padding(top = 2.dp)
                .size(16.dp),
        )
        Text(
            text = stringResource(messageRes),
            modifier = Modifier.padding(start = 5.dp, top = 2.dp),
            style = ErrorTextStyle,
        )
    }
}

/**
 * Two price fields side by side, then the PayPal area. Each price field keeps a local focus flag
 * that picks between raw and formatted text and also reports focus to the caller. Text and cursor
 * come from uiState, so the caller must store both the text and the selection start from each
 * change for typing to stick and the cursor to stay in place.
 */
@Composable
fun PaymentSettingsSection(
    isPremium: Boolean,
    showPaypalError: Boolean,
    uiState: PaymentSettingsPresentationModel,
    formatPrice: (String) -> String,
    onShippingFeesChange: (String, Int) -> Unit,
    onShippingFeesFocusChange: (Boolean) -> Unit,
    onMinimumOrderChange: (String, Int) -> Unit,
    onMinimumOrderFocusChange: (Boolean) -> Unit,
    onConnectPaypalClick: () -> Unit,
    onDisconnectPaypalClick: () -> Unit,
    isPaypalLoading: Boolean,
) {
    // Remembered here rather than hoisted, so formatting follows actual focus even if the caller
    // ignores the focus callbacks.
    val isShippingFeesFocused = remember { mutableStateOf(false) }
    val isMinimumOrderFocused = remember { mutableStateOf(false) }
    Column(modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp)) {
        Row(verticalAlignment = Alignment.Bottom) {
            // Equal weights with fill split the row evenly between the two fields, less the 15 dp
            // spacer.
            Column(modifier = Modifier.weight(1f, true)) {
                val title = stringResource(R.string.form_editor_settings_title)
                val minimumOrder = uiState.minimumOrder
                val shippingFees = uiState.shippingFees
                // The currency symbol is appended in parentheses, so the label reads like "Title
                // ($)".
                Text(text = title + " (" + uiState.currencyType.symbol + ")", style = SectionTitleStyle)
                Row(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .height(54.dp)
                        .background(FieldBackgroundColor, RoundedCornerShape(14.dp)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The raw value is edited while focused, the formatted price is shown otherwise
                    val shippingText = if (isShippingFeesFocused.value) shippingFees else formatPrice(shippingFees)
                    // The TextFieldValue is rebuilt on each composition with a collapsed selection
                    // at the stored cursor. Only the selection start of an edit is kept, so a
                    // range selection collapses on the next pass.
                    AppPriceTextField(
                        TextFieldValue(shippingText, TextRange(uiState.shippingFeesCursorPosition, uiState.shippingFeesCursorPosition)),
                        { onShippingFeesChange(it.text, it.selection.start) },
                        Modifier
                            .height(36.dp)
                            .padding(horizontal = 12.dp)
                            .onFocusChanged {
                                // The local flag is set first so the text switches on this change,
                                // then the caller is told.
                                isShippingFeesFocused.value = it.isFocused
                                onShippingFeesFocusChange(it.isFocused)
                            },
                        textStyle = FieldTextStyle,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        singleLine = true,
                        shape = RoundedCornerShape(14.dp),
                        paddingStart = 1.dp,
                        paddingEnd = 1.dp,
                        textField = defaultFieldColors(),
                    )
                }
            }
            Spacer(modifier = Modifier.width(15.dp))
            Column(modifier = Modifier.weight(1f, true)) {
                Text(
                    text = stringResource(R.string.price_label) + " (" + uiState.currencyType.symbol + ")",
                    style = SectionTitleStyle,
                )
                Row(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .height(54.dp)
                        .background(FieldBackgroundColor, RoundedCornerShape(14.dp)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Same raw-versus-formatted switch as the shipping field, driven by this
                    // field's own focus flag.
                    val minimumOrderText = if (isMinimumOrderFocused.value) uiState.minimumOrder else formatPrice(uiState.minimumOrder)
                    AppPriceTextField(
                        TextFieldValue(minimumOrderText, TextRange(uiState.minimumOrderCursorPosition, uiState.minimumOrderCursorPosition)),
                        { onMinimumOrderChange(it.text, it.selection.start) },
                        Modifier
                            .height(36.dp)
                            .padding(horizontal = 12.dp)
                            .onFocusChanged {
                                isMinimumOrderFocused.value = it.isFocused
                                onMinimumOrderFocusChange(it.isFocused)
                            },
                        textStyle = FieldTextStyle,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        singleLine = true,
                        shape = RoundedCornerShape(14.dp),
                        paddingStart = 1.dp,
                        paddingEnd = 1.dp,
                        textField = defaultFieldColors(),
                    )
                }
            }
        }
        Row(
            modifier = Modifier.padding(top = 20.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = stringResource(R.string.payment_settings_title), style = SectionTitleStyle)
            // The crown is shown only to non-premium users, next to the payment title.
            if (!isPremium) {
                Image(
                    painter = painterResource(R.drawable.crown),
                    contentDescription = "Crown icon",
                    modifier = Modifier.padding(start = 8.dp),
                )
            }
        }
        // The connected card needs premium, PayPal authorization and a provider list containing
        // exactly "paypal". If any one fails, the connect button shows instead, so a non-premium
        // user who is still authorized sees the connect button.
        if (isPremium && uiState.isPaypalAuthorized && uiState.paymentProviders.contains("paypal")) {
            PaypalConnectedCard(
                uiState.merchantPrimaryEmailConfirmed,
                uiState.merchantPaymentsReceivable,
                onDisconnectPaypalClick,
                isPaypalLoading,
            )
        } else {
            ConnectPaypalButton(Modifier.fillMaxWidth(), showPaypalError, onConnectPaypalClick)
        }
        Divider(modifier = Modifier.padding(top = 30.dp))
    }
}

/**
 * Colors for the two price fields: field background, accent cursor and white borders in every
 * state, with no text color set.
 */
@Composable
private fun defaultFieldColors(): TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
    backgroundColor = FieldBackgroundColor,
    cursorColor = colorResource(R.color.accent_primary),
    focusedBorderColor = Color.White,
    unfocusedBorderColor = Color.White,
    disabledBorderColor = Color.White,
)

/**
 * Same as defaultFieldColors but also sets the text color and lets the caller swap the background;
 * the header field uses it with the default background.
 */
@Composable
fun customFieldColors(
    containerColor: Color = FieldBackgroundColor,
): TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
    textColor = FieldTextColor,
    backgroundColor = containerColor,
    cursorColor = colorResource(R.color.accent_primary),
    focusedBorderColor = Color.White,
    unfocusedBorderColor = Color.White,
    disabledBorderColor = Color.White,
)
