/*
 * Holds the account screen content as a composable lambda wrapping AccountComposableContent.
 */
package ui.account

import androidx.compose.runtime.Composable

object AccountComposables {
    val accountScreenContent: @Composable () -> Unit = {
        AccountComposableContent()
    }
}
