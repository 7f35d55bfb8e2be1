package app.postmessage

import androidx.compose.runtime.MutableState

class UpdateAttachEnabledCoroutine(
    val fragment: PostMessageFragment,
    val uiState: MutableState<PostMessageUiState>
) {
    /**
     * The attach click reads this flag as its limit check, so it must be refreshed after each
     * change.
     */
    fun update() {
        // Attaching stays possible below 15 attachments
        fragment.binding.titleText.isActivated =
            uiState.value.attachedKeys.size < 15
    }
}
