package app.panels

import androidx.lifecycle.ViewModel
import app.media.MediaRepository

/**
 * Holds the media repository used to resolve key images.
 */
class KeyGridViewModel(
    val mediaRepository: MediaRepository
) : ViewModel()
