package app.folder.actions

import kotlin.jvm.internal.FunctionAdapter

/**
 * An adapter class that bridges the [LiveData] and [androidx.lifecycle.Observer] APIs.
 * This allows an instance of [LiveData] to be observed using a lambda function.
 *
 * @param T The type of the data that the [LiveData] holds.
 * @param function A reference to the lambda function that will be called when the [LiveData] emits a new value.
 */
class LiveDataObserverAdapter<T>(private val function: (T) -> Unit) :
    androidx.lifecycle.Observer<T>, FunctionAdapter {

    /**
     * Each emitted value goes straight to the wrapped function.
     */
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    /**
     * Two adapters wrapping the same function compare equal, so an observer can be matched by its
     * function.
     */
    override fun equals(other: Any?): Boolean {
        if (other is androidx.lifecycle.Observer<*> && other is FunctionAdapter) {
            val delegate = other.getFunctionDelegate()
            return function.equals(delegate)
        }
        return false
    }

    /**
     * Hashes the function so equal adapters hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
