package app.profile

import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.invokeOnText

/**
 * kind 0: sets [ProfileViewModel.nameChanged] when the name differs from the persisted value,
 * then updates the ViewModel's UI state and validation.
 * Any other kind: forwards the text to the new board screen.
 */
class NameFieldHandler(
    private val owner: Any,    // ProfileItemFragment | Function0
    private val kind: Int
) : (String) -> Any? {

    /**
     * Casts follow kind: 0 needs a ProfileItemFragment owner, others a Function0; a mismatch
     * throws.
     */
    override fun invoke(name: String): Any? =
        when (kind) {
            0 -> {
                val frag = owner as ProfileItemFragment
                val vm = frag.viewModel
                // With no folder item loaded, any name, even empty, counts as changed.
                vm.nameChanged = name != vm.folderItem?.profile?.name
                vm.updateUiState(TitleUpdate(title = name, viewModel = vm))
            }
            else -> invokeOnText(owner as Function0<*>, name)
        }
}
