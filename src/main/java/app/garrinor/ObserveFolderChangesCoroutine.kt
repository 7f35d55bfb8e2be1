/*
 * Collects the repository's current-folder flow into a FolderCollector, suspending while the flow
 * emits.
 */
package app.garrinor

internal class ObserveFolderChangesCoroutine(
    private val viewModel: CalvoRiaViewModel,
) {
    suspend fun run() {
        viewModel.calvoRiaRepository.getCurrentFolderFlow().collect(FolderCollector(viewModel))
    }
}
