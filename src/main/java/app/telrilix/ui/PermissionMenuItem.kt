/*
 * Draws one permission menu row. A tinted check mark comes first when the permission has no active
 * permission, then the action's title in its resource color.
 */
package app.telrilix.ui

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.sharing.TelriLixUiData

/**
 * Can be passed where a RowScope content lambda is expected; the RowScope argument is never used.
 */
class PermissionMenuItem(
    val permission: TelriLixUiData,
    val permissionActions: PermissionActions,
) : Function1<RowScope, Unit> {
    @Composable
    override fun invoke(p1: RowScope) {
        // The mark shows only when activePermission is null; any non-null value leaves just the
        // title text.
        if (permission.activePermission == null) {
            // 5 dp of end padding separates the mark from the title.
            Image(
                painter = painterResource(id = R.drawable.check_mark_vector),
                contentDescription = "Permission",
                modifier = Modifier.padding(end = 5.dp),
                colorFilter = ColorFilter.tint(ColorTokens.textColor)
            )
        }
        Text(
            text = stringResource(id = permissionActions.titleRes),
            color = colorResource(id = permissionActions.colorRes)
        )
    }
}
