package app.garrinor

/**
 * The board screen's navigator: an entry id of the board's menu, handed in as an Int (see
 * IntCallbackAdapter), goes to the screen's view model.
 */
class CalvoRiaNavigatorImpl(private val fragment: FolderFragment) : (Int) -> Unit {
    override fun invoke(id: Int) {
        fragment.viewModel.onMenuItemClick(id)
    }
}
