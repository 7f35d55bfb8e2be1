package emojidialog

import android.view.View

/** Closes the create-board dialog (its close image). */
class ClickHandler(private val fragment: EmojiDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.dismiss()
    }
}
