/*
 * Fetches the onboarding video URL from MediaRepository within viewModelScope and publishes it as
 * observable Compose state.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.MediaRepository
import kotlinx.coroutines.launch

class OnboardingVideoViewModel(val mediaRepository: MediaRepository) : ViewModel() {

    /**
     * Starts as an empty string; a fetch may set it to null, and assigning an equal string causes
     * no recomposition.
     */
    val videoUrl: MutableState<String?> = mutableStateOf("", structuralEqualityPolicy())

    fun fetchVideoUrl() {
        viewModelScope.launch {
            val urlResult: String? = mediaRepository.getOnboardingVideoUrl(null)
            videoUrl.value = urlResult
        }
    }
}
