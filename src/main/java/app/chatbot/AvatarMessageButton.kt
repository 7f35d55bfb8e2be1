/*
 * Draws a rounded chat bubble with the shared chat background and message style, holding one text,
 * and calls onClick when that text is tapped.
 */
package app.chatbot

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.ColorTokens
import unnamed.Typography

@Composable
fun AvatarMessageButton(onClick: () -> Unit, text: String) {
    Box(
        modifier = Modifier.background(ColorTokens.chatBubbleBackground, RoundedCornerShape(20))
    ) {
        // Because clickable comes after padding in the chain, only the text's own bounds take
        // taps, not its 12 dp by 10 dp margin inside the bubble.
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 12.dp, vertical = 10.dp)
                .clickable(onClick = onClick),
            style = Typography.chatMessageText
        )
    }
}
