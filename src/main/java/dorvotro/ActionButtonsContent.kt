/*
 * Renders a full-width padded row holding two tappable text labels, a primary one wired to
 * onPrimaryClick and a secondary one wired to onSecondaryClick, with a fixed 24 dp gap between
 * them. Each label has its own typography style but shares the same letter spacing and line
 * height.
 */
package dorvotro

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.selnenia.blisskeyboard.R
import unnamed.Typography
import java.util.Locale

@Composable
fun ActionButtonsContent(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    Row(
        modifier =
            Modifier.fillMaxWidth().padding(
                start = 20.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 18.dp,
            ),
    ) {
        // The label is upper-cased with Locale.ROOT so the result does not depend on the device
        // locale's casing rules.
        val primaryLabel =
            stringResource(R.string.add_to_folder_2)
                .uppercase(Locale.ROOT)

        Text(
            text = primaryLabel,
            modifier = Modifier.composed { clickable(onClick = onPrimaryClick) },
            style = Typography.primaryActionStyle,
            letterSpacing = 0.1.sp,
            lineHeight = 16.sp,
        )

        Spacer(modifier = Modifier.width(24.dp))

        // This label is upper-cased the same locale-independent way as the primary label.
        val secondaryLabel =
            stringResource(R.string.copy)
                .uppercase(Locale.ROOT)

        Text(
            text = secondaryLabel,
            modifier = Modifier.composed { clickable(onClick = onSecondaryClick) },
            style = Typography.secondaryActionStyle,
            letterSpacing = 0.1.sp,
            lineHeight = 16.sp,
        )
    }
}
