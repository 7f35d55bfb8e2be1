package app.postmessage

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class UpdateAttachEnabledCoroutine(
    val fragment: PostMessageFragment,
    val uiState: State<PostMessageUiState>
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine body: runs [update] in the launching scope. */
    override suspend fun invoke(scope: CoroutineScope) = update()

    /**
     * The attach click reads this flag as its limit check, so it must be refreshed after each
     * change.
     */
    fun update() {
        // Attaching stays possible below 15 attachments
        fragment.binding!!.titleText.isActivated =
            uiState.value.attachedKeys.size < 15
    }
}
