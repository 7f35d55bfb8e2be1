/*
 * Draws one grid header: the given string centred across the full width, in a size 20,
 * medium-weight style coloured with the header text token.
 */
package app.panels

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.ColorTokens
import unnamed.AppTextStyle as TextStyleHolder
import androidx.compose.ui.text.font.FontWeight

class KeyGridHeaderItem(private val header: String) {
    @Composable
    operator fun invoke() {
        val headerStyle = TextStyleHolder.createStyle(20, ColorTokens.headerText, FontWeight.Medium)

        Text(
            text = header,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(start = 10.dp, end = 20.dp, bottom = 20.dp),
            textAlign = TextAlign.Center,
            style = headerStyle,
        )
    }
}
