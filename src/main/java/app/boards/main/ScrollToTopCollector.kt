/*
 * Sends true into the view model's popupEvents, suspending until emit returns.
 */
package app.boards.main

class ScrollToTopCollector(
    private val viewModel: MainViewModel,
) {
    suspend fun run(): Unit {
        viewModel.popupEvents.emit(value = true)
    }
}
