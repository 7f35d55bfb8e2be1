/*
 * Draws a full-width bar 56dp tall with a confirm icon at the start and a close icon at the end,
 * pushed apart by SpaceBetween.
 */
@file:JvmName("CloseButtonRow")

package app.boardmenu

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The accept icon runs onClose and the close icon runs onCancel, so callers must pass the
 * callbacks in that order.
 */
@Composable
fun CloseButtons(modifier: Modifier, onClose: () -> Unit, onCancel: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.accept_ic),
            contentDescription = "Confirm",
            modifier = Modifier.clickable(onClick = onClose),
        )

        Image(
            painter = painterResource(id = R.drawable.close_ic),
            contentDescription = "Close",
            modifier = Modifier.clickable(onClick = onCancel),
        )
    }
}
