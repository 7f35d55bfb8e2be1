package app.sheet

import co.selnenia.blisskeyboard.R

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Adjusts the bottom sheet when it is shown.
 */
class BottomSheetShowListener(private val fragment: BottomSheetFragment) : DialogInterface.OnShowListener
{
  override fun onShow(dialogInterface: DialogInterface)
  {
    val dialog = dialogInterface as BottomSheetDialog
    // If the sheet view is not found, nothing below is applied.
    val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return

    val behavior = BottomSheetBehavior.from(bottomSheet)

    // Set the bottom sheet height to a fraction of the screen height if heightRatio is not null
    if (fragment.heightRatio != null)
    {
      val layoutParams = bottomSheet.layoutParams

      // For example, 2400 px × 0.5 gives 1200 px; toInt drops any fraction.
      layoutParams.height = (BottomSheetFragment.screenHeight(fragment.requireActivity()) * fragment.heightRatio!!).toInt()

      // Reassigning the params makes the view request a new layout with the new height.
      bottomSheet.layoutParams = layoutParams
    }

    // Height of the collapsed bottom sheet
    behavior.peekHeight = fragment.peekHeight

    // Applied only when hideable is set; null keeps the behavior's own setting.
    if (fragment.hideable            != null) behavior.isHideable = fragment.hideable!!
  }
}
