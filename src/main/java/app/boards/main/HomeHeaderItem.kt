package app.boards.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose4.PagesInfoSection

/**
 * Renders the pages info section item of the home list.
 */
class HomeHeaderItem(
    private val fragment: MainFragment,
) : @Composable (LazyItemScope) -> Unit {
    /**
     * Bound reference, so the section's callback always acts on this fragment instance.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        PagesInfoSection(fragment::goToBranoZoOrMembership)
    }
}
