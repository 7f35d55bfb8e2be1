/*
 * Runs when an upload video is confirmed. It marks the view model's upload state
 * PROCESSING_ON_SERVER, stores an .m3u8 key built from shortBaseUrl and the source path in
 * vm.text, and branches on editMode's ordinal. Each branch sets vm.selectedItem to a VIDEO_UPLOAD
 * FolderItem, then launches its own coroutine in the view model's scope without waiting for it.
 */
package app.ui.uploadvideo

import app.util.KeyBuilder
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.EditUploadCoroutine
import java.util.HashMap
import androidx.lifecycle.ViewModelKt
import kotlinx.coroutines.BuildersKt

class VideoUploadAction(
    val uploadState: AddUploadVideoViewModel,
    val sourcePath: String,
    val title: String,
    val fileName: String
) : Function0<Unit> {
    override fun invoke() {
        val vm = uploadState
        val stateValue = vm.uploadState
        val titleValue = vm.titleText
        val urlBuilder = vm.envResolver
        // This state change happens before any coroutine is launched, in every branch.
        stateValue.value = ContentMode.PROCESSING_ON_SERVER

        val path = sourcePath
        val itemTitle = title
        val name = fileName
        val item: FolderItem
        // Because the choice is made by ordinal, reordering editMode's constants changes which
        // branch runs. Ordinal 1 and any ordinal above 3 take the else branch.
        when (vm.editMode.ordinal) {
            0 -> {
                 vm.text = KeyBuilder.build(urlBuilder.shortBaseUrl, path, ".m3u8")
                 vm.selectedItem = FolderItem(title = itemTitle, contentType = ContentType.VIDEO_UPLOAD, titleState = vm.titleState.a.a, fileName = vm.text)
                 titleValue.value = vm.titleState.a.a
                 // Ordinal 0 always builds a fresh item and launches EditUploadCoroutine with the
                 // file name.
                 BuildersKt.b(ViewModelKt.a(vm), null, EditUploadCoroutine(vm, name, null), 3)
            }
            2, 3 -> {
                 vm.text = KeyBuilder.build(urlBuilder.shortBaseUrl, path, ".m3u8")
                 val current = vm.selectedItem
                 // Reuse the current item when there is one, only updating its title and file name
                 item = if (current != null) {
                     // copy keeps the existing item's other fields, so its original title and
                     // content type stay even when the title argument differs.
                     current.copy(titleState = vm.titleState.a.a, fileName = vm.text)
                 } else {
                     FolderItem(title = itemTitle, contentType = ContentType.VIDEO_UPLOAD, titleState = vm.titleState.a.a, fileName = vm.text)
                 }
                 vm.selectedItem = item
                 titleValue.value = vm.titleState.a.a
                 // For ordinals 2 and 3 the launched UpdateUploadCoroutine gets only the view
                 // model, not the file name.
                 BuildersKt.b(ViewModelKt.a(vm), null, UpdateUploadCoroutine(vm, null), 3)
            }
            else -> {
                 // The pending path and name are read here and passed on, together with the file
                 // name, to CreateUploadVideoKeyItem.
                 val pendingPath = vm.pendingPath
                 val pendingName = vm.pendingName
                 vm.text = KeyBuilder.build(urlBuilder.shortBaseUrl, path, ".m3u8")
                 vm.selectedItem = FolderItem(title = itemTitle, contentType = ContentType.VIDEO_UPLOAD, titleState = vm.titleState.a.a, fileName = vm.text)
                 // The built key is put under "text" in the params map before the map goes to the
                 // coroutine. Unlike the other branches, this one leaves titleValue unchanged.
                 val params = Cf.n_2.b(UploadParamsFactory())
                 (params.value as HashMap<String, Any?>).put("text", vm.text)
                 BuildersKt.b(ViewModelKt.a(vm), null, CreateUploadVideoKeyItem(vm, pendingPath, pendingName, name, params, null), 3)
            }
        }
    }
}
