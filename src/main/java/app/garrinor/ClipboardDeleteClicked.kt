/*
 * Passes the given key ids straight to the repository's deleteKeys, with no checks.
 */
package app.garrinor

internal class ClipboardDeleteClicked(
    private val viewModel: CalvoRiaViewModel,
    private val itemsToDelete: ArrayList<String>
) {
    suspend fun run() {
        viewModel.calvoRiaRepository.deleteKeys(itemsToDelete)
    }
}
