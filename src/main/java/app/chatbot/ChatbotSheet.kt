package app.chatbot

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.AppColors

/** The assistant's bubble over the board editor: a plain solid circle, shown while [show] is set. */
@Composable
fun ChatbotSheet(modifier: Modifier, show: Boolean) {
    AnimatedVisibility(visible = show, modifier = modifier) {
        Box(modifier = Modifier.size(56.dp).background(AppColors.accent, CircleShape))
    }
}
