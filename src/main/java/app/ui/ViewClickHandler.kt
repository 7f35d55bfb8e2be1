package app.ui

import android.os.Bundle
import android.view.View
import app.emoji.EmojiPickerFragment
import com.google.android.exoplayer2.ui.d_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import emojidialog.EmojiDialogFragment

/**
 * One listener serves two click sources. Mode 0 casts target to d_2.f_2 and any other mode casts
 * it to EmojiDialogFragment, so a mismatched target throws ClassCastException.
 */
class ViewClickHandler(val target: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            // List item click in the player control view: positions 0 and 1 show another list
            // next to the anchor view, any other position closes the popup.
            0 -> {
                val item = target as d_2.f_2
                val menu = item.`this$0`
                // Read at click time. RecyclerView.NO_POSITION (-1) falls through to the dismiss
                // branch.
                val position = item.bindingAdapterPosition
                val anchor = menu.F
                when (position) {
                    // anchor!! throws if F is null. Only positions 0 and 1 need an anchor.
                    0 -> menu.e(menu.m, anchor!!)
                    1 -> menu.e(menu.o, anchor!!)
                    else -> menu.q.dismiss()
                }
            }
            // Opens the emoji picker bottom sheet unless it is already shown.
            else -> {
                val fragment = target as EmojiDialogFragment
                val tag = "EmojiPickerBottomSheet"
                // The tag lookup stops repeated clicks from stacking a second picker.
                if (fragment.childFragmentManager.findFragmentByTag(tag) == null) {
                    val picker =
                        EmojiPickerFragment().apply {
                            arguments =
                                Bundle().apply {
                                    putInt(
                                        "STYLE_ARG",
                                        2132017455,
                                    )
                                    putInt(
                                        "INITIAL_STATE_ARG",
                                        BottomSheetBehavior.STATE_EXPANDED,
                                    )
                                }
                        }
                    picker.t0(
                        fragment.childFragmentManager,
                        tag,
                    )
                }
            }
        }
    }
}
