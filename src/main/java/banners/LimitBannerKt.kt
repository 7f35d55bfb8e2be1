/*
 * Renders the subscription-ending notice from code that holds a Composer rather than a composable
 * scope: the banner's content is wrapped in a composable lambda and then invoked directly with
 * that composer.
 */
package banners

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R

/** Home's notice that a cancelled subscription ends soon; called from the lowered list items with their composer. */
object LimitBannerKt {

    /** [daysLeft] days until the subscription ends; [onPrimary] renews, [onSecondary] manages it in the store. */
    @JvmStatic
    fun LimitBanner(daysLeft: Int, onPrimary: () -> Unit, onSecondary: () -> Unit, composer: Composer, changed: Int) {
        // The fixed key identifies this group across recompositions and must not change; tracked
        // is true, and the lambda is invoked at once with the caller's changed flags.
        composableLambda(composer, 1_207_334_501, true) @Composable {
            // The outer padding sits outside the background, giving a 16 by 8 dp margin around the
            // coloured box, and the 12 dp inner padding goes inside it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .background(Color(0xFFFFF3E0))
                    .padding(12.dp)
            ) {
                // daysLeft fills the string's format placeholder, so the count appears in the
                // sentence.
                Text(text = stringResource(R.string.limit_banner_days_left, daysLeft), color = Color(0xFF3E2723))
                Row {
                    TextButton(onClick = onPrimary) { Text(stringResource(R.string.limit_banner_renew)) }
                    TextButton(onClick = onSecondary) { Text(stringResource(R.string.limit_banner_manage)) }
                }
            }
        }.invoke(composer, changed)
    }
}
