/*
 * Listens to activity lifecycle callbacks and, on creation, hands any activity implementing
 * ContentActions to the in-app event handler as its paywallHost; every other callback does
 * nothing.
 */
package app.di2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.init.InAppEventHandler
import co.selnenia.blisskeyboard.ui.ContentActions

class CurrentActivityTracker(val customerIoInAppEventListener: InAppEventHandler) :
    Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is ContentActions) {
            // Each newly created ContentActions activity replaces the previous host; other
            // activities leave the field unchanged.
            customerIoInAppEventListener.paywallHost = activity
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

}
