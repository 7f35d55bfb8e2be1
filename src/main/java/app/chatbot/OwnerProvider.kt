/*
 * Gives the fragment from the FragmentProvider as the ViewModelStoreOwner, asking the provider
 * again on each call.
 */
package app.chatbot

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProvider(
    private val fragmentProvider: FragmentProvider,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragmentProvider.invoke()
}
