/*
 * Collects deepLinkRepository.source() into an EventCollector and suspends for as long as that
 * flow keeps emitting.
 */
package app.messages

/*
MessagesViewModel$subscribeToData$2
*/
class ObserveEventsCoroutine(
    private val viewModel: MessagesViewModel
) {
    suspend fun run() {
        this.viewModel.deepLinkRepository.source().collect(
            EventCollector(
                viewModel = this.viewModel
            )
        )
    }
}
