package app.garrinor

/**
 * Job for handling a menu item click.
 */
class MenuItemSyncJob(private val viewModel: CalvoRiaViewModel) {
    /**
     * Delegates entirely to the repository; no UI state is changed here.
     */
    suspend operator fun invoke() {
        viewModel.calvoRiaRepository.importBoard()
    }
}
