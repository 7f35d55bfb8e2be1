package app.sheet

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Because this class is open for inheritance further options can be added.
 */
open class BottomSheetFragment : BottomSheetDialogFragment()
{
  companion object
  {
    /**
     * Returns the screen height in pixels.
     */
    @Suppress("DEPRECATION")
    fun screenHeight(activity: FragmentActivity) : Int
    {
      val displayMetrics = DisplayMetrics()

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
      {
        // If display is null, the metrics keep their zero defaults and 0 is returned.
        activity.display?.getRealMetrics(displayMetrics)

        return displayMetrics.heightPixels
      }

      // Older APIs read the deprecated default display; getMetrics may leave out system bars that
      // getRealMetrics includes.
      activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

      return displayMetrics.heightPixels
    }
  }

  // Height and behavior of the bottom sheet can be adjusted if not null (null means default value)
  open           val heightRatio : Float?    by lazy { null }
  /**
   * Subclasses override these; the show listener reads them each time the sheet is shown.
   */
  open           val peekHeight  : Int       by lazy { BottomSheetBehavior.PEEK_HEIGHT_AUTO }
  open           val hideable    : Boolean?  by lazy { null }
  open           val themeResId  : Int?      by lazy { null }

  override fun onCreateDialog(savedInstanceState: Bundle?) : Dialog
  {
    // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
    val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

    dialog.setOnShowListener(BottomSheetShowListener(this))

    return dialog
  }

  override fun onCreate(savedInstanceState: Bundle?)
  {
    super.onCreate(savedInstanceState)

    // Apply the theme if one is set
    if (themeResId != null) setStyle(STYLE_NORMAL, themeResId!!)
  }
}
