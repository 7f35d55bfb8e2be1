/*
 * Observes a list of item infos derived from pagerState through snapshotFlow and feeds it to
 * FirstItemCollector. Each item that collector forwards is turned into a Boolean for onResult.
 */
package dorvotro

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.form.ui.DelegatingAction2
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.flow.FlowCollector

suspend fun InsertContentPageListEffect(
    pagerState: LazyListState,
    items: List<FolderItem>,
    onResult: (Boolean) -> Unit,
) {
    snapshotFlow(DelegatingAction2(pagerState, 1) as () -> List<LazyListItemInfo?>)
        .collect(
            FirstItemCollector(
                FlowCollector<LazyListItemInfo?> {
                    onResult(
                        if (it?.index == items.size + 1) {
                            false
                        } else {
                            true
                        }
                    )
                },
            ),
        )
}
