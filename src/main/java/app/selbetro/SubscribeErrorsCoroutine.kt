/*
 * Sends every server event into a ServerEventCollector bound to this view model.
 */
package app.selbetro

import app.request.EventBus

suspend fun ShareBoardMethodViewModel.subscribeToServerFunctionErrors() {

    // collect suspends the caller for as long as events keep arriving.
    EventBus.readonlyEvents.collect(
        ServerEventCollector<Any>(
            this
        )
    )
}
