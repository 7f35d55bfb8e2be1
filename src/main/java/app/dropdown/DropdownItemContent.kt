/*
 * Draws one member-action row as a 24dp square gap followed by the action's label, which is read
 * from its string resource id.
 */
package app.dropdown

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.telrilix.ui.MemberAction

@Composable
fun RowScope.DropdownItemContent(item: MemberAction) {
  // A fixed square gap indents every item's label by the same amount.
  Spacer(modifier = Modifier.size(24.dp))
  Text( text = stringResource(item.labelResId))
}
