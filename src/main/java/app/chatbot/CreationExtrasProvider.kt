/*
 * Supplies CreationExtras for view model creation. It resolves the lazy owner on each call and
 * returns the owner's default extras when it has a default factory, otherwise
 * CreationExtras.Empty.
 */
package app.chatbot

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val value = owner.value
        return if (value is HasDefaultViewModelProviderFactory)
            value.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
