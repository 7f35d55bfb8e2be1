package freemium

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import co.selnenia.blisskeyboard.R

/**
 * The free plan's popup: how many shares are left today. Its button runs [onUpgrade]; back and an
 * outside tap only close it.
 */
@Composable
fun FreemiumPopup(shareCount: Int, onUpgrade: () -> Unit) {
    var visible by remember { mutableStateOf(true) }
    if (!visible) return
    AlertDialog(
        onDismissRequest = { visible = false },
        title = { Text(stringResource(R.string.freemium_popup_title)) },
        text = { Text(stringResource(R.string.daily_shares_left, shareCount)) },
        confirmButton = { TextButton(onClick = onUpgrade) { Text(stringResource(R.string.freemium_popup_upgrade)) } },
    )
}
