/*
 * Emits true into the view model's fragmentResumed flow, suspending for current collectors.
 */
package ui.account

class FragmentResumedCollector(private val viewModel: AccountViewModel) {
    suspend fun run() {
        viewModel.fragmentResumed.emit(true)
    }
}
