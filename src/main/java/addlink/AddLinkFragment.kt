package addlink

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import app.boards.ui2.BoardView
import app.calvoria.ShareEvent

import kotlinx.coroutines.flow.FlowCollector

import kotlin.Lazy
import kotlin.jvm.internal.FunctionAdapter

internal class AddLinkFragment : BaseHiltFragment<BoardView>() {

    // Event collector
    private class EventCollector(
        private val fragment: AddLinkFragment
    ) : FlowCollector<ShareEvent> {

        /**
         * Only ShowShareDialog is handled; its share data goes to shareHandler.
         */
        override suspend fun emit(value: ShareEvent) {
            when (value) {
                is ShareEvent.ShowShareDialog -> {
                    fragment.shareHandler.handle(value.shareData)
                }
            }
        }
    }

    // Function adapter
    private class FunctionObserverAdapter(
        private val function: AddLinkStateHandler
    ) : Observer<Any?>, FunctionAdapter {
        /**
         * A value that is not a LinkTitleState throws ClassCastException.
         */
        override fun onChanged(value: Any?) {
            function(value as LinkTitleState)
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Equality and hashCode follow the wrapped handler, so two adapters around one handler
         * count as the same observer.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is Observer<*> || other !is FunctionAdapter) {
                return false
            }
            return function == (other as FunctionAdapter).getFunctionDelegate()
        }

        override fun hashCode(): Int = function.hashCode()
    }

    /**
     * Returns the fragment itself; ViewModelStoreOwnerProvider casts the result to
     * ViewModelStoreOwner.
     */
    private class FragmentSelfProvider(private val fragment: AddLinkFragment) : Function0<Any> {
        override fun invoke(): Any = fragment
    }

    private class ViewModelStoreOwnerProvider(
        private val selfProvider: FragmentSelfProvider
    ) : Function0<ViewModelStoreOwner> {
        override fun invoke(): ViewModelStoreOwner = selfProvider.invoke() as ViewModelStoreOwner
    }

    private class ViewModelStoreProvider(
        private val owner: Lazy<ViewModelStoreOwner>
    ) : Function0<ViewModelStore> {
        /**
         * Reading owner.value resolves the lazy owner on first use.
         */
        override fun invoke(): ViewModelStore = owner.value.viewModelStore
    }

    private class CreationExtrasProvider(
        private val owner: Lazy<ViewModelStoreOwner>
    ) : Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            val current = owner.value
            // Owners without a default factory get CreationExtras.Empty instead of failing.
            return if (current is HasDefaultViewModelProviderFactory) {
                current.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
