package app.deletedialog

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pages.PageMenu
import co.selnenia.blisskeyboard.R
import unnamed.AppTextStyles

/** The page editor's info sheet: header and body texts, the pictured buttons, and a button that calls [onSendImage]. */
@Composable
fun ModalBottomSheetLayout(@StringRes totalPages: Int, @StringRes currentPage: Int, onItemSelected: PageMenu, onSendImage: () -> Any?) {
    showShareSheet(totalPages, currentPage, onItemSelected, onSendImage)
}

/** The page editor's upgrade sheet: a close icon that calls [iconResId] and an upgrade button that calls [onBottomSheetHidden]. */
@Composable
fun BottomSheet(onBottomSheetHidden: () -> Any?, iconResId: () -> Any?) {
    Column(Modifier.fillMaxWidth().padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painterResource(R.drawable.ic_close_icon), "Close",
            Modifier.align(Alignment.End).clickable { iconResId() }
        )
        Text(stringResource(R.string.paywall_title_upgrade), style = AppTextStyles.headerTitle)
        TextButton(onClick = { onBottomSheetHidden() }) { Text(stringResource(R.string.action_upgrade)) }
    }
}
