package app.pages

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import app.preview.ClickableBox

object PreviewComposables {
    val previewLambda: @Composable () -> Unit = {
        ClickableBox()
    }

    /**
     * Every snackbar gets the same fixed shape and background colour.
     */
    val snackbarLambda: @Composable (SnackbarData) -> Unit = { snackbarData ->
        Snackbar(
            snackbarData = snackbarData,
            shape = p0.f1_2.a,
            backgroundColor = p0.I0_2.b
        )
    }
}
