package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDecoration
import unnamed.AppColors

/** A text link: [label] underlined in the accent colour. */
@Composable
fun ExpandToggleHelper(label: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(label, color = AppColors.accent, textDecoration = TextDecoration.Underline)
    }
}
