/*
 * Supplies a composable lazy-list item that adds a 20dp vertical gap. previewContent exposes the
 * single lambda instance held by a private object.
 */
package app.paywall

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PaywallPreviews {
    private object SpacerItemContent {
        val instance: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(20.dp))
        }
    }

    val previewContent: @Composable LazyItemScope.() -> Unit = SpacerItemContent.instance
}
