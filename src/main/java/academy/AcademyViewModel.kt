/*
 * Builds the academy screen's state by combining academy config, stored user progress and
 * deep-link events, and routes JSON messages from the page's script. The init block collects the
 * combined flow for the view model's lifetime. Each Result emission fills the URL, marks loading
 * done, takes the path of an Academy navigation event and, once, builds the initial progress
 * script. Script messages become actions: analytics are logged once isReady is true, progress goes
 * to the repository, and link and share clicks leave as one-shot events through actionFlow.
 */
package academy

import analytics2.AnalyticsHelper
import app.analytics2.AnalyticsEvent
import app.config.ConfigStateSource
import app.data.user.UserRepository
import app.deeplink.LinkHandler
import academy.repository.AcademyProgressSender
import co.selnenia.blisskeyboard.common.model.AcademyDataModel
import co.selnenia.blisskeyboard.ui.academy.model.AcademyAction
import co.selnenia.blisskeyboard.ui.academy.model.ActionData
import co.selnenia.blisskeyboard.ui.academy.model.ActionType
import com.google.gson.Gson
import navigation.NavAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class AcademyViewModel(
    clientConfigurationRepository: ConfigStateSource,
    deepLinkRepository: LinkHandler,
    private val academyRepository: AcademyProgressSender,
    private val userRepository: UserRepository,
    private val gson: Gson
): ViewModel() {

    /**
     * An empty progressJson marks that the progress script has not been built yet.
     */
    private val _uiState = MutableStateFlow(
        AcademyUiState(
            isLoading = true,
            academyUrl = "",
            progressJson = "",
            path = ""
        )
    )
    val uiState: MutableStateFlow<AcademyUiState> = _uiState

    /**
     * A rendezvous channel: send suspends until a collector takes the event, and receiveAsFlow
     * hands each event to only one collector.
     */
    private val actionChannel = Channel<LinkClickEvent>()
    val actionFlow = actionChannel.receiveAsFlow()

    var isReady = false

    // Holds the action received while the view model is not ready yet
    var pendingAction: ActionData? = null

    init {
        viewModelScope.launch {
            // combine waits until all three sources have emitted, then reruns the block on every
            // later emission with the latest value of each.
            combine(
                clientConfigurationRepository.academyData,
                userRepository.getAcademyProgress(),
                deepLinkRepository.source()
            ) { academyData, userPreferences, navEvent ->
                when (academyData) {
                    is AcademyDataModel.Result -> {
                        var newState: AcademyUiState
                        // Retry until the state is replaced atomically
                        do {
                            val oldState = _uiState.value
                            // If compareAndSet fails because another writer changed the state
                            // after this read, the copy is rebuilt from the fresh value.
                            newState = oldState.copy(
                                academyUrl = academyData.url ?: "",
                                progressJson = when {
                                    // Built only for the first non-empty progress; for example,
                                    // progress P becomes initUserData with isLoggedIn true and
                                    // userProgress set to Gson's JSON of P, and later emissions
                                    // keep that script.
                                    oldState.progressJson.isEmpty() && userPreferences.isNotEmpty() -> {
                                        """
            initUserData({
                "isLoggedIn": true,
                "userProgress": ${gson.toJson(userPreferences)}
            })
        """.trimIndent()
                                    }
                                    else -> _uiState.value.progressJson
                                },
                                path = if (navEvent is NavAction.Academy) {
                                    deepLinkRepository.handle(null)
                                    // A non-Academy navigation event leaves the previous path in
                                    // place.
                                    navEvent.path
                                } else {
                                    oldState.path
                                },
                                isLoading = false
                            )
                        } while (!_uiState.compareAndSet(oldState, newState))
                    }

                    else -> {}
                }
            }.collect()
        }
    }

    /**
     * A message from the academy page's script: an [AcademyAction] as JSON. Analytics go to
     * [onJavaScriptActionReceived]; progress, link and share actions run in the view model's scope,
     * as the WebView calls in on its own thread.
     */
    fun handleJavaScriptAction(message: String) {
        // Gson returns null for an empty message, which ends the call here.
        val action = gson.fromJson(message, AcademyAction::class.java) ?: return
        viewModelScope.launch {
            when (action.actionType) {
                ActionType.ANALYTICS -> onJavaScriptActionReceived(action.actionData)
                ActionType.PROGRESS -> saveUserProgress(action.actionData)
                ActionType.URL_CLICK -> openUrlEffect(action.actionData)
                ActionType.SHARE_CLICK -> shareUrlEffect(action.actionData)
                // Gson leaves actionType null when the field is missing or its value matches no
                // ActionType, so such messages do nothing.
                null -> Unit
            }
        }
    }

    fun onJavaScriptActionReceived(action: ActionData?) {
        // A missing event name is logged as an empty string, and null property values become empty
        // strings.
        if (isReady && action != null) {
            AnalyticsHelper.logAnalyticsEvent(
                AnalyticsEvent(
                    action.event ?: "",
                    action.properties.orEmpty().mapValues { it.value.orEmpty() }
                ),
                false
            )
        } else {
            // A later call overwrites this field, so only the latest action is held; a null action
            // also lands here and clears it.
            pendingAction = action
        }
    }

    private suspend fun saveUserProgress(data: ActionData?){
        data?.let {
            // Nothing is sent when the data or its userProgress is null.
            data.userProgress?.let {
                academyRepository.sendAcademyProgress(it)
            }
        }
    }

    private suspend fun openUrlEffect(data: ActionData?) {
        data?.let {
            data.url?.let {
                // Suspends until a collector of actionFlow takes the event.
                actionChannel.send(LinkClickEvent.UrlClick(it))
            }
        }
    }

    private suspend fun shareUrlEffect(data: ActionData?) {
        data?.let {
            data.url?.let {
                actionChannel.send(LinkClickEvent.ShareClick(it))
            }
        }
    }
}
