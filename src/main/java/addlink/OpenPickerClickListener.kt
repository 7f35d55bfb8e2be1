/*
 * On click, passes the email field's current text and true to rootRouter.showMessage, the same as
 * OnTextSubmitAction.
 */
package addlink

import android.view.View

class OpenPickerClickListener(
    private val fragment: AddLinkFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.rootRouter.showMessage(fragment.binding!!.emailInput.text.toString(),
            true)
    }

}
