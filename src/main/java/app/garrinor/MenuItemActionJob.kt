package app.garrinor

/**
 * Job for handling a menu item click.
 */
class MenuItemActionJob(private val viewModel: CalvoRiaViewModel) {
    /**
     * Only loads board settings through the repository; UI state is untouched.
     */
    suspend operator fun invoke() {
        viewModel.calvoRiaRepository.loadBoardSettings()
    }
}
