/*
 * Wraps a function as a LiveData Observer whose equality and hash follow the wrapped function, so
 * a new adapter around the same function matches an earlier one, as removeObserver needs.
 */
package dorvotro

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any>, FunctionAdapter {
    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            val delegate = other.getFunctionDelegate()
            return function == delegate
        }
        return false
    }

    override fun hashCode(): Int = function.hashCode()
}
