/*
 * Extension on g0_2 that returns null unless the receiver is a HasDefaultViewModelProviderFactory.
 * Otherwise it passes a j_2 context and the receiver's default factory to b_2.d.
 */
package app.viewmodel

import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.g0_2
import d.j_2
import ne.b_2

// Walks the context chain up to the hosting activity and builds the Hilt factory from it.
@Composable
fun g0_2.createHiltFactory(): b_2? {
    return if (this is HasDefaultViewModelProviderFactory) {
        var context = LocalContext.current
        val defaultViewModelProviderFactory =
            this.defaultViewModelProviderFactory
        // Unwraps base contexts until a j_2 is reached; a context that is neither j_2 nor
        // ContextWrapper throws IllegalStateException.
        while (context !is j_2) {
            if (context !is ContextWrapper) {
                throw IllegalStateException(
                    "Expected an activity context for creating a HiltViewModelFactory but instead found: $context"
                )
            }
            context = context.baseContext
        }
        b_2.d(context as j_2, defaultViewModelProviderFactory)
    } else null
}
