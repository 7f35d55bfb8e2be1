/*
 * Registers a back-press callback on the dispatcher, scoped to the owner's lifecycle when one is
 * given, that passes the callback object itself to onBackPressed.
 */
package app.folder.actions

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

object BackPressCallbacks {

    const val BACK_CALLBACK_PRIORITY = 0

    @JvmStatic
    fun addBackPressCallback(onBackPressedDispatcher: OnBackPressedDispatcher, lifeCycleOwner: LifecycleOwner?, onBackPressed: (Any?) -> Unit) {
        onBackPressedDispatcher.addCallback(lifeCycleOwner) { onBackPressed(this) }
    }

}
