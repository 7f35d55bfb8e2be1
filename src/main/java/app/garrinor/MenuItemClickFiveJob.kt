/*
 * Waits 300 ms, then shows a snackbar and rebuilds content and menu items in one state update.
 */
package app.garrinor

import app.effects.BoardEffect
import kotlinx.coroutines.delay

class MenuItemClickFiveJob(private val viewModel: CalvoRiaViewModel){
    suspend fun run() {
        // menuItems is built from it.content, the content as it was before this update rebuilt it.
        delay(timeMillis = 300)
        // snackbar resource ids
        viewModel.updateUiState { it.copy(oneTimeEvent = BoardEffect.ShowSnackbarAndReloadIms(2131952930, 2131231385), content = it.content.let { content -> viewModel.buildUiItems(fromContent = content, showAddKey = null) }, menuItems = viewModel.buildMenuItems(uiItems = it.content)) }
    }
}
