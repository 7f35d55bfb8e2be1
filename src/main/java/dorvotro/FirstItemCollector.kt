package dorvotro

import kotlinx.coroutines.flow.FlowCollector
import kotlin.collections.CollectionsKt

class FirstItemCollector<T>(
    val downstream: FlowCollector<T>
) : FlowCollector<List<T>> {
    /**
     * The list is reduced by CollectionsKt.S and sent downstream as one T. The cast is unchecked, so a wrong
     * type fails where downstream uses the value, not here.
     */
    override suspend fun emit(value: List<T>) {
        @Suppress("UNCHECKED_CAST")
        downstream.emit(CollectionsKt.S(value) as T)
    }
}
