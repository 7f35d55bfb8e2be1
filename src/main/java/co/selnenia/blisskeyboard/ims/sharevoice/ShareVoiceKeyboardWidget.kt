/*
 * Card for the voice-share screen: it inflates card_layout, checks that each required view exists,
 * and packs the views it keeps into a public CardBinding. The sign-in description, log-in text,
 * check text and switch row get click listeners, and each listener is given this widget. The three
 * selected strings and the three nullable callbacks are public state with empty or null defaults;
 * no code in this class reads or invokes them.
 */
package co.selnenia.blisskeyboard.ims.sharevoice

import app.banner2.ShareVoiceClickListener
import app.banner2.ToggleClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CardBinding
import callbacks.TextOneClickListener
import callbacks.TextTwoClickListener
import co.selnenia.blisskeyboard.R
import com.google.android.material.card.MaterialCardView

class ShareVoiceKeyboardWidget(context: Context, attrs: AttributeSet?) : ConstraintLayout(
    context, attrs, 0
) {
    /**
     * Exposed as a Java field so callers outside this class can reach the card's views directly.
     */
    @JvmField
    val views: CardBinding

    /**
     * The three selection strings start empty and are never updated within this class.
     */
    var selectedKeyboardId: String = ""
    var selectedLangCode: String = ""
    var selectedItemName: String = ""

    var onBackCallback: (() -> Unit)? = null
    var onShowShareMenu: ((isOwnBoard: Boolean, selectedKeyboardId: String, selectedLangCode: String, selectedItemName: String) -> Unit)? =
        null

    var onRetryCallback: ((selectedKeyboardId: String, selectedLangCode: String, selectedItemName: String) -> Unit)? = null

    init {

        // Must come before the lookups, which fail fast with a NullPointerException naming the
        // missing id.
        inflate(context, R.layout.card_layout, this)

        val back = findRequiredView<View>(R.id.card_back_icon)
        val showOnStart = findRequiredView<CheckBox>(R.id.sharing_check_icon)
        val myKeyboard = findRequiredView<MaterialCardView>(R.id.bliss_my_keyboard)
        val receivedKeyboard = findRequiredView<MaterialCardView>(R.id.bliss_received_keyboard)
        // Only required to be present in the layout
        findRequiredView<TextView>(R.id.label_auto_launch)
        val switchLayout = findRequiredView<View>(R.id.swtich_layout)
        // Only required to be present in the layout
        findRequiredView<ImageView>(R.id.retry_btn)
        val progressBar = findRequiredView<ProgressBar>(R.id.pb)

        val carouselPager = findRequiredView<View>(R.id.power_carousel_pager)
        // Only required to be present in the layout
        findRequiredView<TextView>(R.id.power_carousel_text)
        val check = findRequiredView<TextView>(R.id.check)
        // Only required to be present in the layout
        findRequiredView<TextView>(R.id.carousel_title)
        // This result is also dropped, so the view is only checked for presence.
        findRequiredView<TextView>(R.id.carousel_subtitle)
        val log_in = findRequiredView<TextView>(R.id.log_in)
        val sign_in_sub_decsription = findRequiredView<AppCompatTextView>(R.id.sign_in_sub_decsription)

        // The arguments are positional, so their order must match CardBinding's constructor.
        views = CardBinding(
            this,
            back,
            showOnStart,
            myKeyboard,
            receivedKeyboard,
            switchLayout,
            progressBar,
            carouselPager,
            check,
            log_in,
            sign_in_sub_decsription
        )

        // The integer passed alongside this widget is a fixed argument whose meaning lies in the
        // listener class.
        sign_in_sub_decsription.setOnClickListener(ShareVoiceClickListener(this, 1))
        log_in.setOnClickListener(TextOneClickListener(this))
        check.setOnClickListener(TextTwoClickListener(this))
        switchLayout.setOnClickListener(ToggleClickListener(this, 1))
    }

    // Fails like a generated view binding when the layout lacks the view
    private fun <T : View> findRequiredView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
}
