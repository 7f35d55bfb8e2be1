/*
 * Runs e-mail, custom-token and sign-up flows for the auth screens and reports each outcome as an
 * AuthEvent on events, which the screen observes. signIn posts ShowLoading and then hands the
 * Firebase task to a completion listener, which calls onSignInComplete. That method either resets
 * cached content, tags crash reports, broadcasts the user change and posts Success, or logs the
 * failure and posts ShowError with GoBack as the follow-up. Events are assigned through value, so
 * these methods, and the listeners that call back into them, must run on the main thread.
 */
package app.auth

import android.content.Intent
import android.telephony.TelephonyManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics2.AnalyticsHelper
import analytics2.CrashLogger2
import app.analytics2.ErrorEvent
import app.auth.data.CreateUserUseCaseImpl
import app.content.repository.ContentRepository
import app.data.user.UserRepository
import app.data.user.ValidateEmailUseCase
import app.deeplink.LinkHandler
import app.media.MediaRepository
import prefs.PrefsRepository
import app.remoteconfig.ConfigRepository
import app.timing.logEvent
import logging.Logger
import network.Connectivity
import app.video.BoardUrlBuilder
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AuthViewModel(
    internal val contentRepository: ContentRepository,
    private val deepLinkRepository: LinkHandler,
    internal val userRepository: UserRepository,
    internal val configRepository: ConfigRepository,
    val firebaseAuth: FirebaseAuth,
    internal val mediaRepository: MediaRepository,
    shareUtils: BoardUrlBuilder,
    internal val telephonyManager: TelephonyManager,
    internal val validateEmail: ValidateEmailUseCase,
    internal val createUser: CreateUserUseCaseImpl,
    internal val prefsRepository: PrefsRepository
) : ViewModel() {

    /**
     * Holds one event at a time: each assignment replaces the last, so an observer that is
     * inactive at that moment sees only the latest event when it resumes.
     */
    val events = MutableLiveData<AuthEvent>()

    /**
     * Writable phone-verification state that starts at NONE; observers collect uiState, its
     * read-only view.
     */
    internal val mutableUiState: MutableStateFlow<PhoneVerificationUiState> = MutableStateFlow(
            PhoneVerificationUiState.NONE
        )
    internal val uiState = mutableUiState.asStateFlow()

    /**
     * The receive-emails choice of the sign-up form, saved with the new account's e-mail
     * preferences. Where the form shows no toggle, the terms text covers it and it stays true.
     */
    var emailConsentApproved = true

    /**
     * Flipped by PasswordVisibilityToggle on each tap of the eye icon; while true, the next tap
     * shows ic_visibility_24_dp.
     */
    var passwordVisible = true

    /**
     * Sends the current uid, e-mail and phone number to analytics, and any of them may be null. It
     * then fires the in-process userChangedBroadcast before reloading the user.
     */
    fun broadcastUserChanged() {
        AnalyticsHelper.updateUserDetails(
            firebaseAuth.currentUser?.uid,
            firebaseAuth.currentUser?.email,
            firebaseAuth.currentUser?.phoneNumber
        )
        val intent = Intent()
        intent.action = "userChangedBroadcast"
        LocalBroadcastManager.getInstance(BoardsApp.appContext).sendBroadcast(intent)
        // The start-up load found no user, or another one: the app's own screens (bottom menu,
        // account, quotas) wait on the user that has just signed in or up.
        userRepository.loadUser()
    }

    /**
     * Shared completion for both sign-in paths; email is used only as the crash-log identifier
     * when Firebase reports no current uid.
     */
    fun onSignInComplete(email: String, task: Task<AuthResult>) {
        if (task.isSuccessful) {
            Logger.log("### AUTH: User just signed in: ${firebaseAuth.currentUser?.uid}")
            CrashLogger2.setUserIdentifier(firebaseAuth.currentUser?.uid ?: email)
            logEvent("app_sign_in", AnalyticsHelper, false)
            // Content and both saved lists are reset before broadcastUserChanged, so anything that
            // reacts to that broadcast finds no data left from before the sign-in.
            contentRepository.invalidate()
            prefsRepository.setLastContentJson(ArrayList())
            prefsRepository.setShownPopupThisVersion(ArrayList())
            broadcastUserChanged()
            if (firebaseAuth.currentUser?.uid != null) {
                userRepository.setPhoneOffset(null, true)
            }
            events.value = AuthEvent.Success(null)
        } else {
            // The Firebase message goes only to the log and to analytics; the screen gets the
            // generic account_no_auth text with GoBack as the follow-up.
            Logger.log("### Firebase AUTH exception: ${task.exception?.localizedMessage}")
            AnalyticsHelper.logAnalyticsEvent(
                ErrorEvent(task.exception?.localizedMessage, "app_sign_in_error"),
                false
            )
            val errorMessage = BoardsApp.appContext.getString(R.string.account_no_auth)
            events.value = AuthEvent.ShowError(errorMessage, AuthEvent.GoBack)
        }
    }

    /**
     * A new account that skips phone verification: the user repository hears about the new user
     * before the marketing form is requested, so its listeners see the user first.
     */
    internal fun onFirstTimeUser(userId: String) {
        userRepository.setMarketingFormPresented(userId)
        events.value = AuthEvent.MarketingForm
    }

    fun signUp(fullName: String, email: String, password: String) {
        // onSignUpClicked runs in a coroutine bound to the view model, so the click returns at
        // once.
        viewModelScope.launch {
            onSignUpClicked(fullName, email, password)
        }
    }

    /**
     * ShowLoading is posted on both paths. Only e-mail sign-in checks the network first; when
     * offline it replaces the loading event with ShowError and sends nothing to Firebase.
     */
    fun signIn(email: String, password: String) {
        events.value = AuthEvent.ShowLoading
        // This address marks the password field as a custom auth token
        if (email == "token@app.example") {
            firebaseAuth.signInWithCustomToken(password).addOnCompleteListener(
                TokenSignInCompleteListener(this)
            )
        } else {
            if (!Connectivity.isNetworkAvailable(BoardsApp.appContext)) {
                val errorMessage = BoardsApp.appContext.getString(R.string.error_no_network)
                events.value = AuthEvent.ShowError(errorMessage, AuthEvent.GoBack)
                return
            }
            firebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(
                EmailSignInCompleteListener(this, email)
            )
        }
    }
}
