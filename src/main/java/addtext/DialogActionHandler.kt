/*
 * Handles a single-argument callback in one of three ways chosen by kind: it dismisses a dialog
 * and hides the keyboard, toggles a folder id in the selection, or passes an error message to the
 * page router. Each branch casts both the fragment and the argument without checking, so the
 * caller must pair each kind with the matching types.
 */
package addtext

import androidx.fragment.app.Fragment
import app.boards.ui2.PageRouter
import com.afollestad.materialdialogs.MaterialDialog
import app.pages.PageFragment
import app.timing.ViewUtils
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import dorvotro.InsertContentFragment

/**
 * Which cast is valid depends on kind: 0 expects an AddTextFragment and a MaterialDialog, 1 an
 * InsertContentFragment and a FolderItem, any other kind a PageFragment and a String.
 */
class DialogActionHandler(val fragment: Fragment, val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val frag = fragment as AddTextFragment
                val dialogBuilder = p1 as MaterialDialog
                dialogBuilder.dismiss()
                // The keyboard is hidden only while the fragment has an activity; otherwise the
                // dialog is still dismissed.
                frag.activity?.let { ViewUtils.hideKeyboard(it, frag.binding.firstInput) }
            }
            1 -> {
                val frag = fragment as InsertContentFragment
                val folder = p1 as FolderItem
                val currentSet = frag.viewModel.selectedIds
                // A folder with a null id is ignored, and the selection is left unchanged.
                val id = folder.id
                // Toggles the folder's id in the current selection.
                if (id != null) {
                    if (currentSet.value.contains(id)) {
                        // The list is copied and the copy is assigned back, so the previous value
                        // object is not mutated. remove drops only the first occurrence of the id.
                        currentSet.value = currentSet.value.toMutableList().also { set ->
                            set.remove(id)
                        }
                    } else {
                        currentSet.value = currentSet.value.toMutableList().also { set ->
                            set.add(id)
                        }
                    }
                }
            }
            else -> {
                val frag = fragment as PageFragment
                val error = p1 as String
                (frag.router as PageRouter).showError(error)
            }
        }
    }
}
