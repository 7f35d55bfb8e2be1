package dorvotro

import Df.I_2
import kotlinx.coroutines.flow.FlowCollector

class FirstItemCollector<T>(
    val downstream: FlowCollector<T>
) : FlowCollector<List<T>> {
    /**
     * The list is reduced by I_2.S and sent downstream as one T. The cast is unchecked, so a wrong
     * type fails where downstream uses the value, not here.
     */
    override suspend fun emit(value: List<T>) {
        @Suppress("UNCHECKED_CAST")
        downstream.emit(I_2.S(value) as T)
    }
}
