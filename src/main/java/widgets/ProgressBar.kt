package widgets

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment

/**
 * The modal progress dialog a screen shows under the tag "custom_progress_bar" while work runs,
 * and takes down again with dismissProgress().
 */
class ProgressBar : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val context = requireContext()
        val frame = FrameLayout(context)
        frame.addView(
            android.widget.ProgressBar(context),
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        return Dialog(context).apply { setContentView(frame) }
    }

    /** Takes the dialog down; safe after the host saved its state. */
    fun dismissProgress() {
        if (isAdded) dismissAllowingStateLoss()
    }
}
