/*
 * Draws a typing indicator: a fixed 85 by 40 dp pill that holds three loading dots centred in a
 * row. avatarContent draws each dot, so this class sets only the layout, the dot size and each
 * dot's start delay.
 */
package app.chatbot

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.ColorTokens

internal class AvatarMessageContainer(
    private val avatarContent: SimulatorFragment
) {
    @Composable
    operator fun invoke() {
        // RoundedCornerShape(50) is a percentage, so on a 40 dp height the corner radius is 20 dp
        // and both ends are fully round.
        Box(
            modifier = Modifier
                .width(85.dp)
                .height(40.dp)
                .background(ColorTokens.typingBubbleBackground, RoundedCornerShape(50))
        ) {
            // Three dots whose animations start with staggered delays
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Start delays go up by 150 ms per dot from left to right (0, 150, 300). Changing
                // one step means changing the others to keep the spacing even.
                avatarContent.showLoadingAnimation(
                    modifier = Modifier.size(15.dp),
                    colorResourceId = 0,
                    startDelay = 0,
                )
                // Only the middle dot has padding, 8 dp on each side. The row's content is
                // 15+8+15+8+15 = 61 dp wide, which fits inside the 85 dp box.
                avatarContent.showLoadingAnimation(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .size(15.dp),
                    colorResourceId = 0,
                    startDelay = 150,
                )
                avatarContent.showLoadingAnimation(
                    modifier = Modifier.size(15.dp),
                    colorResourceId = 0,
                    startDelay = 300,
                )
            }
        }
    }
}
