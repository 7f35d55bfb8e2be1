package app.text

import androidx.compose.ui.text.TextStyle
import unnamed.AppTextStyles

/** Which of the four label styles showText draws its text in. */
enum class HashMapFactory { FIRST, SECOND, THIRD, FOURTH }

/** The label styles that showText picks from, one for each HashMapFactory value. */
class LabelStyles(val primary: TextStyle, val secondary: TextStyle, val tertiary: TextStyle, val accent: TextStyle)

object LabelTheme {
    val defaultLocal = LabelStyles(
        primary = AppTextStyles.buttons.primary,
        secondary = AppTextStyles.buttonLabel.copy(fontSize = AppTextStyles.body.fontSize),
        tertiary = AppTextStyles.regular,
        accent = AppTextStyles.link,
    )
}
