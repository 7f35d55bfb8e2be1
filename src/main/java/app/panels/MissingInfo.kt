/*
 * Shows a rounded, full-width row 54 dp tall with an error icon and the deleted-key text. Tapping
 * anywhere on the row calls onCancel, and no ripple is shown. The row carries the test tag
 * "deleted_key" so tests can find it. The caller's modifier comes first in the chain, so the
 * background, height and width here are applied after whatever the caller set.
 */
package app.panels

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text2.testTag
import androidx.compose.ui.platform.testTag
import co.selnenia.blisskeyboard.R
import unnamed.ColorTokens
import unnamed.AppTextStyle as TextStyleHolder

@Composable
fun MissingInfo(modifier: Modifier, onCancel: () -> Unit = {}) {
    Row(
        modifier = modifier
            .background(ColorTokens.panelBackground, RoundedCornerShape(19))
            .height(54.dp)
            .fillMaxWidth(1F)
            // Clickable without a ripple indication
            .composed {
                // composed lets remember run inside the modifier, so each row keeps its own
                // interaction source across recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onCancel() },
                )
            }
            .testTag("deleted_key"),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        val err = painterResource(R.drawable.error_fill)
        // The icon is inset 15 dp from the row's start and keeps the drawable's own size.
        Image(err, "Missing info error icon",
            Modifier
                .padding(start = 15.dp),
        )

        // The label text comes from string resources and sits 10 dp after the icon.
        Text(
            stringResource(R.string.deleted_key),
            modifier = Modifier
                .padding(start = 10.dp, end = 5.dp),
            style = TextStyleHolder.captionStyle,
        )
    }

}
