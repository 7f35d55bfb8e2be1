package app.root

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.entrypoints.EntryPointLookup
import app.factories.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManagerHolder
import app.di3.ActivityComponentManager
import app.inject.RetainedComponentManager
import app.di3.ViewModelFactory
import app.di3.ViewModelHolder
import java.util.Objects

abstract class InjectableActivity : ViewModelHostActivity(), GeneratedComponentManagerHolder {

    var viewModelHolder: ViewModelHolder? = null

    @Volatile
    var componentManager: ActivityComponentManager? = null

    fun componentManager(): ActivityComponentManager {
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
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // Return a HiltViewModelFactory wrapping the default view model factory
        val defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory()
        val factories = EntryPointLookup.get(
            ViewModelFactories.FactoryEntryPoint::class.java, this
        ).internalFactories()
        return HiltViewModelFactory(
            factories.viewModelKeys,
            Objects.requireNonNull(defaultViewModelProviderFactory),
            factories.componentBuilder,
        )
    }

    val componentLock = Object()

    var injected = false

    /**
     * Registered in the constructor so injection runs as soon as a context is available, before
     * onCreate's body.
     */
    init {
        addOnContextAvailableListener(ContextAvailableInjector(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the application is not a GeneratedComponentManagerHolder, this is skipped and
        // viewModelHolder stays null.
        if (application is GeneratedComponentManagerHolder) {
            val viewModelProvider = componentManager().viewModelProvider
            val owner = viewModelProvider.owner
            val holder = ViewModelProvider(
                owner.viewModelStore,
                ViewModelFactory(viewModelProvider.factory),
                owner.defaultViewModelCreationExtras
            )[RetainedComponentManager.ComponentViewModel::class].viewModelHolder
            viewModelHolder = holder
            // The holder is retained across configuration changes. onDestroy nulls the handle, so
            // each new instance installs its own extras.
            if (holder.entryPointHandle == null) {
                holder.entryPointHandle = defaultViewModelCreationExtras
            }
        }
    }

    /**
     * Drops this activity's creation extras so the retained holder does not keep them past
     * destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModelHolder?.let {
            it.entryPointHandle = null
        }
    }
}
