/*
 * Turns a task failure into one message, built from the exception's localized text, for
 * errorCallback.
 */
package app.media

import com.google.android.gms.tasks.OnFailureListener

class ErrorMessageListener (
    private val errorCallback: (String) -> Unit
) : OnFailureListener {

    override fun onFailure(ex: Exception) {
        errorCallback("Error loading images from FireStore: ${ex.localizedMessage}")
    }
}
