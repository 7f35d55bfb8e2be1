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
                R.id.home -> {
                    // Launched in the view lifecycle scope, so the work is cancelled when the view
                    // is destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.toolbarNavigateRootCoroutine()
                    }
                    return true
                }

                R.id.actionShare -> {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.folderActionCoroutine()
                    }
                    return true
                }

                R.id.actionMove -> {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.moveItemCoroutine()
                    }
                    return true
                }

                R.id.actionCopy -> {
                    // With a null folderItem nothing launches, yet the click is still reported as
                    // handled.
                    folderItem?.let {
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.copyItemCoroutine(it)
                        }
                    }
                    return true
                }

                R.id.actionOpenSource -> {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.folderRouteCoroutine()
                    }
                    return true
                }

                R.id.actionReply -> {
                    // The router is cleared before the result is posted with an empty Bundle; the
                    // listener matches on this key alone.
                    router.onValueChanged(null)
                    setFragmentResult(
                        "request_key_open_attachment_in_board",
                        Bundle.EMPTY,
                    )
                    return true
                }
            }
            // Null items and unlisted ids return false so other handlers can process the click.
            return false
        }
    }
}
