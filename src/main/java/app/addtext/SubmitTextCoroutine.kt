package app.addtext

import I0.V1_2
import W0.J_2
import androidx.compose.runtime.MutableState
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.delay

suspend fun SubmitTextCoroutine(
    callback: V1_2?,
    onSubmit: (text: String, folderId: String?) -> Unit,
    folder: FolderItem?,
    textState: MutableState<J_2>
) {
    callback?.b()
    delay(100)
    // The text is read after the 100 ms pause, so edits made meanwhile are submitted, trimmed.
    onSubmit(
        textState.value.a.a.trim().toString(),
        folder?.id
    )
}
