package app.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the creation extras for the lazily resolved owner.
 * Delegates to the owner's [HasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras]
 * when available; otherwise [CreationExtras.Empty].
 */
internal class ViewModelExtrasLambda(
    private val viewModelStoreOwner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        // Reading value resolves the lazy owner on each call rather than at construction, so the
        // owner may be created after this object.
        val owner = viewModelStoreOwner.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            androidx.lifecycle.viewmodel.CreationExtras.Empty
        }
    }
}
