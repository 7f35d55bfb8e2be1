/*
 * Draws the contents of the email preferences sticky header row: a close icon, the screen title
 * and a trailing spacer. The close icon's modifier comes from EmailPreferencesCloseAction built
 * with the listener fragment. invoke wraps the row contents in a composableLambda and calls it at
 * once with the caller's composer.
 */
package app.settings.notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import kotlin.jvm.functions.Function3
import unnamed.AppTextStyles

class EmailPreferencesHeader(
    val listener: NotificationSettingsFragment,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$RowStickyHeader`: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // The fixed integer key identifies this restartable group; the caller's changed flags are
        // not passed through, since 0 is given instead.
        composableLambda(composer, 1806273543, true) @Composable {
        // "Close" is the accessibility content description.
        Image(
            painterResource(R.drawable.ic_close),
            "Close",
            Modifier.composed(factory = EmailPreferencesCloseAction(listener)),
        )
        // The 2dp top padding offsets the title vertically within the row.
        Text(
            stringResource(R.string.email_pref_title),
            Modifier.padding(top = 2.dp),
            style = AppTextStyles.headerTitle,
        )
        Spacer(Modifier.width(24.dp))
        }.invoke(composer, 0)
    }
}
