/*
 * Lays out a padded, centred column of two texts, a row of icons taken from the given PageMenu and
 * a closing text button; it keeps no state, and what happens after the tap is left to the caller.
 */
package app.deletedialog

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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

/**
 * Bottom-sheet body that explains a set of page buttons: title, subtitle, the icons of [buttons]
 * in a row, and a button that calls [callback].
 */
@Composable
fun showShareSheet(@StringRes title: Int, @StringRes subTitle: Int, buttons: PageMenu, callback: () -> Any?) {
    Column(Modifier.fillMaxWidth().padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(title), style = AppTextStyles.headerTitle)
        Text(stringResource(subTitle), Modifier.padding(top = 8.dp), style = AppTextStyles.body)
        // The 12dp gap is placed only between icons, so a menu with one button shows a single icon
        // with no spacing.
        Row(Modifier.padding(vertical = 20.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // buttons() is called again on each recomposition; every item adds its action icon at
            // 32dp with its title string as the description, and an empty menu leaves only the
            // row's padding.
            buttons.buttons().forEach { item ->
                Image(painterResource(item.actionButtonAttributes.iconRes), stringResource(item.titleRes), Modifier.size(32.dp))
            }
        }
        // The lambda calls the () -> Any? callback and drops its result, which lets it fit the ()
        // -> Unit that onClick expects.
        TextButton(onClick = { callback() }) { Text(stringResource(R.string.gotIt)) }
    }
}
