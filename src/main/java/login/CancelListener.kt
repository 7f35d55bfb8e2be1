/*
 * Calls cancel on the given owner whenever the listened dialog is cancelled.
 */
package login

import android.content.DialogInterface

internal class CancelListener(private val owner: AppScopes) : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface?) {
        owner.cancel()
    }
}
