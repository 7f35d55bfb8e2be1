/*
 * Draws one cell of a locale grid: the key at the given index, then its mapped value in the
 * secondary style, centred vertically in a row.
 */
package app.mail.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class GridCellContent(val localesList: List<String>, val localesMap: Map<String, String>) : @Composable
        (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(item : LazyGridItemScope, index: Int) {
        // index must be within localesList. GridItemsBuilder passes the list's own size as the
        // item count, so each index it produces is valid.
        val key = localesList[index]
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = key)
            Text(
                text = localesMap[key].toString(), modifier = Modifier
                    .padding(start = 5.dp),
                style = SecondaryTextStyle
            )
        }
    }

}
