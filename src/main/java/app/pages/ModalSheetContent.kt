package app.pages

import R.T1_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.boards.destination.LaunchAction
import nh.f_2

@Composable
public fun ColumnScope.ModalSheetContent(
    scope: f_2,
    sheetState: T1_2
) {
    // Keyed on scope and sheetState, so a new LaunchAction is built only when either changes.
    val onClick: LaunchAction = remember<LaunchAction>(
        scope,
        sheetState,
        { LaunchAction(1, scope, sheetState) }
    )
    ModalSheet(onClick)
}
