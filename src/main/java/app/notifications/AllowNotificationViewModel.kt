/*
 * Holds the media repository and a Compose state for the video URL, which starts empty until
 * fetchVideoUrl sets it.
 */
package app.notifications

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.media.MediaRepository

class AllowNotificationViewModel(
    val mediaRepository: MediaRepository
) : ViewModel() {
    val videoUrl = mutableStateOf("")
}
