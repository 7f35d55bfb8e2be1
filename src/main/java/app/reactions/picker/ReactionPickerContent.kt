/*
 * Composes the reaction picker inside a Box: when the holder's current state is non-null,
 * ReactionPickerItems is drawn with a dismiss callback, and ReactionPickerBar is always drawn
 * afterwards, so it sits on top of the items.
 */
package app.reactions.picker

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.messages2.Reaction
import app.reactions.model.ReactionGroup
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.Shape

@Composable
fun ReactionPickerContent(
    pickerState: ReactionStateHolder,
    anchor: ReactionAnchor?,
    reactions: ReactionGroup,
    minimumTouchTargetSize: Long,
    items: Shape,
    itemContent: @Composable (String) -> Unit,
    itemIcon: @Composable (Reaction, Float) -> Unit,
    modifier: Modifier,
    selection: ComposableLambdaImpl?,
) {
    Box {
        // Read once so that the null check and the items call see the same value.
        val state = pickerState.stateHolder.value

        if (state != null) {
            // Without keys, this lambda is built on first composition and reused on every
            // recomposition afterwards.
            val onDismiss = remember { { pickerState.dismiss() } }
            ReactionPickerItems(
                state = state,
                anchor = anchor,
                reactions = reactions,
                coolDown = minimumTouchTargetSize,
                colors = items,
                content = onDismiss,
                itemContent = itemContent,
                itemIcon = itemIcon,
            )
        }

        // Visual feedback
        ReactionPickerBar(pickerState.stateHolder.value, modifier, selection)
    }
}
