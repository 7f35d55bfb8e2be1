package app.root

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

abstract class InjectableActivity : ViewModelHostActivity(), GeneratedComponentManagerHolder {

    var viewModelHolder: SavedStateHandleHolder? = null

    @Volatile
    var componentManager: ActivityComponentManager? = null

    override fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /** Returns the component used by this activity.  */
    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * View models known by key to the Hilt factory are built through it. All others fall back to
     * the platform default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        // Return a HiltViewModelFactory wrapping the default view model factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    val componentLock = Object()

    @JvmField
    var injected = false

    /**
     * Registered in the constructor so injection runs as soon as a context is available, before
     * onCreate's body.
     */
    init {
        addOnContextAvailableListener(RootActivityListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the application is not a GeneratedComponentManagerHolder, this is skipped and
        // viewModelHolder stays null.
        if (application is GeneratedComponentManagerHolder) {
            val holder = componentManager().savedStateHandleHolder
            viewModelHolder = holder
            // The holder is retained across configuration changes. onDestroy clears it, so
            // each new instance installs its own extras.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Drops this activity's creation extras so the retained holder does not keep them past
     * destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModelHolder?.clear()
    }
}
