/*
 * Calls the OwnerProvider and returns its fragment cast to ViewModelStoreOwner; the cast throws
 * otherwise.
 */
package app.boards.main

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val owner: OwnerProvider) : Function0<Any> {
    override fun invoke(): ViewModelStoreOwner {
        val ownerInstance = owner.invoke()
        return ownerInstance as ViewModelStoreOwner
    }
}
