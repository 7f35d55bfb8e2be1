package app.onboarding

import W.E0_2
import W.K1_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.MediaRepository
import kotlinx.coroutines.launch
import androidx.compose.runtime.SnapshotStateKt

class OnboardingVideoViewModel(val mediaRepository: MediaRepository) : ViewModel() {

    /**
     * Starts as an empty string, but a fetch may set it to null, so readers must handle both.
     */
    val videoUrl: E0_2<String?> = SnapshotStateKt.e("", K1_2.a)

    fun fetchVideoUrl() {
        viewModelScope.launch {
            val urlResult: String? = mediaRepository.getOnboardingVideoUrl(context = null)
            videoUrl.setValue(urlResult)
        }
    }
}
