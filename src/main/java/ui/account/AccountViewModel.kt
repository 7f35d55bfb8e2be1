/*
 * Builds the account screen's state and handles account-level actions. On creation it combines the
 * user flow with the monetization state, and each emission rebuilds an AccountViewData from user,
 * auth, monetization and configuration data, published through uiState. deleteAccount only
 * reauthenticates and logs, while the listener classes write the deletion outcome into uiState.
 * Two shared flows carry the signals that the collector classes emit.
 */
package ui.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsHelper
import app.analytics2.toEvent
import app.config.ConfigStateSource
import app.data.user.UserRepository
import logging.Logger
import app.mapping.ActivationPlanToStringResourceMapper
import app.media.MediaRepository
import app.monetization2.MonetizationRepository
import app.monetization2.PlanSource
import prefs.PrefsRepository
import app.timing.logEvent
import co.selnenia.blisskeyboard.data.repository.user.model.ActivationPlan
import co.selnenia.blisskeyboard.data.repository.user.model.isSubscribed
import com.google.firebase.Firebase
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.messaging
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class AccountViewModel(
    val userRepository: UserRepository,
    val monetizationRepository: MonetizationRepository,
    val mediaRepository: MediaRepository,
    val clientConfigurationRepository: ConfigStateSource,
    val firebaseAuth: FirebaseAuth,
    val activationPlanToStringResourceMapper: ActivationPlanToStringResourceMapper,
    val prefsRepository: PrefsRepository,
) : ViewModel() {
    /**
     * Starts as Loading; neverEqualPolicy makes every assignment notify observers, even with equal
     * data, so each reload recomposes.
     */
    val uiState: MutableState<AccountDeleteState> =
        mutableStateOf(
            AccountDeleteState.Loading,
            neverEqualPolicy()
        )

    init {
        viewModelScope.launch {
            // combine waits until both flows have emitted once, then calls loadData on every later
            // emission; the values are ignored because loadData reads current ones itself.
            combine(
                userRepository.getUserFlow(),
                monetizationRepository.getState()
            ) { _, _ ->
                loadData()
            }.collect()
        }
    }

    /**
     * Default shared flows keep no replay, so an emit with no collector is lost.
     */
    val scrollToTopNeeded = MutableSharedFlow<Boolean>()
    val fragmentResumed = MutableSharedFlow<Boolean>()

    /**
     * Returns false when there is no signed-in email, reauthentication throws (for example, a
     * wrong password), or analytics logging throws; otherwise returns true.
     */
    suspend fun deleteAccount(password: String): Boolean {
        val email = firebaseAuth.currentUser?.email ?: return false
        val authCredential = EmailAuthProvider.getCredential(email, password)
        try {
            firebaseAuth.currentUser?.reauthenticate(authCredential)?.await()
        } catch (exception: Exception) {
            return false
        }
        try {
            AnalyticsHelper.logAnalyticsEvent("app_delete_account".toEvent(), false)
        } catch (exception: Exception) {
            return false
        }

        return true
    }

    /**
     * Reads everything synchronously and replaces uiState; missing user data falls back to
     * defaults, never an error state.
     */
    fun loadData() {
        Logger.Crashlytics.log("AccountViewModel - loadData")
        val email = firebaseAuth.currentUser?.email ?: "Email"
        // The user's name: the repository's getPhoneNumber reads it (getDisplayName is the link shortcut).
        val name = userRepository.getPhoneNumber()
        val phoneNumber = firebaseAuth.currentUser?.phoneNumber
        val user = userRepository.getUser()
        // Takes the first subscribed activation: [A not subscribed, B subscribed] gives B's plan,
        // while a null user, a null list or no subscribed entry gives Free.
        val activationPlan = user?.plan?.activations?.firstOrNull {
            it?.isSubscribed() ?: false
        }?.activationPlan ?: ActivationPlan.Free

        val hasUploadVideoFeature = user?.plan?.features?.uploadVideo ?: false
        val isMonetized = user?.plan?.monetized ?: false
        val videoUploadsUsed = user?.usage?.videos ?: 0
        // With no plan limits, the screen shows 0 of 50 uploads.
        val videoUploadsLimit = user?.plan?.limits?.videoLimit ?: 50

        // False when the monetization state has no current plan.
        val isCurrentPlanFromGooglePlay =
            monetizationRepository.getState().value.currentPlan?.source == PlanSource.GOOGLE
        Logger.Crashlytics.log("AccountViewModel - ${user?.marketing.toString()}")
        val brand = user?.marketing?.get("brandNameV1") as? String
        val activationPlanStringResource = activationPlanToStringResourceMapper.getStringResource(activationPlan)
        val hasActivePlan = activationPlan != ActivationPlan.Free
        val isBranoZo = clientConfigurationRepository.getBranoZoState().value.branoZo?.isActive ?: false
        // Needs both the active remote flag and an activation marked isBranoZo; this value, not
        // isBranoZo, goes into the view data.
        val isShowingBranoZoPlan =
            isBranoZo && user?.plan?.activations?.any { it?.isBranoZo == true } == true
        uiState.value = AccountDeleteState.ShowData(
            AccountViewData(
                email = email,
                name = name,
                phoneNumber = phoneNumber,
                brand = brand,
                activationPlanStringResource = activationPlanStringResource,
                hasActivePlan = hasActivePlan,
                isBranoZo = isShowingBranoZoPlan,
                uploadVideoAvailable = hasUploadVideoFeature,
                isMonetized = isMonetized,
                videoUploadsUsed = videoUploadsUsed,
                videoUploadsLimit = videoUploadsLimit,
                isCurrentPlanFromGooglePlay = isCurrentPlanFromGooglePlay
            )
        )
    }

    /**
     * Unsubscribes from each parsable stored topic for the given debug flag, then saves an empty
     * list, so unparsable entries are dropped too.
     */
    fun updateSubscriptions(isDebug: Boolean) {
        val subscriptions = prefsRepository.getBoardsFcmSubscription(isDebug)
        subscriptions?.forEach {
            // "x-ytopic" gives ["x", "ytopic"] and the topic "topic", while "a-b-c" gives three
            // parts and is skipped.
            val components = it.split("-")
            // The topic is the part after the dash without its first character
            val boardUid: String? = if (components.count() == 2) {
                components[1].drop(1)
            } else {
                null
            }
            boardUid?.let { uid ->
                Logger.Crashlytics.tag("topics")
                Logger.Crashlytics.debug("AccountViewModel - Unsubscribing to topic = $uid")
                Firebase.messaging.unsubscribeFromTopic(uid)
            }
        }
        // unsubscribeFromTopic is not awaited, so the list is cleared whatever the unsubscribe
        // outcome.
        prefsRepository.saveBoardsFcmSubscription(emptyList(), isDebug)
    }

    companion object {
        @JvmStatic
        fun showToast(value: String) {
            logEvent(
                value,
                AnalyticsHelper,
                false
            )
        }
    }
}
