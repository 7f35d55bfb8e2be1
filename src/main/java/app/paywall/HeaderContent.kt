/*
 * Fills the available space with a white box and places the fragment's paywall body at its top
 * center, so the body draws over a plain white background.
 */
package app.paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class HeaderContent(val this_: PaywallFragment) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize().background(Color.White),
            contentAlignment = Alignment.TopCenter,
        ) {
            this_.PaywallBody()
        }
    }
}
