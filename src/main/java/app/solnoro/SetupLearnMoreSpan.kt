/*
 * Link span for the setup warning text: a click logs an analytics event and replaces the warning
 * with the autocorrect subtitle string.
 */
package app.solnoro

import analytics2.AnalyticsHelper
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.timing.logEvent
import co.selnenia.blisskeyboard.R

class SetupLearnMoreSpan(private val fragment: SolnoRoFragment) : ClickableSpan() {
    @Override
    override fun onClick(widget: View) {
        logEvent(
            "app_didnt_setup_keyboard_learn_more",
            AnalyticsHelper,
            false
        )
        fragment.apply {
            // The span can only be clicked while the fragment's view shows it, so binding is
            // non-null here; it is null after onDestroyView.
            val binding = binding!!
            binding.warningText.text =
                getString(R.string.setup_keyboard_autocorrect_sub_title)
        }
    }

    @Override
    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so only the link color is applied and ClickableSpan's default
        // underline is left off.
        ds.color = ResourcesCompat.getColor(fragment.resources, R.color.link_color, null)
    }
}
