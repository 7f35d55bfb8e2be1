package app.boards.main

import androidx.compose.runtime.MutableState

/**
 * Passes a query to the board editor while no search is active.
 */
class SearchQueryListener(
    private val homeScreen: MainFragment,
    private val isSearchActive: MutableState<Boolean>,
) : (String) -> Unit {
    /**
     * Queries that arrive while a search is active are dropped. Otherwise the editor receives the
     * query with null as the second argument.
     */
    override fun invoke(query: String) {
        val searching = homeScreen.isSearching(isSearchActive)
        if (!searching) {
            homeScreen.mainViewModel.prepareCalvoRia(query, null)
        }
    }
}
