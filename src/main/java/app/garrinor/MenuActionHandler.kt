package app.garrinor

import analytics2.AnalyticsHelper
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsEvent as NamedEvent
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

@Suppress("UNCHECKED_CAST")
class MenuActionHandler(private val owner: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (owner as FolderFragment).viewModel.also { vm ->
                    val prefsRepository = vm.prefs
                    // All menu options are ignored while the banner state is active.
                    if (vm.uiStateFlow.value.bannerState.isActive) return
                    // Value must be an Int; numbers outside 1 to 11 do nothing.
                    when (value as Int) {
                        // Selecting requires an activated board; otherwise the inactive-board
                        // notice is shown with "select".
                        1 -> if (vm.isActivated()) vm.updateUiState(
                            MenuItemClickCoroutine(vm)
                        ) else vm.showInactiveBoard("select")
                        2 -> vm.folder?.let { folder ->
                            vm.viewModelScope.launch(block = FolderMenuClickJob(vm, folder))
                        }
                        3 -> {
                            vm.viewModelScope.launch(block = MenuOptionThreeJob(vm))
                        }
                        4 -> {
                            vm.viewModelScope.launch(block = MenuOptionFourJob(vm))
                        }
                        5 -> {
                            // An empty board is deleted and left at once; a board with content
                            // goes through the state update instead.
                            if (vm.folder?.content.isNullOrEmpty()) {
                                vm.deleteBoard()
                                vm.goBack()
                            } else vm.updateUiState(MenuItemTwoContinuation())
                        }
                        6 -> {
                            // An empty folder is deleted, then its parent folder is opened when it
                            // has one; a folder with content goes through the state update.
                            if (vm.folder?.content.isNullOrEmpty()) {
                                vm.deleteFolder()
                                vm.folder?.parentFolderId?.let {
                                    vm.openFolder(
                                        it,
                                        null
                                    )
                                }
                            } else vm.updateUiState(MenuItemFourContinuation())
                        }
                        7 -> vm.updateUiState(MenuItemThreeContinuation())
                        8 -> vm.onSetupLinksClick()
                        9 -> {
                            AnalyticsHelper.logAnalyticsEvent(
                                NamedEvent(
                                    "app_pages_board_show_in_keyboard"
                                ), false
                            )
                            // The preference is written before the job starts, so it holds even if
                            // the job never completes.
                            prefsRepository.setShowInKeyboard(true)
                            vm.viewModelScope.launch(block = ShowBoardInKeyboardJob(vm))
                        }
                        10 -> {
                            AnalyticsHelper.logAnalyticsEvent(
                                NamedEvent(
                                    "app_pages_board_hide_from_keyboard"
                                ), false
                            )
                            // Same order as showing: the event is logged and the preference
                            // cleared before the job starts.
                            prefsRepository.setShowInKeyboard(false)
                            vm.viewModelScope.launch(block = HideBoardFromKeyboardJob(vm))
                        }
                        11 -> vm.updateUiState(MenuItemTenContinuation())
                    }
                }
            }
            else -> {
                (owner as MutableState<TextFieldValue>).value =
                    value as TextFieldValue
            }
        }
    }
}
