/*
 * Calls cancel on the given owner whenever the listened view is clicked.
 */
package login

import android.view.View

internal class ClickListener(private val owner: AppScopes) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.cancel()
    }
}
