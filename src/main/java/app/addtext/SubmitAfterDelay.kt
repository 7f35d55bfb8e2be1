package app.addtext

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine that LaunchAddTextTask starts for the add-text check action: hides the keyboard, waits
 * 100 ms so it starts hiding, then hands the text, the title and the item's id (null for a new
 * entry) to [onDone]. The last constructor argument is the launching call's continuation slot; it
 * is not kept.
 */
class SubmitAfterDelay(
    private val controller: SoftwareKeyboardController?,
    private val onDone: (String, String, String?) -> Unit,
    private val item: FolderItem?,
    private val textState: MutableState<String>,
    private val titleState: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller?.hide()
        delay(100)
        onDone(textState.value, titleState.value, item?.id)
    }
}
