package app.profile

import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.invokeOnToggle

/**
 * kind 0: sets [ProfileViewModel.titleChanged] when the title differs from the persisted value,
 * then updates the ViewModel's UI state and validation.
 * Any other kind: forwards the toggle value to the new board screen.
 */
class TitleFieldHandler(
    private val owner: Any,    // ProfileItemFragment | Function0
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? =
        when (kind) {
            0 -> {
                // Kind 0 needs a String argument and other kinds a Boolean; a mismatch makes the
                // cast throw.
                val title = p0 as String
                val frag = owner as ProfileItemFragment
                val vm = frag.viewModel
                // With no folder item loaded, every title counts as changed, since a String never
                // equals null.
                vm.titleChanged = title != vm.folderItem?.profile?.title
                vm.updateUiState(SetTitleUpdate(title = title, viewModel = vm))
            }
            else -> invokeOnToggle(owner as Function0<*>, p0 as Boolean)
        }
}
