/*
 * Dispatches image preview toolbar clicks by menu item id. Most actions run as coroutines in the
 * fragment's view lifecycle scope, so they are cancelled when the view is torn down; one item uses
 * the fragment's own scope instead. Slide show clears the router value and posts a fragment result
 * asking to open the attachment in the board. Every handled id returns true; any other id, or a
 * null item, returns false so the click can be handled elsewhere.
 */
package imagepreview

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import co.selnenia.blisskeyboard.R
import kotlinx.coroutines.launch

class ToolbarMenuHandler(
    private val target: Any
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val target = target as ImagePreviewFragment
        when (item?.itemId) {
            R.id.share -> {
                target.viewLifecycleOwner.lifecycleScope.launch(block = ShareImageAction(target))
                return true
            }
            2131362259 -> {
                // Runs in the fragment's own lifecycle scope, not the view's
                target.lifecycleScope.launch(block = MenuItemAction(target))
                return true
            }
            R.id.copy -> {
                // Copy launches nothing when folderItem is null, yet the click is still reported
                // as handled.
                target.folderItem?.let { folderItem ->
                    target.viewLifecycleOwner.lifecycleScope.launch(
                        block = CopyAttachmentAction(target, folderItem)
                    )
                }
                return true
            }
            R.id.save -> {
                target.viewLifecycleOwner.lifecycleScope.launch(block = SaveImageAction(target))
                return true
            }
            R.id.move -> {
                target.viewLifecycleOwner.lifecycleScope.launch(block = MoveAttachmentAction(target))
                return true
            }
            R.id.wallpaper -> {
                target.viewLifecycleOwner.lifecycleScope.launch(block = SetWallpaperAction(target))
                return true
            }
            R.id.slideShow -> {
                target.router.onValueChanged(null)
                // The bundle is empty, so the request key alone carries the signal to the
                // listener.
                val bundle = Bundle.EMPTY
                target.setFragmentResult("request_key_open_attachment_in_board", bundle)
                return true
            }
            else -> return false
        }
    }
}
