/*
 * Works like MenuItemClickFiveJob with different snackbar ids: waits 300 ms, then applies a single
 * state update.
 */
package app.garrinor

import app.effects.BoardEffect
import kotlinx.coroutines.delay

class MenuItemClickSixJob(private val viewModel: CalvoRiaViewModel){
    suspend fun run() {
        delay(timeMillis = 300)
        viewModel.updateUiState {
            // Both content and menuItems read it.content, so the menu items come from the content
            // as it was before this rebuild.
            it.copy(
                // snackbar resource ids
                oneTimeEvent = BoardEffect.ShowSnackbarAndReloadIms(2131952931, 2131231386),
                content = it.content.let { content -> viewModel.buildUiItems(fromContent = content, showAddKey = null) },
                menuItems = viewModel.buildMenuItems(uiItems = it.content)
            )
        }
    }
}
