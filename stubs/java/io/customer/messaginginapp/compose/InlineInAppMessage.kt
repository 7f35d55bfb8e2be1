// Stand-in for Customer.io's inline in-app message view (Customer.io is not served here): with no
// Customer.io SDK there is never a message for the element, so it shows nothing.
package io.customer.messaginginapp.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun InlineInAppMessage(elementId: String, modifier: Modifier = Modifier) {
}
