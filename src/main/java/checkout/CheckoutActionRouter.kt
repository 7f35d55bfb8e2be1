/*
 * Routes a single-argument callback to one of four behaviours chosen by an integer kind: running
 * an action callback, storing a picked clip URI, handling a folder item click, or testing a
 * content type against a filter. Target and argument are cast inside each branch, so each kind
 * must be built with its matching target and given its matching argument type. Every kind but the
 * fallback returns Unit, and the fallback returns the filter's Boolean.
 */
package checkout

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.garrinor.FolderFragment
import app.clip.ClipInfoState
import app.content.adapter.SelectionState
import app.effects.ContentMode
import app.emoji2.ContentTypeFilter
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import ui.compose.ActionCallback

class CheckoutActionRouter(
    private val target: Any, 
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                (target as ActionCallback).invoke()
                Unit
            }
            1 -> {
                val holder = target as MutableState<ClipInfoState>
                val value = arg as Uri
                // A picked URI switches the clip state to loaded, with that URI as its display
                // URL.
                holder.value = ClipInfoState.Loaded(displayUrl = value)
                Unit
            }
            2 -> {
                val fragment = target as FolderFragment
                val item = arg as FolderItem
                val vm = fragment.viewModel
                val flow = vm.uiStateFlow.stateFlow
                
                // In selection mode a click toggles the item between SELECTED and
                // SELECTION_ACTIVE; grayed-out items and items not in the content list are left
                // unchanged.
                if (flow.value.screenMode == ContentMode.SELECTION) {
                    val itemState = flow.value.content.firstOrNull { it.folderItem == item }
                    if (itemState != null && itemState.state != SelectionState.GRAYED_OUT) {
                        val oldContent = vm.uiState.value.content
                        // Rebuilds the whole list, swapping in a copied state only for entries
                        // whose folderItem equals the clicked item, then publishes it through
                        // updateUiState.
                        val newContent = oldContent.map { state ->
                            if (state.folderItem == item) {
                                val newState = if (state.state == SelectionState.SELECTED) 
                                    SelectionState.SELECTION_ACTIVE 
                                else 
                                    SelectionState.SELECTED
                                state.copyWithState(newState)
                            } else {
                                state
                            }
                        }
                        vm.updateUiState { it.copy(content = newContent) }
                    }
                } else if (flow.value.screenMode != ContentMode.EDIT_TITLE && !flow.value.bannerState.isVisible) {
                    // handleClickInternal is a suspending call, so it runs in the view model's
                    // scope instead of blocking the caller.
                    vm.viewModelScope.launch {
                        vm.handleClickInternal(item)
                    }
                }
                Unit
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, for example 3 or -1.
                val filter = target as ContentTypeFilter
                val type = arg as ContentType
                return filter.matches(type)
            }
        }
    }
}
