/*
 * Renders each VideoThumbnailState on the folder editor. Loading hides the thumbnail group and
 * shows the progress bar, and an error hides both. A loaded state shows the image through Glide
 * and fills the title field.
 */
package app.contenteditor

import app.timing.ViewUtils
import com.bumptech.glide.Glide

class ThumbnailStateRenderer(val editor: FolderEditFragment) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (val state = p1 as VideoThumbnailState) {
            is VideoThumbnailState.LOADING_THUMB -> {
                ViewUtils.hide(editor.binding!!.groupThumbnail)
                ViewUtils.show(editor.binding!!.pbLoading)
                // The hint is cleared while loading and restored only in the loaded branch.
                editor.binding!!.etTitle.setHint("")
            }
            is VideoThumbnailState.LOADING_THUMB_ERROR -> {
                ViewUtils.hide(editor.binding!!.groupThumbnail)
                ViewUtils.hide(editor.binding!!.pbLoading)
            }
            is VideoThumbnailState.Loaded -> {
                val folderItem = editor.folderItem
                // The video title is used only when the item has no title and no id; for example,
                // a new item with a null title takes state.videoTitle, while an item with an id
                // keeps its empty title.
                if (folderItem?.title == null || folderItem.title!!.isEmpty()) {
                    if (editor.folderItem?.id == null) {
                        editor.folderItem?.title = state.videoTitle
                    }
                }
                ViewUtils.show(editor.binding!!.groupThumbnail)
                ViewUtils.hide(editor.binding!!.pbLoading)
                Glide.with(editor.binding!!.image.context)
                    .load(state.videoThumbnail)
                    .into(editor.binding!!.image)
                ViewUtils.show(editor.binding!!.etTitle)
                // This runs after the fallback above, so the field shows the item's title, which
                // may now be the video title.
                editor.binding!!.etTitle.setText(editor.folderItem?.title)
                editor.binding!!.etTitle.setHint(editor.getString(2131952254))
            }
        }
        return Unit
    }
}
