/*
 * Bundles a lifecycle registry, a view-model store and a saved-state registry controller in one
 * object that acts as all three owners.
 */
package app.ime

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

class LifecycleOwnerHolder : LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner {
    /**
     * Lifecycle state is driven from outside through this public registry; the lifecycle property
     * only exposes it.
     */
    val lifecycleRegistry = LifecycleRegistry(this)

    override val viewModelStore = ViewModelStore()
    val savedStateRegistryController = SavedStateRegistryController.create(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateRegistryController.savedStateRegistry
}
