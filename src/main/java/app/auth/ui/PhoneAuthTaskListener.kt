/*
 * Handles the result of linking a phone credential to the signed-in user. It turns success or each
 * Firebase failure type into updates of the view model's shared UI state flow. The view model
 * passes itself in when it submits an SMS code. This listener then reads and writes that view
 * model's _uiState, onboardingStep and userRepository. Every branch, success or failure, clears
 * isLoading.
 */
package app.auth.ui

import androidx.lifecycle.viewModelScope

import analytics2.AnalyticsHelper

import app.analytics2.BoardActionEvent

import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.auth

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Keeps the view model whose state it changes; submitVerificationCode creates a new instance for
 * each code it sends for linking.
 */
class PhoneAuthTaskListener(val target: PhoneVerificationViewModel) : OnCompleteListener<AuthResult> {



    override fun onComplete(task: Task<AuthResult>) {
        // Local alias to the view model's mutable flow; each update below replaces the current
        // state with a modified copy.
        val _uiState = target._uiState

        if (task.isSuccessful) {
            AnalyticsHelper.logAnalyticsEvent(BoardActionEvent("app_phone_verification_phone_verified_successfully", source = target.onboardingStep.analyticsName), false)

            // The signed-in user is read again after the link; any of these values may be null and
            // is passed on unchanged.
            val userID = Firebase.auth.currentUser?.uid
            val userEmail = Firebase.auth.currentUser?.email
            val phoneNumber = Firebase.auth.currentUser?.phoneNumber

            AnalyticsHelper.updateUserDetails(userID, userEmail, phoneNumber)
            // Launched in the view model's scope, so the state update below runs without waiting
            // for this call to finish.
            target.viewModelScope.launch {
                target.userRepository.phoneNumberAdded()
            }
            _uiState.update {
                it.copy(
                    isLoading = false,
                    onProcessFinished = true
                )
            }
        } else {

            // The branches are checked in order against the exception's class; a null exception
            // falls through to else.
            when (task.exception) {
                is FirebaseAuthUserCollisionException -> {
                    // Already attached this phone number to some other account
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            smsVerifyError = BoardsApp.appContext.getString(R.string.phone_verification_error_already_taken)
                        )
                    }
                }

                is FirebaseAuthInvalidCredentialsException -> {
                    AnalyticsHelper.logAnalyticsEvent(BoardActionEvent("app_phone_verification_code_error", source = target.onboardingStep.analyticsName), false)

                    // Invalid SMS code
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            smsVerifyError = BoardsApp.appContext.getString(R.string.phone_verification_code_error_feedback_message),
                            errorSmsCodeCounter = it.errorSmsCodeCounter + 1
                        )
                    }

                    // This reads the count after the increment above, so the tenth wrong code
                    // (counter 10) blocks input and sets limitExceed, after which
                    // submitVerificationCode ignores further submissions.
                    if (_uiState.value.errorSmsCodeCounter >= 10) {
                        _uiState.update {
                            it.copy(
                                limitExceed = true,
                                smsInputBlocked = true
                            )
                        }

                        // User failed to enter the correct code 10 times
                        if (_uiState.value.skipMode != ResendButtonState.ENABLED_BLUE) {

                            // The surrounding check means this event is logged only when skipMode
                            // first changes to ENABLED_BLUE.
                            AnalyticsHelper.logAnalyticsEvent(
                                BoardActionEvent(
                                    "app_phone_verification_code_resend_skip_view",
                                    source = target.onboardingStep.analyticsName
                                ),
                                false
                            )

                            _uiState.update {
                                it.copy(
                                    skipMode = ResendButtonState.ENABLED_BLUE
                                )
                            }
                        }
                    }
                }

                is FirebaseTooManyRequestsException -> {
                    // Throttling sets limitExceed with no message and leaves the wrong-code
                    // counter untouched, yet it still blocks later submissions.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            smsVerifyError = null,
                            limitExceed = true
                        )
                    }
                }

                else -> {
                    // Any other failure shows the wrong-code message but does not count toward the
                    // ten-attempt limit.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            smsVerifyError = BoardsApp.appContext.getString(R.string.phone_verification_code_error_feedback_message)
                        )
                    }
                }

            }


        }
    }


}
