/*
 * Shows one line of text, centered in a Row, using a TextStyle picked from LabelTheme.defaultLocal
 * by the HashMapFactory value.
 */
package app.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.ThemeProvider

@Composable
fun showText(text: String, modifier: Modifier = Modifier, style: HashMapFactory, color: Color) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val styles = LabelTheme.defaultLocal
        val textStyle: TextStyle =
            when (style) {
                HashMapFactory.FIRST -> styles.primary
                HashMapFactory.SECOND -> styles.secondary
                HashMapFactory.THIRD -> styles.tertiary
                HashMapFactory.FOURTH -> styles.accent
            }

        // maxLines = 1 cuts longer text to a single line.
        Text(
            text = text,
            color = color,
            maxLines = 1,
            style = textStyle,
        )
    }
}
