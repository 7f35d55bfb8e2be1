package messages.preview

import androidx.compose.runtime.MutableState
import app.bottomsheet.BottomSheetMenuItem
import app.messages2.MessagePresentationModel

/**
 * Implements the function type, so it can be passed wherever a (MenuOption) -> Unit is expected.
 */
class ItemSelectListener(
    private val fragment: MessagePreviewFragment,
    private val boardItem: MessagePresentationModel,
    private val loadingState: MutableState<Boolean>,
    private val selection: MutableState<BottomSheetMenuItem?>,
) : (BottomSheetMenuItem) -> Unit {

    override fun invoke(item: BottomSheetMenuItem) {
        // Loading is cleared on every selection.
        loadingState.value = false
        // Only the option with id 1 waits for confirmation.
        if (item.id == 1) {
            // this option is confirmed in a dialog first
            selection.value = item

        } else {
            // apply the option to the message right away
            fragment.getPreviewViewModel().onMenuItemClick(item, boardItem)
        }
    }
}
