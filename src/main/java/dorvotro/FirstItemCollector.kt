package dorvotro

import kotlinx.coroutines.flow.FlowCollector

class FirstItemCollector<T>(
    val downstream: FlowCollector<T>
) : FlowCollector<List<T>> {
    /**
     * The list's first item (null for an empty list) is sent downstream as one T. The cast is unchecked, so a wrong
     * type fails where downstream uses the value, not here.
     */
    override suspend fun emit(value: List<T>) {
        @Suppress("UNCHECKED_CAST")
        downstream.emit(value.firstOrNull() as T)
    }
}
