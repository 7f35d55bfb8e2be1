/*
 * Result listener passing the bundle's "onProcessFinished" flag to the callback, or false if it is
 * missing; the request key is ignored.
 */
package app.boards.ui2

import android.os.Bundle

class ProcessFinishedListener(val callback: (Boolean) -> Unit): (String, Bundle) -> Unit {

  override fun invoke(requestKey: String, bundle: Bundle) {
    val onProcessFinished = bundle.getBoolean("onProcessFinished")
    callback(onProcessFinished)
  }
}
