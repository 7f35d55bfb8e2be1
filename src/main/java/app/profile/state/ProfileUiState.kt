package app.profile.state

import app.crop.CropShape

/**
 * The profile-card editor's state. image is the shown picture (the saved one, or the cropped file
 * once edited); pickedUri is a freshly picked picture waiting in the cropper; action is a one-shot
 * request for the screen, cleared once handled.
 */
data class ProfileUiState(
    val image: String?,
    val action: ProfileUiAction?,
    val name: String,
    val title: String,
    val company: String,
    val pickedUri: String?,
    val isFormValid: Boolean,
    val shape: CropShape,
)
