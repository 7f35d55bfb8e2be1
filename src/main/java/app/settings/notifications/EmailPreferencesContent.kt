/*
 * Builds the rows of the email preferences list: each instance is the content lambda of a
 * LazyColumn, and invoke adds a sticky header followed by four items. All four items share the
 * same fragment and view state.
 */
package app.settings.notifications

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.functions.Function1

/**
 * The opt-in is needed because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
class EmailPreferencesContent(
    val listState: LazyListState,
    val fragment: NotificationSettingsFragment,
    val emailPreferencesViewState: EmailPreferencesViewState,
) : Function1<LazyListScope, Unit> {
    /**
     * Items appear in the order they are added here, so reordering these calls reorders the
     * screen; only the header receives listState.
     */
    public override fun invoke(`$this$LazyColumn`: LazyListScope) {
        `$this$LazyColumn`.stickyHeader {
            StickyHeaderContent(listState, fragment)
        }

        `$this$LazyColumn`.item {
            OffersItem(fragment,emailPreferencesViewState)
        }

        `$this$LazyColumn`.item {
            TipsItem(fragment, emailPreferencesViewState)
        }

        `$this$LazyColumn`.item {
            ProductItem(fragment, emailPreferencesViewState)
        }

        `$this$LazyColumn`.item {
            MessageReactionsItem(fragment, emailPreferencesViewState)
        }
    }
}
