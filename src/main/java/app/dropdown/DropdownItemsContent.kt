/*
 * Emits one dropdown item per member action, in list order, with 30dp top and 10dp bottom padding
 * and the shared item content. Each click goes through an ItemClickAction built from the callback,
 * the item and the expanded state.
 */
package app.dropdown

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import app.telrilix.ui.MemberAction
import messages.preview.ItemClickAction

@Composable
fun ColumnScope.DropdownItemsContent(
  items: List<MemberAction>,
  onItemSelected: (MemberAction) -> Unit,
  expandedState: MutableState<Boolean>
) {
  items.forEach { item ->
    val onItemSelectedWrapper = remember(onItemSelected, item) {
      ItemClickAction(onItemSelected, item, expandedState)
    }

    DropdownMenuItem(
      onClick = onItemSelectedWrapper,
      contentPadding = PaddingValues(top = 30.dp, bottom = 10.dp)
    ) {
      DropdownItemContent(item)
    }
  }
}
