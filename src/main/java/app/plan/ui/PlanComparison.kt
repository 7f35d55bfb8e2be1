package app.plan.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import unnamed.AppTypography
import unnamed.ColorTokens

/**
 * One row of the plan comparison: the label, the current plan's value, the new plan's value, and
 * an optional note after them.
 */
@Composable
fun ComparisonRow(label: String, currentValue: String, newValue: String, note: String?) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = label, modifier = Modifier.weight(1f), style = AppTypography.noteStyle)
        Text(text = currentValue, modifier = Modifier.weight(1f), textAlign = TextAlign.Center, style = AppTypography.noteStyle)
        Text(text = newValue, modifier = Modifier.weight(1f), textAlign = TextAlign.Center, style = AppTypography.noteStyle)
    }
    if (note != null) {
        Text(text = note, style = AppTypography.noteStyle)
    }
}

/** The line that closes the plan comparison. */
@Composable
fun ComparisonFooter() {
    HorizontalDivider(color = ColorTokens.divider)
}
