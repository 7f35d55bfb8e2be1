/*
 * Fills all available space with a Box and calls R.a() inside it.
 */
package ui.account

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AccountComposableContent() {
    Box(modifier = Modifier.fillMaxSize()) {
        R.a()
    }
}
