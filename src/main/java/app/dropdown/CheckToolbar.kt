package app.dropdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R

/** What the editor toolbar's right action shows: nothing, an arrow to go on, or a check to finish. */
enum class CheckState { None, Arrow, Check }

/**
 * Toolbar of the editor sheets: close on the left, and on the right the action that [checkState]
 * names. The right action is not drawn while the state is None.
 */
@Composable
fun ToolbarActions(
    modifier: Modifier,
    checkState: CheckState,
    onCloseClick: () -> Unit,
    onCheckClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(R.drawable.ic_close), "Close", Modifier.clickable(onClick = onCloseClick))
        val icon = when (checkState) {
            CheckState.Check -> R.drawable.ic_check_24
            CheckState.Arrow -> R.drawable.round_arrow_forward_24
            CheckState.None -> null
        }
        if (icon != null) {
            Image(painterResource(icon), checkState.name, Modifier.clickable(onClick = onCheckClick))
        }
    }
}
