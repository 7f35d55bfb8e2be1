package app.ui.loadinginput

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.ColorTokens

/** A plain divider strip; [modifier] sets its size. */
@Composable
fun DividerComposable(modifier: Modifier) {
    Box(modifier.background(ColorTokens.divider))
}
