/*
 * Holds one composable lambda, with AnimatedVisibilityScope as its receiver, that draws the
 * ic_save drawable; because it is an object property, every caller reuses the same instance.
 */
package app.billing.sheet

import co.selnenia.blisskeyboard.R

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal object PlanUpgradeComposables {

    val animatedIconContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_save),
            contentDescription = ""
        )
    }
}
