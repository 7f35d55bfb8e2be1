/*
 * Holds the editing screen's state as a StateFlow of PersonalLinksUiState. Each edit replaces
 * userParams with a copy that holds the trimmed value, then recomputes paramsChanged against
 * initialParams. Done writes the current map through the user repository under the signed-in
 * user's id, then sets goBack for the fragment to act on.
 */
package app.hilt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsHelper
import app.analytics2.toEvent
import app.data.user.UserRepository
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SetupUserParamsViewModel
@Inject
constructor(val userRepository: UserRepository, firebaseAuth: FirebaseAuth) :
    ViewModel() {

  private val uiStateFlow =
      MutableStateFlow(
          PersonalLinksUiState(userParams = emptyMap(), paramsChanged = false, goBack = false))

  val uiState: StateFlow<PersonalLinksUiState> = uiStateFlow.asStateFlow()

  // Read once at construction. With no signed-in user it is null, and the save uses an empty id.
  val userId = firebaseAuth.currentUser?.uid

  /** Parameter values as loaded when the screen opened; edits are compared against them. */
  val initialParams: HashMap<String, String?> by lazy { HashMap() }

  fun trackAnalyticsEvent(eventName: String) {
    AnalyticsHelper.logAnalyticsEvent(eventName.toEvent(), false)
  }

  fun updateUiState(transform: PersonalLinksUiState.() -> PersonalLinksUiState) {
    uiStateFlow.update { it.transform() }
  }

  fun onParamChanged(paramName: String, paramValue: String) {
    val params = HashMap<String, String?>()
    params.putAll(uiStateFlow.value.userParams)
    params[paramName] = paramValue.trim()
    // Example: initial {a=null}. Typing " x " gives {a=x}, which counts as changed. Clearing gives
    // {a=""}, which still differs from null, so it stays changed.
    uiStateFlow.update { it.copy(userParams = params, paramsChanged = params != initialParams) }
  }

  fun onDonePressed() {
    viewModelScope.launch {
      userRepository.savePersonalLinks(userId.orEmpty(), uiStateFlow.value.userParams)
      uiStateFlow.update { it.copy(goBack = true) }
    }
  }
}
