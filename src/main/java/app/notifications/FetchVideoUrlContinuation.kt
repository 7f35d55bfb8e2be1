package app.notifications

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Fetches the onboarding video URL in viewModelScope, so the fetch is cancelled when the view
 * model is cleared.
 */
fun AllowNotificationViewModel.fetchVideoUrl() = viewModelScope.launch {
    videoUrl.value = mediaRepository.getOnboardingVideoUrl(null)
}
