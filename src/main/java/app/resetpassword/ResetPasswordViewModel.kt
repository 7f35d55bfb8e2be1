/*
 * Holds the reset screen's state for the fragment, exposes it read-only to the composable, and
 * clears any pending deep link when created.
 */
package app.resetpassword

import androidx.lifecycle.ViewModel
import app.deeplink.LinkHandler
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    val auth: FirebaseAuth,
    deepLinkRepository: LinkHandler
) : ViewModel() {

    /**
     * Left public and mutable so AuthResultListener can write it with update, while the fragment
     * collects uiStateFlow.
     */
    val uiState = MutableStateFlow(ResetPasswordUiState())
    val uiStateFlow = uiState.asStateFlow()

    init {
        // Only calls handle(null) when a link is actually pending.
        if (deepLinkRepository.source().value != null) {
            // Clear the pending deep link.
            deepLinkRepository.handle(null)
        }
    }
}
