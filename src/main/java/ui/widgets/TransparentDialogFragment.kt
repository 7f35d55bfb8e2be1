/*
 * Shows a fixed layout in a dialog whose window has a transparent background and no dim, and which
 * back presses or outside touches cannot dismiss.
 */
package ui.widgets

import co.selnenia.blisskeyboard.R

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

class TransparentDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.TransparentDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutId = R.layout.transparent_dialog_fragment_layout
        val inflateResult = inflater.inflate(layoutId, container, false)
        // dialog is null when this fragment is not shown as a dialog, and then the window styling
        // is skipped.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val context = requireContext()
                val colorTransparent = R.color.transparent
                val color = ContextCompat.getColor(context, colorTransparent)
                val drawable = ColorDrawable(color)
                window.setBackgroundDrawable(drawable)
                val dimAmount = 0f
                window.setDimAmount(dimAmount)
            }
        }
        val cancelable = false
        setCancelable(cancelable)
        return inflateResult
    }
}
