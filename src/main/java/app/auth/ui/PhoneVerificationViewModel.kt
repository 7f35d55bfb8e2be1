package app.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import analytics2.AnalyticsHelper

import app.analytics2.BoardActionEvent
import app.data.user.UserRepository
import prefs.PrefsRepository
import app.remoteconfig.ConfigRepository

import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R

import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import logging.Logger

class PhoneVerificationViewModel(
    val firebaseAuth: FirebaseAuth,
    val userRepository: UserRepository,
    val configRepository: ConfigRepository,
    val prefsRepository: PrefsRepository,
) : ViewModel() {

    /**
     * PhoneAuthTaskListener updates this directly, so it cannot be private. Observers should
     * collect uiStateFlow instead.
     */
    val _uiState = MutableStateFlow(PhoneVerificationUiState())
    val uiStateFlow = _uiState.asStateFlow()
    val uiState get() = _uiState
    var verificationTimeoutJob: kotlinx.coroutines.Job? = null
    var resending = false
    var onboardingStep: AnalyticsSource = AnalyticsSource.ONBOARDING

    val verificationCallbacks = object

        : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        // Invoked when the phone number is verified without entering the code
        // (instant verification or automatic SMS retrieval).
        override fun onVerificationCompleted(p0: PhoneAuthCredential) {
            // Automatic verification is ignored.
        }

        // This callback is invoked if an invalid request for verification is made,
        // for instance if the phone number format is not valid.
        override fun onVerificationFailed(exception: FirebaseException) {

            // This gets the same state change as a too-many-requests failure when linking in
            // PhoneAuthTaskListener.
            if (exception is FirebaseTooManyRequestsException) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        smsVerifyError = null,
                        limitExceed = true
                    )
                }
            } else {
                // Clearing selectedPhoneNumber makes a later onCodeSent for this request be
                // ignored by its guard.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        selectedPhoneNumber = null,
                        phoneNumberError = BoardsApp.appContext.getString(R.string.phone_verification_onverification_failed_feeback_message)
                    )
                }
            }

        }

        // The SMS verification code has been sent to the provided phone number, we
        // now need to ask the user to enter the code and then construct a credential
        // by combining the code with a verification ID.
        override fun onCodeSent(
            verificationId: String,
            forceResendingToken: PhoneAuthProvider.ForceResendingToken
        ) {
            // Ignore the callback when no phone number is selected.
            if (_uiState.value.selectedPhoneNumber != null) {
                // Save verification ID and resending token so we can use them later
                _uiState.update {
                    it.copy(
                        verificationId = verificationId,
                        forceResendingToken = forceResendingToken,
                    )
                }

                // These are two separate updates, so a collector can briefly see the new
                // verificationId while isLoading is still true.
                _uiState.update {
                    it.copy(
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * This clears only the messages. errorSmsCodeCounter, limitExceed and the other flags are
     * kept.
     */
    fun resetUiState() {
        _uiState.update { it.copy(phoneNumberError = null, smsVerifyError = null) }
    }

    fun logSmsRetrieverError(errorMessage: String) {
        val message = "Sms retriever error occurred: $errorMessage"
        Logger.Crashlytics.log(message)
    }

    fun startPhoneVerification(options: PhoneAuthOptions) {
        // The timeout is 20 s in the state and is stored as 20 * 1000 = 20000 ms in prefs. Both
        // values must change together.
        _uiState.update { it.copy(secondsLeftToResendEnable = 20L) }



        // Now start phone verification
        prefsRepository.blockSmsResendFor(20L * 1000)
        PhoneAuthProvider.verifyPhoneNumber(options)
        // The previous timer is cancelled so a restarted verification never leaves an older
        // timeout running.
        this.verificationTimeoutJob?.cancel()
        this.verificationTimeoutJob = viewModelScope.launch {
            SendCodeCountdown(this@PhoneVerificationViewModel).run()
        }
    }

    fun submitVerificationCode(smsCode: String, typedManually: Boolean) {

        // Ignore the call while a request is in progress or the request limit is exceeded.
        if (_uiState.value.isLoading || _uiState.value.limitExceed) return

        // isLoading is set before anything else so a second submit during the request returns
        // early.
        _uiState.update { it.copy(isLoading = true) }

        AnalyticsHelper.logAnalyticsEvent(
            BoardActionEvent(
                "app_phone_verification_code_submited",
                type = if (typedManually) "manually" else "automatic",
                source = onboardingStep.analyticsName
            ),
            false
        )

        if (_uiState.value.verificationId == null) {
            _uiState.update { it.copy(isLoading = false) }
            return
        }

        val credential = PhoneAuthProvider.getCredential(
            _uiState.value.verificationId!!, smsCode
        )

        // This links the code to the existing account instead of signing in. The outcome is
        // handled by PhoneAuthTaskListener.
        val firebaseUser = firebaseAuth.currentUser
        firebaseUser?.linkWithCredential(credential)
            ?.addOnCompleteListener(PhoneAuthTaskListener(this))
            ?: _uiState.update { it.copy(isLoading = false) }
    }
}
