/*
 * Lazily provides the activity's component by getting a ComponentViewModel from ViewModelProvider
 * on the host activity, so the handle lives as long as that ViewModel is kept in the store. The
 * first call creates it under a lock, and later calls return the cached value. When the ViewModel
 * is cleared, it fetches the component builder through an entry point and calls cleanup on it.
 */
package app.di3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityRetainedComponentImpl
import app.di2.ServiceComponentHolder
import app.root.ViewModelHostActivity

class ComponentViewModelProvider(
    activity: ViewModelHostActivity,
) : GeneratedComponentHolder {
    @Volatile
    private var component: ActivityComponent? = null

    private val lock = Any()

    private val owner: ViewModelHostActivity = activity

    private val factoryOwner: ViewModelHostActivity = activity

    override fun generatedComponent(): Any {
        // The first check reads the volatile field without locking. The second check, inside the
        // lock, stops two threads that both saw null from each creating a component.
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    component =
                        ViewModelProvider(
                            owner,
                            ViewModelFactory(factoryOwner),
                        )[ComponentViewModel::class.java]
                            .entryPointHandle
                }
            }
        }
        return component!!
    }

    class ComponentViewModel(
        val entryPointHandle: ActivityRetainedComponentImpl,
        val dependency: ViewModelHolder,
    ) : ViewModel() {
        /**
         * The cast throws ClassCastException if the entry point returns any other builder type.
         */
        override fun onCleared() {
            super.onCleared()
            val activityComponentBuilder =
                EntryPoints
                    .get(entryPointHandle, ComponentBuilderEntryPoint::class.java)
                    .componentBuilder() as ComponentBuilderEntryPointImpl
            activityComponentBuilder.cleanup()
        }
    }

    interface ComponentBuilderEntryPoint {
        fun componentBuilder(): ComponentBuilder
    }

    interface ComponentEntryPoint {
        fun getEntryPoint(): ServiceComponentHolder
    }
}
