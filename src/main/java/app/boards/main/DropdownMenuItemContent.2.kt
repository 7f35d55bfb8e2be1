package app.boards.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R

/**
 * Content of the preferences item in a dropdown menu.
 */
class DropdownMenuItemContent(
    private val onClick: () -> Unit
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Padding is applied before clickable, so the 7dp and 40dp margins lie outside the touch
        // area.
        Text(
            text = stringResource(R.string.action_preferences),
            style = Typography.menuItemStyle,
            modifier = Modifier
                .padding(top = 7.dp, end = 40.dp, bottom = 7.dp)
                .composed { clickable { onClick() } },
            textAlign = TextAlign.Center,
        )
    }
}
