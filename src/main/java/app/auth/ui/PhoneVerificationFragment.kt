/*
 * Shows a full-screen dialog that the user can't cancel, which leads from entering a phone number
 * to typing a six-digit SMS code and tells the parent how it ended through a fragment result. All
 * screen data lives in the view model's uiState flow. onCreateView seeds it from the start-source
 * argument and the phone-verification config, Compose collects it, and click and text handlers
 * write back into it. Whether selectedPhoneNumber is null picks the phone step or the code step,
 * and onBackClicked steps back by clearing it. The onSkipPressed and onProcessFinished flags close
 * the dialog, reporting false or true under the onDismissCallback key.
 */
package app.auth.ui

import co.selnenia.blisskeyboard.R

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import analytics2.AnalyticsHelper
import app.analytics2.BoardActionEvent
import app.locale.countryPickerLanguage
import com.hbb20.CountryCodePicker
import unnamed.AppColors
import unnamed.AppTextStyles
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class PhoneVerificationFragment : HiltBaseDialogFragment() {
    /**
     * Scoped to this fragment through viewModels(), so the same instance and its uiState outlive
     * configuration changes while the fragment stays.
     */
    val viewModel: PhoneVerificationViewModel by viewModels()

    /**
     * Assigned in the AndroidView factory inside ShowEnterPhone. Until the phone step first
     * composes it is null, and taps on the country box then do nothing because of the safe call.
     */
    var countryPicker: CountryCodePicker? = null
    /**
     * Matches a string of one or more digits from start to end; an empty string does not match.
     */
    internal val digitsRegex = Regex("^\\d+$")

    /**
     * Stores the whole state object under the uiState key that onViewCreated reads back, so the
     * key must stay the same in both places.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Save the UI state to the bundle
        outState.putParcelable("uiState", viewModel.uiState.value)
        super.onSaveInstanceState(outState)
    }

    /**
     * On the code step, back clears the selected number and refills smsCode with six empty slots.
     * The phone step then shows again, and SmsCodeInput, which reads positions 0 to 5, still finds
     * six entries. On the phone step, back closes the dialog without setting any fragment result.
     */
    fun onBackClicked() {
        viewModel.run {
            AnalyticsHelper.logAnalyticsEvent(
                BoardActionEvent("app_phone_verification_code_back_click", source = onboardingStep.analyticsName),
                false
            )

            if (uiState.value.selectedPhoneNumber != null)
                uiState.update {
                    it.copy(selectedPhoneNumber = null, smsCode = arrayListOf("", "", "", "", "", ""))
                }
            // Runs only when no phone number was selected.
            else dismiss()
        }
    }


    /**
     * Asks the dialog window for no title bar, in line with the STYLE_NO_TITLE style set in
     * onCreate.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run here, before onCreateDialog builds the dialog, for the no-title
        // style and the auth theme to apply.
        setStyle(
            STYLE_NO_TITLE,
            R.style.AuthDialogTheme
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The argument holds an ordinal into AnalyticsSource.entries, and a negative value stands
        // for HOME. For example, -1 gives HOME and 0 gives the first entry.
        val startSource = AnalyticsSource.entries.let {
           val index = requireArguments().getInt("startSourceKey")
            if (index >= 0) it[index] else AnalyticsSource.HOME
        }

        viewModel.run {
            onboardingStep = startSource
            val config = configRepository.getPhoneVerificationConfig()
            // Onboarding reads the new-user config and every other source reads the existing-user
            // config. For example, with newUsers.allowSkip true and existingUsers.allowSkip false,
            // only the onboarding flow shows the skip label.
            val allowSkip = when (onboardingStep) {
                AnalyticsSource.ONBOARDING -> config.newUsers.allowSkip

                else -> config.existingUsers.allowSkip
            }

            // The view model's resending flag takes the same value as allowSkip.
            resending = allowSkip

            // ENABLED_GRAY makes the top bar show the skip or not-now label in gray, and DISABLED
            // hides that label.
            uiState.update {
                it.copy(
                    skipMode = when {allowSkip -> ResendButtonState.ENABLED_GRAY
                        else -> ResendButtonState.DISABLED},
                    navigationSource = startSource,
                )
            }
        }
        AnalyticsHelper.logAnalyticsEvent(
            BoardActionEvent("app_phone_verification_screen_view", source = startSource.analyticsName),
            false
        )

        return ComposeView(requireContext()).apply {
            // This is the dialog fragment's cancelable setting, not a view property, so back
            // presses and outside touches don't cancel the dialog on their own.
            isCancelable =false
            // Ties disposal of the composition to the fragment's view lifecycle instead of to the
            // view leaving the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    // Collecting the flow recomposes the screen on every uiState update, whether
                    // it comes from the view model or from the handlers here.
                    val uiState by viewModel.uiState.collectAsState()
                    PhoneVerificationScreen(uiState)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume, when the dialog exists, so key events from the dialog go through
        // BackKeyListener with this fragment.
        dialog?.setOnKeyListener(BackKeyListener(this))
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen in both directions; the window exists by
        // onStart.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Check if we're restoring from a previous state
        (savedInstanceState?.getParcelable<Parcelable>("uiState") as? PhoneVerificationUiState)?.let {
            // onViewCreated runs after onCreateView, so a restored state replaces the skipMode and
            // navigationSource seeded there with the saved copy.
            viewModel.uiState.value = it
        }

        // This flag lets the window draw the system bar background, which the statusBarColor
        // assignment on the next line needs in order to show.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.dulMassEden)
     }

    @Composable
    fun PhoneVerificationScreen(uiState: PhoneVerificationUiState) {
        val navigationSource = uiState.navigationSource
        val resendCounter = uiState.skipMode
        val selectedPhoneNumber = uiState.selectedPhoneNumber
        val isOnboarding = navigationSource == AnalyticsSource.ONBOARDING

        // LaunchedEffect keyed on Unit runs once while this branch stays in the composition. The
        // result is posted and the dialog dismissed one time, even if the screen recomposes while
        // the flag is still true.
        if (uiState.onSkipPressed) {
            LaunchedEffect(Unit) {
                setFragmentResult("onDismissCallback", bundleOf("onProcessFinished" to false))
                dismiss()
            }
        }
        // Follows the same path as skip but reports true for onProcessFinished, so the listener of
        // onDismissCallback can tell this ending from a skip.
        if (uiState.onProcessFinished) {
            LaunchedEffect(Unit) {
                setFragmentResult("onDismissCallback", bundleOf("onProcessFinished" to true))
                dismiss()
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(horizontal = 27.dp, vertical = 15.dp)
            ) {
                Spacer(Modifier.height(15.dp))
                Box(Modifier.fillMaxWidth()) {
                    // The back arrow appears only on the code step; on the phone step, closing is
                    // left to the key listener.
                    if (selectedPhoneNumber != null) {
                        Image(
                            painter = painterResource(R.drawable.ic_back),
                            contentDescription = "Back button",
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .noRippleClickable { onBackClicked() }
                        )
                    }
                    // resendCounter holds skipMode here. The label is hidden for DISABLED, gray
                    // for ENABLED_GRAY and accent-colored for any other value.
                    if (resendCounter != ResendButtonState.DISABLED) {
                        Text(
                            text = stringResource(
                                if (isOnboarding) R.string.phone_verification_skip else R.string.phone_verification_not_now
                            ),
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .noRippleClickable { SkipAction(this@PhoneVerificationFragment).invoke() },
                            style = if (resendCounter == ResendButtonState.ENABLED_GRAY) AppTextStyles.labelGray
                            else AppTextStyles.labelAccent
                        )
                    }
                }
                Spacer(Modifier.height(13.dp))
                Column(Modifier.padding(horizontal = 3.dp)) {
                    // A null selected number means the phone step. Once a number is set, the code
                    // step shows with the state's code slots, resend countdown, errors and limit
                    // flags.
                    if (selectedPhoneNumber == null) {
                        ShowEnterPhone(uiState.phoneNumberError, isOnboarding)
                    } else {
                        ShowEnterCode(
                            uiState.smsCode,
                            selectedPhoneNumber,
                            uiState.countryCode,
                            uiState.secondsLeftToResendEnable,
                            uiState.smsVerifyError,
                            uiState.limitExceed,
                            uiState.smsInputBlocked
                        )
                    }
                }
            }
            // Drawn last in the Box so it sits above the column and takes its touches while
            // loading.
            if (uiState.isLoading) {
                LoadingOverlay(Modifier.fillMaxSize())
            }
        }
    }

    /**
     * Builds the code step from plain values. smsCodeError both tints the digit boxes and appears
     * below them, and isResendDisabled swaps the resend link for a fixed notice.
     */
    @Composable
    fun ShowEnterCode(
        smsCode: ArrayList<String>,
        phoneNumber: String,
        countryCode: String?,
        resendTimer: Long,
        smsCodeError: String?,
        isResendDisabled: Boolean,
        isSmsCodeDisabled: Boolean,
    ) {
        Text(stringResource(R.string.phone_verification_enter_code_title), style = AppTextStyles.title)
        Spacer(Modifier.height(30.dp))
        Text(
            stringResource(R.string.phone_verification_code_sent_to, "$countryCode-$phoneNumber"),
            style = AppTextStyles.body
        )
        Spacer(Modifier.height(30.dp))
        SmsCodeInput(smsCode, smsCodeError != null, isSmsCodeDisabled)
        if (smsCodeError != null) {
            Spacer(Modifier.height(5.dp))
            Text(
                smsCodeError,
                style = AppTextStyles.labelGray.copy(color = colorResource(R.color.error_red))
            )
        }
        Spacer(Modifier.height(85.dp))
        // Resend is offered only when the countdown is exactly zero. For example, resendTimer 42
        // shows the resend-in text with 42 in the secondary style, while 0 shows the resend text
        // as a link.
        val canResend = resendTimer == 0L
        val resendText = if (canResend) getString(R.string.phone_verification_resend_code)
        else getString(R.string.phone_verification_resend_in, resendTimer.toString())
        if (isResendDisabled) {
            Text(
                stringResource(R.string.phone_verification_resend_unavailable),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTextStyles.secondary
            )
        } else {
            // Taps during the countdown still reach ResendCodeAction, with canResend false.
            Text(
                resendText,
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable { ResendCodeAction(canResend, this@PhoneVerificationFragment).invoke() },
                textAlign = TextAlign.Center,
                style = if (canResend) AppTextStyles.link else AppTextStyles.secondary
            )
        }
    }

    /**
     * The number and the country code live in remembered local state, not in uiState. They start
     * as an empty string and +1, and are handed to SendPhoneNumberAction when Continue is tapped.
     */
    @Composable
    fun ShowEnterPhone(phoneNumberError: String?, isOnboarding: Boolean) {
        val phoneNumber = remember { mutableStateOf("") }
        val focusRequester = remember { FocusRequester() }
        val countryCode = remember { mutableStateOf("+1") }
        val keyboardController = LocalSoftwareKeyboardController.current

        Spacer(Modifier.height(5.dp))
        Text(
            stringResource(
                if (isOnboarding) R.string.phone_verification_title_onboarding else R.string.phone_verification_title
            ),
            modifier = Modifier.pointerInput(Unit) {
                // A long press on the title passes the press position to EmailDomainCheck.
                detectTapGestures(onLongPress = { EmailDomainCheck(this@PhoneVerificationFragment).invoke(it) })
            },
            style = AppTextStyles.title
        )
        Spacer(Modifier.height(30.dp))
        Text(
            stringResource(
                if (isOnboarding) R.string.phone_verification_subtitle_onboarding else R.string.phone_verification_subtitle
            ),
            style = AppTextStyles.body
        )
        Spacer(Modifier.height(30.dp))
        Row(Modifier.fillMaxWidth()) {
            ConstraintLayout(
                modifier = Modifier
                    .size(116.dp, 54.dp)
                    .background(colorResource(R.color.input_background), RoundedCornerShape(14.dp))
                    .noRippleClickable { countryPicker?.performClick() }
            ) {
                val (picker, code, arrow) = createRefs()
                // The factory runs once, when the view is first created, so the language, the
                // listener and the starting code are set in that single pass.
                AndroidView(
                    factory = { context ->
                        CountryCodePicker(context).apply {
                            changeDefaultLanguage(countryPickerLanguage())
                            setAutoDetectedCountry(true)
                            // Only the flag shows; the code and the arrow are drawn beside it.
                            showArrow(false)
                            showNameCode(false)
                            setShowPhoneCode(false)
                            // Replaces the +1 default with the picker's detected or default
                            // country. For example, a selected code of 44 becomes +44.
                            countryCode.value = "+" + selectedCountryCode
                            // Keeps the shown code and the state's country in step, and reopens
                            // the keyboard so typing can continue in the number field.
                            setOnCountryChangeListener(
                                CountrySelectedListener(this, this@PhoneVerificationFragment, keyboardController, countryCode)
                            )
                            countryPicker = this
                        }
                    },
                    modifier = Modifier
                        .width(39.dp)
                        .constrainAs(picker) {
                            start.linkTo(parent.start, 2.dp)
                            top.linkTo(parent.top, 4.5.dp)
                            end.linkTo(code.start)
                        }
                )
                Text(
                    countryCode.value,
                    modifier = Modifier.constrainAs(code) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom, 1.5.dp)
                        end.linkTo(arrow.start)
                    },
                    style = AppTextStyles.body
                )
                Image(
                    painter = painterResource(R.drawable.ic_arrow_down),
                    contentDescription = "Country select",
                    modifier = Modifier
                        .padding(start = 5.dp, top = 3.5.dp)
                        .size(12.dp, 7.dp)
                        .constrainAs(arrow) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(code.end)
                            end.linkTo(parent.end)
                        }
                )
                // The packed chain keeps flag, code and arrow together as one group centered
                // across the 116dp box.
                createHorizontalChain(picker, code, arrow, chainStyle = ChainStyle.Packed)
            }
            BasicTextField(
                value = phoneNumber.value,
                // Only digits are accepted in the phone number
                onValueChange = PhoneNumberChangeHandler(this@PhoneVerificationFragment, phoneNumber),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.dp)
                    .fillMaxWidth()
                    .background(
                        colorResource(
                            if (phoneNumberError == null) R.color.input_background else R.color.input_error_background
                        ),
                        RoundedCornerShape(14.dp)
                    )
                    .padding(start = 15.dp, top = 15.dp, end = 7.dp, bottom = 15.dp)
                    .focusRequester(focusRequester),
                textStyle = AppTextStyles.input,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                maxLines = 1,
                cursorBrush = SolidColor(colorResource(R.color.cursor)),
                decorationBox = { innerTextField ->
                    if (phoneNumber.value.isEmpty()) {
                        // The placeholder shows only while the field is empty, and an asterisk is
                        // appended to the hint text.
                        Text(
                            stringResource(R.string.phone_verification_phone_hint) + "*",
                            modifier = Modifier.padding(top = 1.5.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTextStyles.placeholder
                        )
                    }
                    innerTextField()
                }
            )
        }
        if (phoneNumberError != null) {
            Spacer(Modifier.height(5.dp))
            Text(
                phoneNumberError,
                modifier = Modifier.padding(start = 130.dp),
                style = AppTextStyles.labelGray.copy(color = colorResource(R.color.error_red))
            )
        }
        Spacer(Modifier.height(50.dp))
        Text(
            stringResource(R.string.phone_verification_continue),
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.accent, RoundedCornerShape(22.dp))
                .height(54.dp)
                .padding(start = 20.dp, top = 13.dp, end = 20.dp, bottom = 11.dp)
                .noRippleClickable {
                    // Passes the state holders rather than their values, so the action reads the
                    // number and country code current at the moment of the tap.
                    SendPhoneNumberAction(keyboardController, this@PhoneVerificationFragment, countryCode, phoneNumber).invoke()
                },
            textAlign = TextAlign.Center,
            style = AppTextStyles.buttons.primary
        )
        // Focus is requested first and the keyboard is shown 100ms later, so the keyboard opens
        // for the number field when this step first appears.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
            delay(100)
            keyboardController?.show()
        }
    }

    @Composable
    fun LoadingOverlay(modifier: Modifier) {
        // Swallows touches while loading
        Box(
            modifier = modifier.noRippleClickable { },
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }

    @Composable
    fun SmsCodeInput(smsCode: ArrayList<String>, hasError: Boolean, isDisabled: Boolean) {
        // One requester per digit box, remembered so that focus moves hit the same six fields
        // across recompositions.
        val focusRequesters = remember { Array(6) { FocusRequester() } }
        val keyboardController = LocalSoftwareKeyboardController.current

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // smsCode must hold at least six entries, because each box reads smsCode[index] for
            // indexes 0 to 5.
            for (index in 0 until 6) {
                Box(
                    modifier = Modifier
                        .width(43.dp)
                        .height(54.dp)
                        .background(
                            colorResource(if (hasError) R.color.input_error_background else R.color.input_background),
                            RoundedCornerShape(14.dp)
                        )
                        .padding(5.dp)
                ) {
                    BasicTextField(
                        value = smsCode[index],
                        onValueChange = { value ->
                            CodeDigitChangeHandler(this@PhoneVerificationFragment, smsCode, index, focusRequesters).invoke(value)
                            if (value.isNotEmpty() && index < 5) focusRequesters[index + 1].requestFocus()
                        },
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth()
                            .focusRequester(focusRequesters[index])
                            .onKeyEvent {
                                // Backspace on an empty digit moves focus to the previous one
                                if (index > 0 && smsCode[index] == "" && it.key == Key.Backspace) {
                                    focusRequesters[index - 1].requestFocus()
                                    true
                                } else {
                                    false
                                }
                            },
                        enabled = !isDisabled,
                        textStyle = AppTextStyles.codeDigit.copy(textAlign = TextAlign.Center),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Number,
                            imeAction = if (index < 5) ImeAction.Next else ImeAction.Done
                        ),
                        singleLine = true,
                        cursorBrush = SolidColor(colorResource(R.color.cursor))
                    )
                }
            }
        }
        // Waits one second before focusing the first box and showing the keyboard when the code
        // step first composes.
        LaunchedEffect(Unit) {
            delay(1000)
            focusRequesters[0].requestFocus()
            keyboardController?.show()
        }
    }

}

// Clickable without ripple indication
private inline fun Modifier.noRippleClickable(crossinline onClick: () -> Unit): Modifier = composed {
    // composed gives each use its own remembered interaction source. A null indication removes the
    // ripple while the click still fires.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null
    ) {
        onClick()
    }
}
