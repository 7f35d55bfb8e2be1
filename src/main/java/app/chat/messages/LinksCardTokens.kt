package app.chat.messages

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import unnamed.AppTextStyle

// The colours and text styles of the quick-replies links card (LinksCardKt.kt): a saved link's
// card and its URL, the link input's border (plain and in error), its text and placeholder, and
// the error line under it.

internal val linkCardBackground = Color(0xFFF3EEF8)
internal val linkUrlTextStyle = TextStyle(color = Color(0xFF4D3DCC), fontFamily = AppTextStyle.fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
internal val inputBorder = Color(0xFFBDBDBD)
internal val inputErrorBorder = Color(0xFFC62828)
internal val inputTextColor = Color(0xFF332133)
internal val placeholderColor = Color(0xFF9E9E9E)
internal val errorTextStyle = TextStyle(color = Color(0xFFC62828), fontFamily = AppTextStyle.fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)

/** A text style in the app font with the given size (sp), colour and weight. */
internal fun appTextStyle(size: Int, color: Color, weight: FontWeight): TextStyle =
    TextStyle(color = color, fontFamily = AppTextStyle.fontFamily, fontSize = size.sp, fontWeight = weight)
