package app.ui

import android.os.Bundle
import android.view.View
import app.emoji.EmojiPickerFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import emojidialog.EmojiDialogFragment

/**
 * One listener serves two click sources. Mode 0 hands the click to target, the player's settings list holder, and any other mode casts
 * it to EmojiDialogFragment, so a mismatched target throws ClassCastException.
 */
class ViewClickHandler(val target: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            // List item click in the player control view: positions 0 and 1 show another list
            // next to the anchor view, any other position closes the popup.
            0 -> (target as View.OnClickListener).onClick(v)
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
                    picker.show(
                        fragment.childFragmentManager,
                        tag,
                    )
                }
            }
        }
    }
}
