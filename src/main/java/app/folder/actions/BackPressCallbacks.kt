package app.folder.actions

import d.B_2
import d.q_2
import d.z_2

object BackPressCallbacks {

    const val BACK_CALLBACK_PRIORITY = 0

    @JvmStatic
    fun addBackPressCallback(onBackPressedDispatcher: z_2, lifeCycleOwner: q_2?, onBackPressed: (Any?) -> Unit) {
        // Passes the wrapped lambda and the optional lifecycle owner to the dispatcher.
        onBackPressedDispatcher.a(lifeCycleOwner, B_2(onBackPressed))
    }

}
