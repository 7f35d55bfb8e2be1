/*
 * Compose content for a reorder drag handle: a 24 dp icon with 10 dp end padding that starts a
 * drag on the given reorderable list state without a long press.
 */
package app.boards.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorder

class ReorderButtonContent(
    private val modifier: ReorderableLazyListState,
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        Image(painter = painterResource(id = R.drawable.ic_reorder_handle), contentDescription = "Reorder", modifier = Modifier.padding(end = 10.dp).width(24.dp).height(24.dp).detectReorder(modifier),)
    }
}
