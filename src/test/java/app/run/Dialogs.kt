package app.run

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog

/** The dialog shown last, while it shows. */
fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/** The texts in [dialog]'s window, Compose content included. */
fun dialogTexts(dialog: Dialog): List<String> = textsIn(dialog.window!!.decorView)

/** Taps the view in [dialog] that shows [text] (its button, say), or the Compose control that does; false when none does. */
fun clickInDialog(dialog: Dialog, text: String): Boolean {
    fun find(view: View): View? {
        if (view is TextView && view.isShown && view.text.toString().equals(text, ignoreCase = true)) return view
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    }
    val root = dialog.window!!.decorView
    find(root)?.let { return it.performClick() || it.callOnClick() }
    return clickTextIn(root, text)
}
