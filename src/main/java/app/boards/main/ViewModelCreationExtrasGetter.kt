/*
 * Resolves the lazy owner as a ViewModelStoreOwner. It returns that owner's default creation
 * extras, or CreationExtras.Empty when the owner has no default factory.
 */
package app.boards.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasGetter(
    private val owner: Lazy<Any>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Reading value creates the lazy owner on first use; an owner of another type throws here.
        val ownerInstance = owner.value as ViewModelStoreOwner
        val defaultFactory = ownerInstance as? HasDefaultViewModelProviderFactory
        return defaultFactory?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
