/*
 * Defines a full-width list item that hosts the inline in-app message registered under the element
 * id HomeUnderBanner.
 */
package app.boards.main

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.customer.messaginginapp.compose.InlineInAppMessage

val InAppMessageItem: @Composable LazyItemScope.() -> Unit = {
    InlineInAppMessage(elementId = "HomeUnderBanner", modifier = Modifier.fillMaxWidth())
}
