@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.combine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

// Emits true whenever at least one of the combined flows last emitted true.
internal class AnyTrueFlow(
    private val flows: Array<out Flow<Boolean>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing is emitted until every flow has emitted at least once; after that, each new
        // value re-emits the any-true result.
        collector.combineInternal(
            flows = flows,
            arrayFactory = { arrayOfNulls<Boolean>(flows.size) },
            transform = { array ->
                emit(array.any { it })
            }
        )
    }
}
