/*
 * Registers a new account and, on success, sets up the new user: terms agreement, default
 * preferences, signed-up flags, analytics and a profile letter. It then sends the user either to
 * phone verification or to first-time setup. A collision error falls back to signing in, and any
 * other error logs an analytics error event and shows a server-connection error. Later steps read
 * the current user from firebaseAuth rather than from the creation result.
 */
package app.auth

import co.selnenia.blisskeyboard.R

import androidx.lifecycle.viewModelScope
import app.analytics2.ErrorEvent
import app.analytics2.AnalyticsEvent
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.repository.user.model.EmailPreferences
import co.selnenia.blisskeyboard.data.repository.user.model.NotificationPreferences
import co.selnenia.blisskeyboard.data.repository.user.model.Preferences
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import kotlinx.coroutines.launch
import analytics2.AnalyticsHelper
import logging.Logger
import java.util.Locale

/**
 * Creates the account for a sign-up and sets up the new user; if an account with
 * this e-mail already exists, signs in instead.
 */
internal suspend fun AuthViewModel.createNewUser(email: String, password: String, firstName: String) {
    // getOrElse runs this block only on failure, and the block returns from the whole function, so
    // nothing below runs unless creation succeeded.
    createUser(email, password).getOrElse { error ->
        if (error is FirebaseAuthUserCollisionException) {
            // An account that already exists for this e-mail is not treated as an error: the same
            // credentials are tried as a sign-in.
            signIn(email, password)
        } else {
            AnalyticsHelper.logAnalyticsEvent(ErrorEvent(error.localizedMessage, "app_sign_up_error"), false)
            events.value = AuthEvent.ShowError(
                BoardsApp.appContext.getString(R.string.error_server_connection),
                AuthEvent.Finish,
            )
        }
        return
    }

    val createdUserId = firebaseAuth.currentUser?.uid
    Logger.log("### New user was created: $createdUserId")

    // With no current user, the terms agreement is sent with an empty id.
    val userId = firebaseAuth.currentUser?.uid ?: ""
    userRepository.agreeToTerms(userId)

    // Preferences are saved in a separate coroutine, so the steps below do not wait for it; all
    // three e-mail flags follow the single consent value.
    viewModelScope.launch {
        userRepository.setUserPreferences(
            Preferences(
                EmailPreferences(emailConsentApproved, emailConsentApproved, emailConsentApproved),
                NotificationPreferences(true),
            ),
        )
    }

    prefsRepository.setSignedUp(true)
    prefsRepository.onSignUpCompleted()

    val phoneNumber = firebaseAuth.currentUser?.phoneNumber
    AnalyticsHelper.updateUserDetails(createdUserId, email, phoneNumber)

    AnalyticsHelper.logAnalyticsEvent(
        AnalyticsEvent(
            "app_sign_up",
            LinkedHashMap<String, String>().apply {
                put("user_id", createdUserId.orEmpty())
                put("email", email)
                put("os_lng", Locale.getDefault().language)
                put("email_consent_approved", emailConsentApproved.toString())
            },
        ),
        true,
    )

    contentRepository.invalidate()
    broadcastUserChanged()

    // The letter comes from the first non-blank field after trimming: firstName " ana" gives "A",
    // and a blank name with e-mail "bob@x" gives "B".
    val profileLetter = when {
        firstName.isNotBlank() -> firstName.trim().take(1).uppercase(Locale.ROOT)
        email.isNotBlank() -> email.trim().take(1).uppercase(Locale.ROOT)
        else -> "B"
    }
    configRepository.setProfileLetter(profileLetter)

    val newUserId = firebaseAuth.currentUser?.uid
    if (newUserId != null) {
        userRepository.setPhoneOffset(firstName, true)

        // With phone verification on for new users, the id is stored and the UI is told the user
        // signed in; otherwise first-time setup starts in its own coroutine.
        if (configRepository.getPhoneVerificationConfig().newUsers.enabled) {
            prefsRepository.setNewUserId(firebaseAuth.currentUser?.uid)
            events.value = AuthEvent.SignedInUser(newUserId)
        } else {
            viewModelScope.launch {
                onFirstTimeUser(newUserId)
            }
        }
    } else {
        // No current user after creation ends the flow with a generic auth error.
        events.value = AuthEvent.ShowError(
            BoardsApp.appContext.getString(R.string.error_generic_auth),
            AuthEvent.Finish,
        )
    }
}
