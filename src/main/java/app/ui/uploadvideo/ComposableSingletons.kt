/*
 * Holds one composable lambda that draws a full-width, two-row block: a label beside a small
 * progress spinner, with a smaller line of text below. Because it is a stored value of type
 * @Composable () -> Unit, it can be passed straight into a composable content slot.
 */
package app.ui.uploadvideo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.ColorTokens
import unnamed.Typography
import co.selnenia.blisskeyboard.R

public object ComposableSingletons {

    public val contentLambda: @Composable () -> Unit = {
        Column(
            Modifier
                .fillMaxWidth(1f)
        ) {
            // SpaceBetween pushes the accessibility_no text to the start of the first row and the
            // spinner to its end, with both centred vertically.
            Row(
                Modifier
                    .fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text =
                    stringResource(R.string.accessibility_no),
                    modifier = Modifier
                        .padding(start = 10.dp, top = 10.dp, bottom = 10.dp)
                    ,
                    style = Typography.labelMedium
                )
                // No progress value is given, so the spinner is indeterminate; it is fixed at 24dp
                // with a 3dp stroke and sits 10dp in from the end.
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .align(Alignment.CenterVertically)
                        .size(24.dp),
                    color = ColorTokens.progressColor,
                    strokeWidth = 3.dp,
                )
            }

            Row(
                Modifier
                    .fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The connected_apps_noinfo text has the same 10dp start inset as the text above,
                // so the two lines align, and its 12dp bottom padding closes off the column.
                Text(
                    text = stringResource(R.string.connected_apps_noinfo)
                    ,
                    modifier = Modifier
                        .padding(
                            start = 10.dp,
                            end = 10.dp,
                            bottom = 12.dp,
                        )
                    ,
                    style = Typography.labelSmall
                )
            }
        }

    }

}
