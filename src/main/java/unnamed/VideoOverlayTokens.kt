package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Drawn over the playing video (countdown and close label): light on the dark player. */
val overlayColor = Color(0xFFFFFFFF)

val timerTextStyle = TextStyle(color = Color(0xFFFFFFFF), fontFamily = AppTextStyle.fontFamily, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
