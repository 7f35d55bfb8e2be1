/*
 * Holds two reusable composable lambdas: one renders a ClickableBox, and the other draws each
 * snackbar as a square-cornered dark gray Snackbar for the given SnackbarData.
 */
package app.pages

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import app.preview.ClickableBox
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

object PreviewComposables {
    val previewLambda: @Composable () -> Unit = {
        ClickableBox()
    }

    val snackbarLambda: @Composable (SnackbarData) -> Unit = { snackbarData ->
        Snackbar(
            snackbarData = snackbarData,
            shape = RectangleShape,
            backgroundColor = Color.DarkGray
        )
    }
}
