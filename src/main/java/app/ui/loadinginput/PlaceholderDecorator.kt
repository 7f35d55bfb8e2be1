/*
 * Decoration box for the text field. It draws the placeholder string while the shared text is
 * empty and draws the inner field in every case, so typing still works.
 */
package app.ui.loadinginput

import co.selnenia.blisskeyboard.R

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import unnamed.Typography

class PlaceholderDecorator(
    val textState: MutableState<String>
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        if (textState.value.isEmpty()) {
            Text(
                text = stringResource(R.string.paste_area_placeholder),
                style = Typography.placeholder,
            )
        }
        innerTextField()
    }
}
