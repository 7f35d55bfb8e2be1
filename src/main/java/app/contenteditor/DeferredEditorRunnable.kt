/*
 * A Runnable that does deferred editor work, with the task picked by switcher and fields cast to
 * match it.
 */
package app.contenteditor

import app.timing.ViewUtils

// switcher 0 focuses the title field; any other value does nothing.
class DeferredEditorRunnable : Runnable{

    val fields: Any
    val switcher: Int

    constructor(fields: Any, switcher: Int) : super() {
        this.fields = fields
        this.switcher = switcher
    }


    override fun run() {
        when (switcher) {
            0 -> {
                val fragment = fields as FolderEditFragment
                // Selecting at length() puts the cursor after the last character; for example, a
                // five-letter title gives index 5.
                fragment.binding!!.etTitle.setSelection(fragment.binding!!.etTitle.length())
                // The keyboard step is skipped when the fragment has no activity.
                fragment.activity?.let { ViewUtils.showKeyboard(it, fragment.binding!!.etTitle) }
                return
            }
            else -> return
        }
    }
}
