/*
 * Holds two composable placeholder texts for a product row, each using its hint string and the
 * shared placeholder style.
 */
package checkout

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.selnenia.blisskeyboard.R
import unnamed.AppTextStyles

/** Placeholders of a product row's name and description fields. */
object ItemRowPlaceholders {
    /**
     * Typed as lambdas, so each fits a composable placeholder slot directly.
     */
    val Title: @Composable () -> Unit = { Text(stringResource(R.string.product_name_hint), style = AppTextStyles.placeholder) }

    val Description: @Composable () -> Unit = { Text(stringResource(R.string.product_description_hint), style = AppTextStyles.placeholder) }
}
