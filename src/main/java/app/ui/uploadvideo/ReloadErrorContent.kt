/*
 * Shows a download status panel: a row with a status text and at most one trailing control, then a
 * thin progress bar. showReload takes priority over showLoading for both the text and the control.
 * Index becomes the bar's percent, and showReload picks the bar's color. Tapping the reload image
 * calls onReload.
 */
package app.ui.uploadvideo

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.ColorTokens
import unnamed.Typography
import co.selnenia.blisskeyboard.R

@Composable
fun ReloadErrorContent(
    showReload: Boolean,
    showLoading: Boolean,
    onReload: () -> Unit,
    index: Int,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // A weight with fill = false lets long text use only the width left beside the
            // trailing control, without stretching short text.
            Text(
                modifier = Modifier.weight(1f, fill = false),
                text =
                    when {
                        // Branch order decides the text. If both flags are true, the failed text
                        // shows. If both are false, the downloaded text shows.
                        showReload -> stringResource(R.string.failed)
                        showLoading -> stringResource(R.string.downloading)
                        else -> stringResource(R.string.downloaded)
                    },
                style = Typography.bodyMediumStyle,
            )
            // The spinner takes this slot only while showReload is false and showLoading is
            // true.
            if (showReload) {
                // The 30dp image keeps its own remembered interaction source and uses a bounded
                // 20dp ripple. Its contentDescription is a fixed English string, not a resource.
                Image(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .width(30.dp)
                        .height(30.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, radius = 20.dp),
                            onClick = onReload,
                        ),
                    painter = painterResource(R.drawable.ic_reload),
                    contentDescription = "Reload",
                )
            } else if (showLoading) {
                // The spinner is vertically centered in the row and lifted by 6dp of bottom
                // padding.
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(bottom = 6.dp)
                        .align(Alignment.CenterVertically)
                        .size(24.dp),
                    color = ColorTokens.INDICATOR,
                    strokeWidth = 3.dp,
                )
            }
        }
        // Keyed on showReload and index, so a new draw lambda is built only when one of them
        // changes. For example, index 40 with showReload false draws 40% in the muted color.
        val drawLine = remember(showReload, index) {
            ProgressBarCanvasDraw(
                filled = showReload,
                percent = index,
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
        ) {
            // The canvas is 10dp tall, but both lines sit on its top edge at y = 0.
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp),
                onDraw = drawLine,
            )
        }
    }
}
