package app.content

import android.net.Uri
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.monetization.models.ShareIntentData
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation

/**
 * Creates the callback that resumes [cont] with the ShareIntentData JSON for the received file URI,
 * named after the folder title or "My recording" when the title is empty.
 */
fun buildVoiceShareIntentPayload(folder: FolderItem, cont: CancellableContinuation<String>): (String, Uri) -> Unit =
    { _, uri ->
        val initialText = folder.title.orEmpty()
        val textFieldValue = TextFieldValue(
            text = initialText,
            selection = TextRange((folder.title ?: "").length)
        )
        val shareIntentData = ShareIntentData(text = textFieldValue.text.ifEmpty { "My recording" }, uri = uri.toString())
        cont.resumeWith(Result.success(Gson().toJson(shareIntentData)))
    }
