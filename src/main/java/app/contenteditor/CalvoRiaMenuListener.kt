/*
 * Routes toolbar clicks on the video preview. Most items launch a coroutine block built from the
 * fragment. The browser item notifies the router and calls FragmentKt.b with Bundle.EMPTY, the
 * fragment and the key request_key_open_attachment_in_board.
 */
package app.contenteditor

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.boards.ui2.IntegerListener
import co.selnenia.blisskeyboard.R
import kotlinx.coroutines.launch
import androidx.fragment.app.FragmentKt

class CalvoRiaMenuListener(val fragment: VideoPreviewFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val fragment = fragment
        // A null or unknown item returns false, leaving the click to other handlers.
        when (item?.itemId) {
            R.id.action_attachment -> {
                // Attachment, rename, copy and open run in the view lifecycle scope, so they are
                // cancelled when the fragment's view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch(block = UploadViewModel(fragment))
                return true
            }
            R.id.action_delete -> {
                // Delete alone uses the fragment's own lifecycle scope, which lasts as long as the
                // fragment rather than its view.
                fragment.lifecycleScope.launch(block = ToolbarRouteCoroutine(fragment))
                return true
            }
            R.id.action_rename -> {
                fragment.viewLifecycleOwner.lifecycleScope.launch(block = ChatViewModel(fragment))
                return true
            }
            R.id.action_copy -> {
                fragment.viewLifecycleOwner.lifecycleScope.launch(block = CheckShareLimitsContinuation(fragment))
                return true
            }
            R.id.action_open -> {
                fragment.viewLifecycleOwner.lifecycleScope.launch(block = AppScopes(fragment))
                return true
            }
            R.id.action_browser -> {
                (fragment.router as IntegerListener).onValueChanged(null)
                FragmentKt.b(Bundle.EMPTY, fragment, "request_key_open_attachment_in_board")
                return true
            }
            else -> return false
        }
    }
}
