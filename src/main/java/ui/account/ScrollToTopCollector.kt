/*
 * Emits true into the view model's scrollToTopNeeded flow, suspending for current collectors.
 */
package ui.account

class ScrollToTopCollector(private val viewModel: AccountViewModel) {
    suspend fun run() {
        viewModel.scrollToTopNeeded.emit(true)
    }
}
