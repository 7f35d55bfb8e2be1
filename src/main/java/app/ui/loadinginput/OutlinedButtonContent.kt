package app.ui.loadinginput

import M0.b
import R.b
import androidx.compose.foundation.layout.g
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.Typography
import androidx.compose.foundation.layout.RowScope

/**
 * Row content for an outlined button, made of one call to b that takes a text, a modifier and
 * Typography.buttonLabel as its style.
 */
internal val outlinedButtonContent: @Composable RowScope.() -> Unit = {
    b(
        text = b(2131951713),
        modifier = Modifier.g(0),
        style = Typography.buttonLabel,
    )
}
