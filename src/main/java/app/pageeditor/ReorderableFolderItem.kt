/*
 * Renders one folder row for the reorderable list. It animates the row's elevation while dragged
 * and fires haptic feedback once when a drag begins. It tags the row's modifier with its index and
 * delegates drawing to renderFolderItem. The shared dragStarted state gates the haptic pulse. The
 * remembered ItemSelectionCallback writes the selection into the shared id, kind and sheet states.
 */
package app.pageeditor

import android.view.View
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.menu.BoardItemKind
import app.text2.tagIndexed
import org.burnoutcrew.reorderable.ReorderableLazyListState
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/** Renders a single draggable folder item with haptic feedback. */
internal class ReorderableFolderItem(
    private val currentView: View,
    private val isSelected: Boolean,
    private val item: FolderItem,
    private val isEditable: Boolean,
    private val isDragging: Boolean,
    private val isDraggable: Boolean,
    private val currentItemIndex: Int,
    private val viewModel: ReorderableLazyListState,
    private val onPress: (FolderItem) -> Unit,
    private val onLongClick: (FolderItem) -> Unit,
    private val dragStarted: MutableState<Boolean>,
    private val selectedItemId: MutableState<String>,
    private val selectedItemKind: MutableState<BoardItemKind>,
    private val showItemSheet: MutableState<Boolean>,
) {
    /**
     * The isDragging parameter is the live state from the reorder wrapper. It shadows the
     * constructor's isDragging and is what renderFolderItem receives.
     */
    @Composable
    operator fun invoke(isDragging: Boolean) {
        // Elevation animates from 0dp to 16dp as a drag starts and back to 0dp when it ends.
        val elevation by animateDpAsState(if (isDragging) 16.dp else 0.dp)
        // Trigger haptic feedback when drag starts (item lifts off)
        if (!this.dragStarted.value && isDragging) {
            // The flag is set before the pulse, so later recompositions during the same drag skip
            // the block. Nothing here resets it, so the owner of the state must clear it for the
            // next drag to buzz.
            this.dragStarted.value = true
            currentView.performHapticFeedback(0)
        }
        // Horizontal padding is 20dp, and the tag carries this row's list index.
        val modifier = Modifier.padding(horizontal = 20.dp).tagIndexed(this.currentItemIndex)
        // With no keys, remember keeps the first instance for this composition slot, which stays
        // bound to the state objects given at that time.
        val onItemSelected = remember {
            ItemSelectionCallback(this.selectedItemId, this.selectedItemKind, this.showItemSheet)
        }
        // elevation.value passes the animated Dp as a plain Float in dp units. isDragging here is
        // the live wrapper value.
        renderFolderItem(
            this.isSelected,
            item,
            isEditable,
            isDragging,
            this.isDraggable,
            modifier,
            elevation.value,
            viewModel,
            onPress,
            onLongClick,
            onItemSelected,
        )
    }
}
