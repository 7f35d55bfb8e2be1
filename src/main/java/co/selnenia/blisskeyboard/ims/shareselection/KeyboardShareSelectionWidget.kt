/*
 * Keyboard strip for the shared-keyboards selection, inflated from a layout whose views are
 * checked for presence and gathered into a ShareBinding. The share icon and the share_button view
 * get the open and close listeners, and each listener is given this widget. Callers then use
 * setLoading to swap the icon for a spinner and setSharesCount to choose between a count and an
 * empty-state hint.
 */
package co.selnenia.blisskeyboard.ims.shareselection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ShareBinding
import co.selnenia.blisskeyboard.R
import app.sharing3.ShareSelectionCloseClickListener
import app.sharing3.ShareSelectionOpenClickListener
import app.timing.ViewUtils

class KeyboardShareSelectionWidget(context: Context, attrs: AttributeSet?) : ConstraintLayout(
    context, attrs, 0
) {
    /**
     * Assigned once in init, after inflation, so every later method may read it.
     */
    private val views: ShareBinding

    /** The share icon's click: share the selected items. */
    @JvmField
    var onOpenClick: (() -> Unit)? = null

    /** The close button's click: leave the selection. */
    @JvmField
    var onCloseClick: (() -> Unit)? = null

    init {
        // Inflation must come first, because each findRequiredView below searches the views it
        // attaches.
        inflate(context, R.layout.keyboard_select_layout, this@KeyboardShareSelectionWidget)

        // Only required to be present in the layout
        findRequiredView<ImageView>(R.id.close)
        val sharing = findRequiredView<ImageView>(R.id.iv_share)
        val progress = findRequiredView<ProgressBar>(R.id.pb)
        val subtitle = findRequiredView<TextView>(R.id.share_subtitle)
        val title = findRequiredView<TextView>(R.id.sharing_title)
        val share_button = findRequiredView<View>(R.id.share_button)
        views = ShareBinding(
            this, sharing, progress, subtitle, title, share_button
        )
        // The close listener goes on the share_button view, while the close image is only checked
        // for presence.
        share_button.setOnClickListener(ShareSelectionCloseClickListener(this))
        sharing.setOnClickListener(ShareSelectionOpenClickListener(this))
    }

    // Fails like a generated view binding when the layout lacks the view
    private fun <T : View> findRequiredView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    /**
     * Shows exactly one of icon and spinner. Because setSharesCount also toggles the icon, calling
     * it after setLoading(true) can make both visible.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            ViewUtils.hide(views.image)
            ViewUtils.show(views.progress)
        } else {
            ViewUtils.show(views.image)
            ViewUtils.hide(views.progress)
        }
    }

    /**
     * With shares = 3 the title becomes "3 " (with a trailing space) above the keyboard_shares
     * string, and the icon shows. With 0 or a negative number the title is emptied, the hint is
     * shown, and the icon is hidden.
     */
    fun setSharesCount(shares: Int) {
        if (shares > 0) {
            views.titleText.text = "$shares "
            views.subtitleText.setText(R.string.keyboard_shares)
            ViewUtils.show(views.image)
        } else {
            views.titleText.text = ""
            views.subtitleText.setText(R.string.no_keyboards_shared_yet_you_can_share_a_keyboard_from_board_menu_to_invite_someone)
            ViewUtils.hide(views.image)
        }
    }
}
