/*
 * Activity base that ties a ViewModelHostActivity to Hilt. A lazily built ActivityComponentManager
 * supplies the component, and Hilt's activity factory wraps the default ViewModel factory. A
 * SavedStateHandleHolder is taken in onCreate and cleared in onDestroy. The constructor registers
 * VideoPlayerActivityCallback to run once a context is available, so it is in place before
 * onCreate.
 */
package app.ui.uploadvideo

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.root.ViewModelHostActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

public abstract class GeneratedComponentActivity : ViewModelHostActivity, GeneratedComponentManager<Any> {
    @JvmField
    public var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Marked volatile so that a manager published inside the lock is seen by threads reading it in
     * the unlocked first check.
     */
    @Volatile
    @JvmField
    public var activityComponentManager: ActivityComponentManager? = null

    @JvmField
    public val componentLock: Any = Any()

    @JvmField
    public var injected: Boolean = false

    public constructor() : super() {
        addOnContextAvailableListener(VideoPlayerActivityCallback(this))
    }

    // Lazily creates the component manager with double-checked locking.
    public fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    final override fun generatedComponent(): Any =
        componentManager().generatedComponent()

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is taken only when the application itself is a GeneratedComponentManager;
        // otherwise savedStateHandleHolder stays null and onDestroy skips clearing it.
        if (application is GeneratedComponentManager<*>) {
            val holder: SavedStateHandleHolder = componentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            // An invalid holder is given the activity's default ViewModel creation extras, and a
            // valid one is left as it is.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }
}
