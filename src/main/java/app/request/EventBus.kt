package app.request

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Process-wide stream of ServerRequest values. No replay, and up to 7 values are buffered for
 * slow collectors before emitEvent suspends.
 */
object EventBus {

    @JvmField
    val events: MutableSharedFlow<ServerRequest> = MutableSharedFlow(0, 7)

    @JvmField
    val readonlyEvents: SharedFlow<ServerRequest> = events.asSharedFlow()

    @JvmStatic
    suspend fun emitEvent(serverRequest: ServerRequest) {
        events.emit(serverRequest)
    }
}
