package app.resources

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A string resource read while composing (the board header's type label). */
object StringResources {

    @JvmStatic
    @Composable
    fun getString(@StringRes id: Int): String = stringResource(id)
}
