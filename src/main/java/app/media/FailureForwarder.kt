/*
 * Passes a task failure's exception unchanged to failureCallback.
 */
package app.media

import com.google.android.gms.tasks.OnFailureListener

class FailureForwarder (
    private val failureCallback: (Exception) -> Unit
) : OnFailureListener {

    override fun onFailure(it: Exception) {
        failureCallback(it)
    }
}
