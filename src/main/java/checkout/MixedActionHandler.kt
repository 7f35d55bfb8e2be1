/*
 * Serves two unrelated callbacks from one class, chosen by which public constructor builds it: a
 * focus handler for a text field, or a thumbnail saver that records the thumbnail's content URI.
 * The private constructor stores a kind tag and three untyped slots, and invoke casts the slots
 * back according to the kind.
 */
package checkout

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import app.media.MediaRepositoryImpl
import androidx.compose.ui.focus.FocusState
import co.selnenia.blisskeyboard.BoardsApp
import java.io.File

internal class MixedActionHandler private constructor(
    private val kind: Int, 
    private val first: Any, 
    private val second: Any, 
    private val third: Any
) : (Any?) -> Any {
    
    /**
     * Builds kind 1 with the slots ordered as directory, thumbnail file and URI list.
     */
    constructor(repository: MediaRepositoryImpl, dir: File, thumbnailFile: File, content: MutableList<Uri>) 
        : this(1, dir, thumbnailFile, content)

    constructor(originalText: String, callback: (String, Int) -> Unit, focused: MutableState<Boolean>) 
        : this(0, originalText, callback, focused)

    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                val originalText = first as String
                val callback = second as (String, Int) -> Unit
                val focused = third as MutableState<Boolean>
                val provider = arg as FocusState
                
                // Leaving the field while the original text is empty sends the text "1" with 1 as
                // the second argument; the focus flag is updated in every case.
                if (!provider.isFocused && originalText.isEmpty()) {
                    callback("1", 1)
                }
                focused.value = provider.isFocused
                Unit
            }
            else -> {
                val dir = first as File
                val thumbnailFile = second as File
                val content = third as MutableList<Uri>
                
                // The thumbnail is saved first, so the content URI added next refers to a written
                // file; the list is changed in place.
                MediaRepositoryImpl.saveThumbnail(dir, thumbnailFile)
                content.add(FileProvider.d(BoardsApp.appContext, thumbnailFile))
                Unit
            }
        }
    }
}
