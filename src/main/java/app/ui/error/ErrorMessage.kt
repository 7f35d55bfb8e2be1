/*
 * Draws a full-width error banner: a row on a coloured background that holds an icon and up to two
 * lines of text, and calls onRetry when its inner area is tapped. Every argument has a default, so
 * calling showErrorMessage() with no arguments shows the standard retry message.
 */
package app.ui.error

import co.selnenia.blisskeyboard.R

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import unnamed.Typography

/**
 * The default text is resolved through stringResource during composition. color is a resource id
 * rather than a Color, and it is looked up with colorResource. onRetry defaults to a no-op, so the
 * banner still takes taps but does nothing.
 */
@Composable
fun showErrorMessage(
    @DrawableRes icon: Int = R.drawable.ic_missing_info,
    text: String = stringResource(R.string.lets_try_once_more),
    textStyle: TextStyle = Typography.bodySmallStyle,
    @ColorRes color: Int = R.color.light_red,
    onRetry: () -> Unit = {}
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = color))
            .padding(horizontal = 20.dp, vertical = 14.dp)
            // clickable without ripple
            .composed {
                // clickable comes after padding, so the 20 dp side bands and the 14 dp top and
                // bottom bands show the background but do not react to taps.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onRetry() }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = "Missing info error icon"
        )
        Text(
            modifier = Modifier.padding(start = 10.dp),
            text = text,
            style = textStyle,
            maxLines = 2
        )
    }
}
