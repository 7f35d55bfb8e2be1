/*
 * Maps toolbar menu item ids to work on the PDF preview fragment. Five ids launch one of the
 * fragment's routines in its view lifecycle scope, so that work is cancelled once the fragment's
 * view is destroyed, and they report the click as handled without waiting for it to finish. The
 * remaining handled id clears the router's value and sends an empty fragment result.
 */
package app.folder.actions

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import co.selnenia.blisskeyboard.R
import kotlinx.coroutines.launch

class ToolbarMenuClickListener(private val fragment: PdfPreviewFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        with(fragment) {
            when (item?.itemId) {
                R.id.option_save_to_device -> {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.toolbarNavigateRootCoroutine()
                    }
                    return true
                }

                R.id.option_share -> {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.folderActionCoroutine()
                    }
                    return true
                }

                R.id.option_edit_pdf -> {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.moveItemCoroutine()
                    }
                    return true
                }

                R.id.option_launch_browser -> {
                    // With no folderItem nothing is launched, yet the click still counts as
                    // handled.
                    folderItem?.let {
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.copyItemCoroutine(it)
                        }
                    }
                    return true
                }

                R.id.option_copy_share_link -> {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.folderRouteCoroutine()
                    }
                    return true
                }

                R.id.copy_link_or_null -> {
                    router.onValueChanged(null)
                    // The empty bundle carries no data, so a listener registered for this request
                    // key learns only that the item was chosen.
                    setFragmentResult(
                        "request_key_open_attachment_in_board",
                        Bundle.EMPTY,
                    )
                    return true
                }
            }
            // Unmatched ids and a null item return false, which leaves the click unconsumed.
            return false
        }
    }
}
