/*
 * Returns the ViewModelStore of the lazy owner, which must be a ViewModelStoreOwner or the cast
 * throws.
 */
package app.boards.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(
    private val owner: Lazy<Any>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val ownerInstance = owner.value as ViewModelStoreOwner
        return ownerInstance.viewModelStore
    }
}
