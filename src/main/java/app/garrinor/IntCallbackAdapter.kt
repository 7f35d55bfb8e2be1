/*
 * Forwards a Callback result to FolderFragment.navigator, casting it to Int, which throws if it
 * isn't one.
 */
package app.garrinor

import callbacks.Callback

class IntCallbackAdapter(private val callback: FolderFragment) : Callback {
    override fun onResult(result: Any) {
        result as Int
        callback.navigator(result)
    }
}
