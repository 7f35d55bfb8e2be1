package app.effects

import app.galvonex.VisibilityState

/** The share sheet for several selected images, and how its save-to-device button shows. */
data class ShareMultipleImagesState(
    val showBottomSheet: Boolean,
    val saveToDeviceState: VisibilityState,
)
