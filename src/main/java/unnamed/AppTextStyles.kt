/*
 * Holds one set of ready-made TextStyle values that screens read directly, each built from the
 * same font family with one of a few fixed colours, a size in sp and a weight. Every value is
 * created once, when the object is first read, and is then shared. Each TextStyle is its own
 * instance, so styles whose values happen to match (body, input, item, primary, regular and
 * message, for example) can be changed one at a time without moving the others. The nested buttons
 * object reads the outer font family, so reading it also sets up the outer object.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Text styles of lists, fields, plans and toolbars. */
object AppTextStyles {
    /**
     * Must stay above every style: an object's properties are set in the order written, so a style
     * declared above this line would read the font family before it is assigned.
     */
    private val fontFamily = AppTextStyle.fontFamily

    @JvmField
    val body = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val bodyLarge = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.Normal)
    /**
     * Holds the same colour, size and weight as disabled, labelGray and secondary; they are
     * separate instances, so editing one leaves the rest as they are.
     */
    @JvmField
    val descriptionStyle = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    /**
     * Holds the same values as error; link and labelAccent form a matching pair in the same way.
     */
    @JvmField
    val destructive = TextStyle(color = Color(0xFFC62828), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val disabled = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    /**
     * One of six 18 sp SemiBold styles in the dark colour, with headerTitle, itemTitle, planTitle,
     * title and toolbarTitle.
     */
    @JvmField
    val editableTitle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val error = TextStyle(color = Color(0xFFC62828), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val headerTitle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    /**
     * The 12 sp grey Normal values here are shared by placeholder, planCaption, caption and
     * labelSecondary.
     */
    @JvmField
    val hint = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val input = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val item = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val itemTitle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val placeholder = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val planCaption = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val planTitle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val primary = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val regular = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val title = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val toolbarTitle = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    /**
     * The only 18 sp style in the grey colour; the other 18 sp titles use the dark one.
     */
    @JvmField
    val toolbarTitleSecondary = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val badge = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val caption = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    /**
     * The largest sizes here: headline at 24 sp Bold, and codeDigit below at 24 sp SemiBold.
     */
    @JvmField
    val headline = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 24.sp, fontWeight = FontWeight.Bold)
    @JvmField
    val label = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val labelSecondary = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val message = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    /**
     * Holds the same values as switchLabelSelected, badge and label.
     */
    @JvmField
    val switchLabel = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val switchLabelSelected = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val labelGray = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val labelAccent = TextStyle(color = Color(0xFF533DCC), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val secondary = TextStyle(color = Color(0xFF6A666C), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField
    val link = TextStyle(color = Color(0xFF533DCC), fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    @JvmField
    val codeDigit = TextStyle(color = Color(0xFF332133), fontFamily = fontFamily, fontSize = 24.sp, fontWeight = FontWeight.SemiBold)

    /** Text on the home screen's add button. */
    @JvmField
    val buttonLabel = TextStyle(color = Color(0xFFFFFFFF), fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)

    /** Text on buttons. */
    object buttons {
        // Holds the same values as buttonLabel above; the two are separate instances, and Java
        // reaches this one as a static field of the nested buttons object.
        @JvmField
        val primary = TextStyle(color = Color(0xFFFFFFFF), fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}
